/*
 * Carries an int scene plus account and code strings, each bound to its JSON key by Gson.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class VerifyBean {

    /**
     * scene : 0
     * account : string
     * code : string
     */

    @SerializedName("scene")
    public int scene;
    @SerializedName("account")
    public String account;
    @SerializedName("code")
    public String code;
}
