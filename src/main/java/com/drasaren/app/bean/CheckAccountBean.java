/*
 * Request body carrying one account string under the account key.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc:校验手机号和邮箱
 */
public class CheckAccountBean {

    @SerializedName("account")
    public String account;
}
