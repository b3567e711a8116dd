/*
 * Request body pairing an account string with an integer scene.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class LoginCodeBean {
    @SerializedName("account")
    public String account;
    @SerializedName("scene")
    public int scene;
}
