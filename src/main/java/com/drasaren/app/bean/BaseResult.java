/*
 * Generic envelope that each ApiService call is parsed into; Gson fills the private fields by
 * reflection, and T comes from the declared return type.
 */
package com.drasaren.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 接口统一返回结构：code为200时成功，data为业务数据
 */
public class BaseResult<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
