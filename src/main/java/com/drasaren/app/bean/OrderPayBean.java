/*
 * Request body pairing an order id string with a pay password.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPayBean {

    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_password")
    public String payPassword;
}
