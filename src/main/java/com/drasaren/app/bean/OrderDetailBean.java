/*
 * Gson model of an order detail response: order number, shop, status code with its texts and icon,
 * address, price summaries, payment and shipping fields, user note, goods lines, expense rows and
 * action buttons. Unlike OrderConfirmBean, none of its classes implement Serializable.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailBean {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("id")
        public int id;
        @SerializedName("order_no")
        public String orderNo;
        @SerializedName("shop_id")
        public int shopId;
        @SerializedName("shop_name")
        public String shopName;
        /**
         * The int status sits beside its two text forms; none is derived from another in this
         * class.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("status_text")
        public String statusText;
        @SerializedName("status_sub_text")
        public String statusSubText;
        @SerializedName("status_icon")
        public int statusIcon;
        /**
         * An int id, so an order without an after-sales record reads as 0 when the key is absent.
         */
        @SerializedName("after_sales_id")
        public int afterSalesId;
        @SerializedName("address")
        public AddressDTO address;
        @SerializedName("summary_price_text")
        public String summaryPriceText;
        @SerializedName("summary_text")
        public String summaryText;
        @SerializedName("summary_reward_text")
        public String summaryRewardText;
        /**
         * Times arrive as plain Strings; any date arithmetic needs parsing them first.
         */
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("payment_type")
        public int paymentType;
        /**
         * Whole seconds as an int; for example 900 means 15 minutes.
         */
        @SerializedName("payment_timeout_seconds")
        public int paymentTimeoutSeconds;
        @SerializedName("payment_success_time")
        public String paymentSuccessTime;
        @SerializedName("payment_status_text")
        public String paymentStatusText;
        @SerializedName("payment_message")
        public String paymentMessage;
        @SerializedName("shipping_name")
        public String shippingName;
        @SerializedName("shipping_code")
        public String shippingCode;
        @SerializedName("shipping_memo")
        public String shippingMemo;
        @SerializedName("user_note")
        public String userNote;
        @SerializedName("items")
        public List<ItemsDTO> items;
        /**
         * Each list is null rather than empty when its key is missing.
         */
        @SerializedName("expense_items")
        public List<ExpenseItemsDTO> expenseItems;
        @SerializedName("buttons")
        public List<ButtonsDTO> buttons;

        /**
         * Same keys as OrderConfirmBean.DataDTO.AddressDTO but not Serializable.
         */
        public static class AddressDTO {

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
         * Same keys as OrderConfirmBean's ItemsDtos goods lines; quantity comes both as an int and
         * as quantity_text.
         */
        public static class ItemsDTO {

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

        /**
         * One display row as a left text and a right text pair, with no numeric value.
         */
        public static class ExpenseItemsDTO {

            @SerializedName("left_text")
            public String leftText;
            @SerializedName("right_text")
            public String rightText;
        }

        /**
         * Each button carries key, name and style, all strings, so any dispatch on key compares
         * text.
         */
        public static class ButtonsDTO {

            @SerializedName("key")
            public String key;
            @SerializedName("name")
            public String name;
            @SerializedName("style")
            public String style;
        }
    }
}
