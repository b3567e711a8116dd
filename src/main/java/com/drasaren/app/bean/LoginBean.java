/*
 * Shape of the login and register response. ApiService parses those calls as BaseResult of the
 * nested DataDTO, so the outer code, message and data mirror BaseResult.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 登录/注册返回
 */
public class LoginBean {

    /**
     * code : 0
     * message : string
     * data : {"access_token":"string","refresh_token":"string"}
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
    }
}
