/*
 * Request body sending cart ids to delete under cart_ids.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc:购物车删除
 */
public class CartDeleteBean {

    @SerializedName("cart_ids")
    public List<Integer> cartIds;

    /**
     * Prints the list via its own toString, or null when unset.
     */
    @Override
    public String toString() {
        return "CartDeleteBean{" +
                "cartIds=" + cartIds +
                '}';
    }
}
