/*
 * Request body for an address's regions, name, phone and details; Serializable, so it can also
 * travel in a Bundle or Intent extra.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityPutBean implements Serializable {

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
     * Uses town_code and has no town name, unlike the town_id and town_name keys of AddressBean.
     */
    @SerializedName("town_code")
    public int townCode;
    @SerializedName("details")
    public String details;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
}
