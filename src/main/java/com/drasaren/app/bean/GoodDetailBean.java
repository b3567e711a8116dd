/*
 * Gson model of one goods item's detail response: identity and shop, a price_type with three
 * doubles for price, cash and integral, stock and sales counts, a favorite status, and two lists
 * of media entries. Banner and content entries share the same five keys but are separate classes.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodDetailBean {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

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
        /**
         * Prices are doubles, so sums of them can pick up binary rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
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
        @SerializedName("favorite_status")
        public int favoriteStatus;
        @SerializedName("banner_list")
        public List<BannerListDTO> bannerList;
        @SerializedName("content_list")
        public List<ContentListDTO> contentList;

        public static class BannerListDTO {

            @SerializedName("type")
            public int type;
            @SerializedName("content")
            public String content;
            /**
             * Width and height are ints and read as 0 when the server omits them.
             */
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;
            /**
             * Gson keeps the JSON array order; order_num is only carried, and nothing in this
             * class sorts by it.
             */
            @SerializedName("order_num")
            public int orderNum;
        }

        public static class ContentListDTO {

            @SerializedName("type")
            public int type;
            @SerializedName("content")
            public String content;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;
            @SerializedName("order_num")
            public int orderNum;
        }
    }
}
