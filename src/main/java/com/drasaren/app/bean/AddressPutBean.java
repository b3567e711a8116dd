/*
 * Gson writes each field under its snake_case name, so this becomes the JSON body of both address
 * create and update. An unset region code or flag is sent as 0.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @desc:新增/修改收货地址请求参数
 */
public class AddressPutBean {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("details")
    public String details;
    @SerializedName("province_code")
    public int provinceCode;
    @SerializedName("city_code")
    public int cityCode;
    @SerializedName("county_code")
    public int countyCode;
    @SerializedName("town_code")
    public int townCode;
    @SerializedName("default_flag")
    public int defaultFlag;
}
