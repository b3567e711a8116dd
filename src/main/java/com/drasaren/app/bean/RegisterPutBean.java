/*
 * Carries the registration request body for Gson; every field, code included, is a String, and by
 * default Gson leaves a null field out of the JSON it writes.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class RegisterPutBean {

    /**
     * code : 0
     * account : string
     * password : string
     * invite_code : string
     */

    @SerializedName("code")
    public String code;
    @SerializedName("account")
    public String account;
    @SerializedName("password")
    public String password;
    @SerializedName("invite_code")
    public String inviteCode;

}
