/*
 * Gson model of a response whose data is a flat list of regions, each with its own code, a name
 * and a parent_code.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityBean {


    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO {

        @SerializedName("code")
        public int code;
        @SerializedName("name")
        public String name;
        @SerializedName("parent_code")
        public int parentCode;
    }
}
