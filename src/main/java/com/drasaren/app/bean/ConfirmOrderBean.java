/*
 * Request body naming a spec, goods, quantity, int from_cart flag and address id, with notes per
 * shop.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc:确认订单
 */
public class ConfirmOrderBean {

    @SerializedName("spec_id")
    public int specId;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("from_cart")
    public int fromCart;
    @SerializedName("address_id")
    public int addressId;
    /**
     * Each entry pairs a shop_id with that shop's user note; a null list is dropped from the JSON
     * under Gson defaults.
     */
    @SerializedName("notes")
    public List<NotesDTO> notes;

    public static class NotesDTO {

        @SerializedName("shop_id")
        public int shopId;
        @SerializedName("user_note")
        public String userNote;
    }
}
