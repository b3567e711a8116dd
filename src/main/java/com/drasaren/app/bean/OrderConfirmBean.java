/*
 * Gson model of an order confirmation response: data holds an address summary, per-shop groups of
 * goods lines and a summary price string. Every class implements Serializable, because Java
 * serialization needs each object reachable from a serialized one to be serializable too, so the
 * whole response can be passed in one piece.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmBean implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO implements Serializable {

        @SerializedName("address")
        public AddressDTO address;
        @SerializedName("items")
        public List<ItemsDTO> items;
        /**
         * The total arrives as a String, while each shop's total_price is a double.
         */
        @SerializedName("summary_price")
        public String summaryPrice;
        /**
         * Not sent by the server: the cart sets 2 before opening the confirmation, buy now leaves 0.
         */
        public int fromCart;

        /**
         * Same five keys as OrderDetailBean.AddressDTO, but Serializable so it can stay inside
         * this object graph.
         */
        public static class AddressDTO implements Serializable {

            @SerializedName("id")
            public int id;
            @SerializedName("empty_label")
            public String emptyLabel;
            @SerializedName("contact")
            public String contact;
            @SerializedName("address")
            public String address;
            @SerializedName("detail")
            public String detail;
        }

        /**
         * One group per shop, with its own total, summary texts and the goods lines under a nested
         * items key.
         */
        public static class ItemsDTO implements Serializable {

            @SerializedName("shop_id")
            public int shopId;
            @SerializedName("shop_name")
            public String shopName;
            @SerializedName("total_price")
            public double totalPrice;
            @SerializedName("summary_price_text")
            public String summaryPriceText;
            @SerializedName("summary_text")
            public String summaryText;
            @SerializedName("items")
            public List<ItemsDtos> items;

            /**
             * One goods line: ids and type as ints, title, sku, price and quantity texts for
             * display, the int quantity, and a left icon string.
             */
            public static class ItemsDtos implements Serializable {

                @SerializedName("spec_id")
                public int specId;
                @SerializedName("goods_id")
                public int goodsId;
                @SerializedName("goods_type")
                public int goodsType;
                @SerializedName("title")
                public String title;
                @SerializedName("sku_text")
                public String skuText;
                @SerializedName("price_text")
                public String priceText;
                @SerializedName("quantity")
                public int quantity;
                @SerializedName("quantity_text")
                public String quantityText;
                @SerializedName("left_icon")
                public String leftIcon;
            }
        }
    }
}
