/*
 * Request body listing, per cart entry, a new quantity and an int selected flag under items.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartUpdateBean {
    /**
     * Concatenating items calls List.toString, which calls each ItemsDTO.toString, giving e.g.
     * CartUpdateBean{items=[ItemsDTO{cartId=5, quantity=2, selected=1}]}.
     */
    @Override
    public String toString() {
        return "CartUpdateBean{" +
                "items=" + items +
                '}';
    }

    @SerializedName("items")
    public List<ItemsDTO> items;

    public static class ItemsDTO {
        @Override
        public String toString() {
            return "ItemsDTO{" +
                    "cartId=" + cartId +
                    ", quantity=" + quantity +
                    ", selected=" + selected +
                    '}';
        }

        @SerializedName("cart_id")
        public int cartId;
        @SerializedName("quantity")
        public int quantity;
        @SerializedName("selected")
        public int selected;
    }
}
