/*
 * Login request body with client_id, type, username and password, shaped exactly like
 * CodeLoginBean.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBodyBean {

    @SerializedName("client_id")
    public String clientId;
    @SerializedName("type")
    public String type;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
}
