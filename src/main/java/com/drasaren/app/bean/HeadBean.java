/*
 * Request header data as snake_case string keys: app version, client id, device number, phone
 * product and model, screen size, OS version and platform.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class HeadBean {
    @SerializedName("version")
    public String version;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("device_no")
    public String deviceNo;
    @SerializedName("phone_product")
    public String phoneProduct;
    @SerializedName("phone_model")
    public String phoneModel;
    @SerializedName("screen_size")
    public String screenSize;
    @SerializedName("system_version")
    public String systemVersion;
    @SerializedName("platform")
    public String platform;
}
