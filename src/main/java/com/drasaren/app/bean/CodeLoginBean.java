/*
 * Request body with client_id, type, username and password, the same four keys LoginBodyBean
 * declares.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc:手机登录
 */
public class CodeLoginBean {


    @SerializedName("client_id")
    public String clientId;
    @SerializedName("type")
    public String type;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
    public String password;
}
