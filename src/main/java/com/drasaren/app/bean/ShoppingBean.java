/*
 * Models the shopping-cart response as a tree: code and message, then data, then a list of shops,
 * each holding its cart items, all filled by Gson through @SerializedName. Besides the JSON
 * fields, the shop and item levels keep screen state: an editing flag on each, a group-selected
 * flag on the shop, and an item's selected flag that is shared with the server's selected key.
 * Every class in the tree implements Serializable because each nested object sits in a
 * non-transient field, and one link without the interface would make Java serialization fail.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShoppingBean implements Serializable {

    /**
     * code : 0
     * message : string
     * data : {"list":[{"shop_id":1001,"shop_name":"旗舰店","items":[{"id":0,"selected":true,"spec_exist":true,"shop_id":1001,"goods_id":0,"quantity":1,"goods_name":"高品质水杯","goods_cover_url":"pic.png","spec_id":0,"spec_key":"string","spec_key_name":"string","price_type":1,"price":1,"price_cash":1,"price_integral":1}]}]}
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    /**
     * Builds its text by concatenation, so data is rendered through DataDTO.toString and on down
     * the tree, giving one string for the whole cart; a null data prints as null.
     */
    @Override
    public String toString() {
        return "ShoppingBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Wraps the shop list; a data object without a list key leaves list null, so callers need a
     * null check before iterating.
     */
    public static class DataDTO implements Serializable {
        /**
         * list : [{"shop_id":1001,"shop_name":"旗舰店","items":[{"id":0,"selected":true,"spec_exist":true,"shop_id":1001,"goods_id":0,"quantity":1,"goods_name":"高品质水杯","goods_cover_url":"pic.png","spec_id":0,"spec_key":"string","spec_key_name":"string","price_type":1,"price":1,"price_cash":1,"price_integral":1}]}]
         */
        @SerializedName("list")
        public List<ListDTO> list;

        @Override
        public String toString() {
            return "DataDTO{" +
                    "list=" + list +
                    '}';
        }

        public static class ListDTO implements Serializable {
            /**
             * shop_id : 1001
             * shop_name : 旗舰店
             * items : [{"id":0,"selected":true,"spec_exist":true,"shop_id":1001,"goods_id":0,"quantity":1,"goods_name":"高品质水杯","goods_cover_url":"pic.png","spec_id":0,"spec_key":"string","spec_key_name":"string","price_type":1,"price":1,"price_cash":1,"price_integral":1}]
             */
            @SerializedName("shop_id")
            public int shopId;
            @SerializedName("shop_name")
            public String shopName;
            @SerializedName("items")
            public List<ItemsDTO> items;
            private boolean isEditing = false; // 默认不是编辑状态

            public boolean isEditing() {
                return isEditing;
            }

            public void setEditing(boolean editing) {
                isEditing = editing;
            }

            /**
             * Nothing here keeps isGroupSelected in step with the items' selected flags; setting
             * one leaves the other unchanged, so any link between them has to be maintained by the
             * caller.
             */
            public boolean isGroupSelected() {
                return isGroupSelected;
            }

            public void setGroupSelected(boolean groupSelected) {
                isGroupSelected = groupSelected;
            }

            /**
             * Has no initializer, so it starts false, like isEditing, which sets false explicitly.
             */
            private boolean isGroupSelected;

            @Override
            public String toString() {
                return "ListDTO{" +
                        "shopId=" + shopId +
                        ", shopName='" + shopName + '\'' +
                        ", isEditing=" + isEditing +
                        ", isGroupSelected=" + isGroupSelected +
                        ", items=" + items +
                        '}';
            }

            /**
             * One cart line: price, priceCash and priceIntegral are doubles while quantity is an
             * int, and no line total is computed in this class.
             */
            public static class ItemsDTO implements Serializable {
                /**
                 * id : 0
                 * selected : true
                 * spec_exist : true
                 * shop_id : 1001
                 * goods_id : 0
                 * quantity : 1
                 * goods_name : 高品质水杯
                 * goods_cover_url : pic.png
                 * spec_id : 0
                 * spec_key : string
                 * spec_key_name : string
                 * price_type : 1
                 * price : 1
                 * price_cash : 1
                 * price_integral : 1
                 */
                private boolean isEditing;

                public boolean isEditing() {
                    return isEditing;
                }

                /**
                 * Sets only this item's editing flag; the shop-level flag in ListDTO is a separate
                 * field that this call does not touch.
                 */
                public void setEditing(boolean editing) {
                    isEditing = editing;
                }
                @SerializedName("id")
                public int id;
                /**
                 * Reads the same selected field that Gson fills from the selected key, so the
                 * server's value is the starting state and any later setChildSelected change is
                 * what Gson writes back out.
                 */
                public boolean isChildSelected() {
                    return selected;
                }

                public void setChildSelected(boolean childSelected) {
                    selected = childSelected;
                }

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
                 * Held as a double, so prices summed across items can pick up binary rounding; for
                 * example, 0.1 + 0.2 gives 0.30000000000000004.
                 */
                @SerializedName("price")
                public double price;
                @SerializedName("price_cash")
                public double priceCash;
                @SerializedName("price_integral")
                public double priceIntegral;

                /**
                 * Includes isEditing, and prints selected only once, since isChildSelected reads
                 * that same field.
                 */
                @Override
                public String toString() {
                    return "ItemsDTO{" +
                            "id=" + id +
                            ", selected=" + selected +
                            ", specExist=" + specExist +
                            ", shopId=" + shopId +
                            ", goodsId=" + goodsId +
                            ", quantity=" + quantity +
                            ", goodsName='" + goodsName + '\'' +
                            ", goodsCoverUrl='" + goodsCoverUrl + '\'' +
                            ", specId=" + specId +
                            ", specKey='" + specKey + '\'' +
                            ", specKeyName='" + specKeyName + '\'' +
                            ", priceType=" + priceType +
                            ", price=" + price +
                            ", priceCash=" + priceCash +
                            ", priceIntegral=" + priceIntegral +
                            ", isEditing=" + isEditing +
                            '}';
                }
            }
        }
    }
}
