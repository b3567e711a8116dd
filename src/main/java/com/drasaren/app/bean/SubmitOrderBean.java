/*
 * Holds the reply to an order submission as Gson reads it: code and message at the top, then a
 * data block with the business ids, the amounts and their display texts, an expiry and the offered
 * methods.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitOrderBean {

    /**
     * code : 0
     * message : string
     * data : {"business_type":1,"business_id":1,"business_trade_no":"string","title":"string","amount":1,"sub_amount":1,"amount_symbol":"string","amount_text":"string","sub_amount_text":"string","expired_seconds":0,"expired_desc":"string","methods":["string"]}
     */

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {
        /**
         * business_type : 1
         * business_id : 1
         * business_trade_no : string
         * title : string
         * amount : 1
         * sub_amount : 1
         * amount_symbol : string
         * amount_text : string
         * sub_amount_text : string
         * expired_seconds : 0
         * expired_desc : string
         * methods : ["string"]
         */

        @SerializedName("business_type")
        public int businessType;
        @SerializedName("business_id")
        public int businessId;
        @SerializedName("business_trade_no")
        public String businessTradeNo;
        @SerializedName("title")
        public String title;
        /**
         * amount is a double but subAmount is an int, so sub_amount must be a whole JSON number
         * for Gson to parse it, while amount accepts fractions.
         */
        @SerializedName("amount")
        public double amount;
        @SerializedName("sub_amount")
        public int subAmount;
        @SerializedName("amount_symbol")
        public String amountSymbol;
        @SerializedName("amount_text")
        public String amountText;
        @SerializedName("sub_amount_text")
        public String subAmountText;
        @SerializedName("expired_seconds")
        public int expiredSeconds;
        @SerializedName("expired_desc")
        public String expiredDesc;
        /**
         * Declared List<?>, so Gson builds the elements as plain JSON types, with strings as
         * String and numbers as Double, and callers must cast each one.
         */
        @SerializedName("methods")
        public List<?> methods;
    }
}
