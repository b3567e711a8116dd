/*
 * Gson model of a response envelope whose data wraps one address under an address key, rather than
 * a list.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

public class AddressDetailBean {


    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("address")
        public AddressDTO address;

        /**
         * Declares the same keys as AddressBean list entries but is a separate class, so a field
         * added to one must be added to the other by hand.
         */
        public static class AddressDTO {

            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("phone")
            public String phone;
            @SerializedName("details")
            public String details;
            /**
             * Codes and ids default to 0 when missing from the JSON.
             */
            @SerializedName("province_code")
            public int provinceCode;
            @SerializedName("province_name")
            public String provinceName;
            @SerializedName("city_code")
            public int cityCode;
            @SerializedName("city_name")
            public String cityName;
            @SerializedName("county_code")
            public int countyCode;
            @SerializedName("county_name")
            public String countyName;
            @SerializedName("town_id")
            public int townId;
            @SerializedName("town_name")
            public String townName;
            @SerializedName("full_address")
            public String fullAddress;
            /**
             * An int, so Gson only accepts a numeric value here; a JSON true or false would fail
             * the parse.
             */
            @SerializedName("default_flag")
            public int defaultFlag;
            @SerializedName("remark")
            public String remark;
        }
    }
}
