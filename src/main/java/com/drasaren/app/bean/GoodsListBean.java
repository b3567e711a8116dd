/*
 * Gson model of a paged goods response: data holds page metadata and a list of goods summaries.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsListBean {


    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("pages")
        public PagesDTO pages;
        @SerializedName("list")
        public List<ListDTO> list;

        /**
         * Paging counters as the server reports them; nothing here derives one from another, and
         * all read 0 when missing.
         */
        public static class PagesDTO {

            @SerializedName("page_num")
            public int pageNum;
            @SerializedName("page_size")
            public int pageSize;
            @SerializedName("curr_size")
            public int currSize;
            @SerializedName("total_count")
            public int totalCount;
        }

        /**
         * Carries the same summary keys as GoodDetailBean.DataDTO without favorite status or media
         * lists, and the same as HomeBean hot items, but each is its own class.
         */
        public static class ListDTO {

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
             * price_type sits beside the three prices; which of them applies is not decided in
             * this class.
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
        }
    }
}
