/*
 * Request body carrying a password together with a code string.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class PaySetBean {

    @SerializedName("password")
    public String password;
    @SerializedName("code")
    public String code;
}
