/*
 * Parsed from the token refresh response. Gson sets both tokens by reflection, and the class
 * exposes them read-only.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 刷新令牌返回
 */
public class TokenBean {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
