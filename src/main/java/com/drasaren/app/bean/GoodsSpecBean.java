/*
 * Gson model of a goods spec response: cover, price and goods types, a list of purchasable specs
 * with their own prices, stock and sales, and a list of attribute groups whose items can be marked
 * selected on the client.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsSpecBean {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("cover_url")
        public String coverUrl;
        @SerializedName("price_type")
        public int priceType;
        @SerializedName("goods_type")
        public int goodsType;
        @SerializedName("spec_list")
        public List<SpecListDTO> specList;
        @SerializedName("attribute_list")
        public List<AttributeListDTO> attributeList;

        public static class SpecListDTO {

            @SerializedName("id")
            public int id;
            /**
             * spec_key is an int while spec_key_name carries its text.
             */
            @SerializedName("spec_key")
            public int specKey;
            @SerializedName("spec_key_name")
            public String specKeyName;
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

        public static class AttributeListDTO {

            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            /**
             * Each group owns its item list, which is null when the key is absent or JSON null.
             */
            @SerializedName("items")
            public List<ItemsDTO> items;

            public static class ItemsDTO {

                @SerializedName("id")
                public int id;
                @SerializedName("item")
                public String item;
                @SerializedName("order_num")
                public int orderNum;
                /**
                 * Not annotated and not transient, so Gson reads and writes it under the key
                 * isGroupSelected; the initializer leaves it false after a parse without that key.
                 */
                private boolean isGroupSelected = false;

                public boolean isGroupSelected() {
                    return isGroupSelected;
                }

                /**
                 * Sets only this item's flag; it does not touch other items in the group.
                 */
                public void setGroupSelected(boolean b) {
                    isGroupSelected = b;
                }
            }
        }
    }
}
