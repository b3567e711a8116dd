/*
 * Stand-in for the com.boge.update app-update library, which Maven Central does not serve: only
 * the members this app calls. The new version that UpdateWrapper downloads.
 */
package com.boge.update.entity;

/**
 * Carries the download URL, dialog message and title that UpdateWrapper reads; its other fields
 * have setters only.
 */
public class VersionModel {
    private String url;
    private String content;
    private String versionName;
    private int versionCode;
    private String date;
    private int minSupport;
    private String updateTitle;
    private boolean mustUpdate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMinSupport(int minSupport) {
        this.minSupport = minSupport;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }
}
