/*
 * Carries a device id, platform and version as Gson-bound strings; numeric JSON values for these
 * keys are read in as text.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class UdidBean {

    /**
     * udid : 123
     * platform : 1
     * version : 1.0.0
     */

    @SerializedName("udid")
    public String udid;
    @SerializedName("platform")
    public String platform;
    @SerializedName("version")
    public String version;
}
