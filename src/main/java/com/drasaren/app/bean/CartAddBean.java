/*
 * Request body serialized by Gson with spec_id and quantity keys.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc:加入购物车请求参数
 */
public class CartAddBean {

    @SerializedName("spec_id")
    public int specId;
    @SerializedName("quantity")
    public int quantity;
}
