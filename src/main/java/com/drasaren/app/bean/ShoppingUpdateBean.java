/*
 * Models the cart-update response in the same code, message, data, list and items shape as the
 * cart response, read by Gson through @SerializedName. Its classes carry only JSON-bound fields:
 * there are no editing or group flags, no toString and no Serializable, so an instance prints as
 * the default Object text and cannot go through Java serialization. Its nested types are separate
 * from ShoppingBean's, so moving data between the two means copying it field by field.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingUpdateBean {

    /**
     * code : 0
     * message : string
     * data : {"list":[{"shop_id":1001,"shop_name":"string","items":[{"id":0,"selected":true,"spec_exist":true,"shop_id":1001,"goods_id":0,"quantity":0,"goods_name":"string","goods_cover_url":"string","spec_id":0,"spec_key":"string","spec_key_name":"string","price_type":1,"price":1,"price_cash":1,"price_integral":1}]}]}
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    /**
     * A data object without a list key leaves list null, so callers need to check it before
     * iterating.
     */
    public static class DataDTO {
        /**
         * list : [{"shop_id":1001,"shop_name":"string","items":[{"id":0,"selected":true,"spec_exist":true,"shop_id":1001,"goods_id":0,"quantity":0,"goods_name":"string","goods_cover_url":"string","spec_id":0,"spec_key":"string","spec_key_name":"string","price_type":1,"price":1,"price_cash":1,"price_integral":1}]}]
         */

        @SerializedName("list")
        public List<ListDTO> list;

        /**
         * One shop's group; its items arrive already grouped under the shop, and each item also
         * repeats shop_id.
         */
        public static class ListDTO {
            /**
             * shop_id : 1001
             * shop_name : string
             * items : [{"id":0,"selected":true,"spec_exist":true,"shop_id":1001,"goods_id":0,"quantity":0,"goods_name":"string","goods_cover_url":"string","spec_id":0,"spec_key":"string","spec_key_name":"string","price_type":1,"price":1,"price_cash":1,"price_integral":1}]
             */

            @SerializedName("shop_id")
            public int shopId;
            @SerializedName("shop_name")
            public String shopName;
            @SerializedName("items")
            public List<ItemsDTO> items;

            /**
             * One cart line after the update; quantity is an int, so a fractional JSON number in
             * that key makes Gson fail the whole parse.
             */
            public static class ItemsDTO {
                /**
                 * id : 0
                 * selected : true
                 * spec_exist : true
                 * shop_id : 1001
                 * goods_id : 0
                 * quantity : 0
                 * goods_name : string
                 * goods_cover_url : string
                 * spec_id : 0
                 * spec_key : string
                 * spec_key_name : string
                 * price_type : 1
                 * price : 1
                 * price_cash : 1
                 * price_integral : 1
                 */

                @SerializedName("id")
                public int id;
                /**
                 * A plain public field here, since this type has no isChildSelected accessor.
                 */
                @SerializedName("selected")
                public boolean selected;
                @SerializedName("spec_exist")
                public boolean specExist;
                @SerializedName("shop_id")
                public int shopId;
                @SerializedName("goods_id")
                public int goodsId;
                @SerializedName("quantity")
                public int quantity;
                @SerializedName("goods_name")
                public String goodsName;
                @SerializedName("goods_cover_url")
                public String goodsCoverUrl;
                @SerializedName("spec_id")
                public int specId;
                @SerializedName("spec_key")
                public String specKey;
                @SerializedName("spec_key_name")
                public String specKeyName;
                @SerializedName("price_type")
                public int priceType;
                /**
                 * All three price fields are doubles, so a whole-number JSON value such as 1 reads
                 * in as 1.0.
                 */
                @SerializedName("price")
                public double price;
                @SerializedName("price_cash")
                public double priceCash;
                @SerializedName("price_integral")
                public double priceIntegral;
            }
        }
    }
}
