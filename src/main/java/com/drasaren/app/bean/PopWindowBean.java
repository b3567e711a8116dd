/*
 * Holds one pop-up message as Gson reads it, each public field bound by @SerializedName to a
 * snake_case key.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopWindowBean {

    /**
     * id : 0
     * type : 0
     * title : string
     * content : string
     * jump_type : 0
     * jump_url : string
     * image_urls : ["string"]
     * read_flag : 0
     * publish_time : string
     */

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("jump_type")
    public int jumpType;
    @SerializedName("jump_url")
    public String jumpUrl;
    @SerializedName("read_flag")
    public int readFlag;
    @SerializedName("publish_time")
    public String publishTime;
    /**
     * Declared after publish_time, which is harmless because Gson binds by name, not position; a
     * missing image_urls key leaves this list null rather than empty.
     */
    @SerializedName("image_urls")
    public List<String> imageUrls;

}
