/*
 * Holds one page of the order list as Gson reads it: data carries a list of orders and a pages
 * block of paging counts. Each order nests a delivery address, its goods lines and a list of
 * buttons, all bound by @SerializedName, so a key's spelling must match exactly or the field stays
 * at 0, false or null. No class here adds any method; they only carry what the server sent,
 * display texts included.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurceOrderBean {


    /**
     * code : 0
     * message : string
     * data : {"list":[{"id":1,"order_no":"string","status":-15,"status_text":"string","after_sales_id":0,"payment_type":0,"payment_status_text":"string","payment_message":"string","payment_success_time":"string","shop_id":0,"shop_name":"string","items":[{"goods_id":0,"goods_type":1,"title":"string","sku_text":"string","quantity_text":"string","price_text":"string","left_icon":"string","quantity":0,"spec_id":0}],"summary_text":"string","shipping_code":0,"shipping_name":"string","shipping_memo":"string","user_note":"string","summary_price_text":"string","summary_reward_text":"string","address":{"id":0,"contact":"string","address":"string","empty_label":"string","detail":"string"},"create_time":"string","buttons":[{"key":"string","name":"string","style":"string"}]}],"pages":{"page_num":0,"page_size":0,"total_count":0,"curr_size":0}}
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    /**
     * An empty page and a missing list look different here: an empty JSON array gives an empty
     * list, while an absent or null key gives null.
     */
    public static class DataDTO {
        /**
         * list : [{"id":1,"order_no":"string","status":-15,"status_text":"string","after_sales_id":0,"payment_type":0,"payment_status_text":"string","payment_message":"string","payment_success_time":"string","shop_id":0,"shop_name":"string","items":[{"goods_id":0,"goods_type":1,"title":"string","sku_text":"string","quantity_text":"string","price_text":"string","left_icon":"string","quantity":0,"spec_id":0}],"summary_text":"string","shipping_code":0,"shipping_name":"string","shipping_memo":"string","user_note":"string","summary_price_text":"string","summary_reward_text":"string","address":{"id":0,"contact":"string","address":"string","empty_label":"string","detail":"string"},"create_time":"string","buttons":[{"key":"string","name":"string","style":"string"}]}]
         * pages : {"page_num":0,"page_size":0,"total_count":0,"curr_size":0}
         */

        @SerializedName("list")
        public List<ListDTO> list;
        /**
         * The counts arrive as given; nothing here derives a page count from totalCount and
         * pageSize.
         */
        @SerializedName("pages")
        public PagesDTO pages;

        /**
         * One order. Its fields are declared in a different order from the JSON keys, which is
         * harmless because Gson binds by name, not by position.
         */
        public static class ListDTO {
            /**
             * id : 1
             * order_no : string
             * status : -15
             * status_text : string
             * after_sales_id : 0
             * payment_type : 0
             * payment_status_text : string
             * payment_message : string
             * payment_success_time : string
             * shop_id : 0
             * shop_name : string
             * items : [{"goods_id":0,"goods_type":1,"title":"string","sku_text":"string","quantity_text":"string","price_text":"string","left_icon":"string","quantity":0,"spec_id":0}]
             * summary_text : string
             * shipping_code : 0
             * shipping_name : string
             * shipping_memo : string
             * user_note : string
             * summary_price_text : string
             * summary_reward_text : string
             * address : {"id":0,"contact":"string","address":"string","empty_label":"string","detail":"string"}
             * create_time : string
             * buttons : [{"key":"string","name":"string","style":"string"}]
             */

            @SerializedName("id")
            public int id;
            @SerializedName("order_no")
            public String orderNo;
            /**
             * status is a plain int that may be negative, as the sample's -15 shows; statusText is
             * the matching text sent by the server, so no number-to-text mapping lives here.
             */
            @SerializedName("status")
            public int status;
            @SerializedName("status_text")
            public String statusText;
            /**
             * A JSON null or an absent after_sales_id leaves this int at 0, so 0 cannot be told
             * apart from no value.
             */
            @SerializedName("after_sales_id")
            public int afterSalesId;
            @SerializedName("payment_type")
            public int paymentType;
            @SerializedName("payment_status_text")
            public String paymentStatusText;
            @SerializedName("payment_message")
            public String paymentMessage;
            /**
             * payment_success_time is kept as a raw string; nothing here parses it into a date.
             */
            @SerializedName("payment_success_time")
            public String paymentSuccessTime;
            @SerializedName("shop_id")
            public int shopId;
            @SerializedName("shop_name")
            public String shopName;
            @SerializedName("summary_text")
            public String summaryText;
            @SerializedName("shipping_code")
            public int shippingCode;
            @SerializedName("shipping_name")
            public String shippingName;
            @SerializedName("shipping_memo")
            public String shippingMemo;
            @SerializedName("user_note")
            public String userNote;
            /**
             * Both summary texts arrive already formatted; the order total is not recomputed from
             * items.
             */
            @SerializedName("summary_price_text")
            public String summaryPriceText;
            @SerializedName("summary_reward_text")
            public String summaryRewardText;
            /**
             * A single nested object, not a list; when the key is absent it stays null, so read
             * its fields only after a null check.
             */
            @SerializedName("address")
            public AddressDTO address;
            @SerializedName("create_time")
            public String createTime;
            /**
             * items and buttons are both lists that stay null when their keys are missing.
             */
            @SerializedName("items")
            public List<ItemsDTO> items;
            @SerializedName("buttons")
            public List<ButtonsDTO> buttons;

            /**
             * The delivery address of one order; emptyLabel is a separate text next to contact,
             * address and detail, and none of them is checked for emptiness here.
             */
            public static class AddressDTO {
                /**
                 * id : 0
                 * contact : string
                 * address : string
                 * empty_label : string
                 * detail : string
                 */

                @SerializedName("id")
                public int id;
                @SerializedName("contact")
                public String contact;
                @SerializedName("address")
                public String address;
                @SerializedName("empty_label")
                public String emptyLabel;
                @SerializedName("detail")
                public String detail;
            }

            /**
             * One goods line of an order: quantity holds the count as an int, while quantityText,
             * priceText and skuText hold server-made display strings, so the two forms can differ
             * if one is changed without the other.
             */
            public static class ItemsDTO {
                /**
                 * goods_id : 0
                 * goods_type : 1
                 * title : string
                 * sku_text : string
                 * quantity_text : string
                 * price_text : string
                 * left_icon : string
                 * quantity : 0
                 * spec_id : 0
                 */

                @SerializedName("goods_id")
                public int goodsId;
                @SerializedName("goods_type")
                public int goodsType;
                @SerializedName("title")
                public String title;
                @SerializedName("sku_text")
                public String skuText;
                @SerializedName("quantity_text")
                public String quantityText;
                @SerializedName("price_text")
                public String priceText;
                @SerializedName("left_icon")
                public String leftIcon;
                @SerializedName("quantity")
                public int quantity;
                @SerializedName("spec_id")
                public int specId;
            }

            /**
             * An action offered on an order, given by key, name and style strings; which buttons
             * appear depends only on the list the server sends.
             */
            public static class ButtonsDTO {
                /**
                 * key : string
                 * name : string
                 * style : string
                 */

                @SerializedName("key")
                public String key;
                @SerializedName("name")
                public String name;
                @SerializedName("style")
                public String style;
            }
        }

        /**
         * Paging counters, all ints left at 0 when absent, so a pageSize of 0 is possible and any
         * division by it must be guarded.
         */
        public static class PagesDTO {
            /**
             * page_num : 0
             * page_size : 0
             * total_count : 0
             * curr_size : 0
             */

            @SerializedName("page_num")
            public int pageNum;
            @SerializedName("page_size")
            public int pageSize;
            @SerializedName("total_count")
            public int totalCount;
            @SerializedName("curr_size")
            public int currSize;
        }
    }
}
