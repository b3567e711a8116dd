/*
 * Gson model of a response envelope whose data holds a list of saved addresses. Each entry pairs
 * province, city and county codes with their names, adds a town id and name, and carries contact,
 * details, full address, default flag and remark.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressBean {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {
        @SerializedName("list")
        public List<ListDTO> list;

        public static class ListDTO {

            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("phone")
            public String phone;
            @SerializedName("details")
            public String details;
            /**
             * Region codes are ints, so a field absent from the JSON reads as 0 rather than null.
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
            /**
             * This key is town_id, unlike town_code in CityPutBean, so the two classes do not
             * share field names here.
             */
            @SerializedName("town_id")
            public int townId;
            @SerializedName("town_name")
            public String townName;
            @SerializedName("full_address")
            public String fullAddress;
            @SerializedName("default_flag")
            public int defaultFlag;
            @SerializedName("remark")
            public String remark;
        }
    }
}
