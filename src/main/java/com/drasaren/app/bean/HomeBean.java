/*
 * Gson model of the home response: data holds a hot section with a title, type and goods items,
 * plus navigation and banner lists. Navigations and banners share six keys naming an image, a jump
 * type with its content and params, and an order number.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBean {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("hot")
        public HotDTO hot;

        /**
         * Lists are null, not empty, when the key is missing or JSON null, so iterating needs a
         * null check.
         */
        @SerializedName("navigations")
        public List<NavigationsDTO> navigations;
        @SerializedName("banners")
        public List<BannersDTO> banners;

        public static class NavigationsDTO {

            @SerializedName("name")
            public String name;
            @SerializedName("image_url")
            public String imageUrl;
            @SerializedName("jump_type")
            public int jumpType;
            @SerializedName("jump_content")
            public String jumpContent;
            /**
             * Declared as String, so any structure in it arrives as text and has to be parsed by
             * the reader; a JSON object here would fail Gson's parse.
             */
            @SerializedName("jump_params")
            public String jumpParams;
            @SerializedName("order_num")
            public int orderNum;
        }

        /**
         * Same keys and types as NavigationsDTO but a separate class, so changes must be made in
         * both.
         */
        public static class BannersDTO {

            @SerializedName("name")
            public String name;
            @SerializedName("image_url")
            public String imageUrl;
            @SerializedName("jump_type")
            public int jumpType;
            @SerializedName("jump_content")
            public String jumpContent;
            @SerializedName("jump_params")
            public String jumpParams;
            @SerializedName("order_num")
            public int orderNum;
        }

        public static class HotDTO {

            @SerializedName("title")
            public String title;
            /**
             * The hot section's type is an int, distinct from each item's own type.
             */
            @SerializedName("type")
            public int type;
            @SerializedName("items")
            public List<ItemsDTO> items;

            /**
             * Same goods summary keys as GoodsListBean list entries, repeated here as its own
             * class.
             */
            public static class ItemsDTO {

                @SerializedName("id")
                public int id;
                @SerializedName("shop_id")
                public int shopId;
                @SerializedName("shop_name")
                public String shopName;
                @SerializedName("type")
                public int type;
                @SerializedName("name")
                public String name;
                @SerializedName("cover_url")
                public String coverUrl;
                @SerializedName("price_type")
                public int priceType;
                @SerializedName("price")
                public double price;
                @SerializedName("price_cash")
                public double priceCash;
                @SerializedName("price_integral")
                public double priceIntegral;
                @SerializedName("store_count")
                public int storeCount;
                @SerializedName("sales_count")
                public int salesCount;
            }
        }
    }
}
