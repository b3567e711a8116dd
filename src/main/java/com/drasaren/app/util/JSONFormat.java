/*
 * Serializes any object to JSON with a new default Gson instance on each call.
 */
package com.drasaren.app.util;

import com.google.gson.Gson;

/**
 * 对象转json
 */
public class JSONFormat {

    public static String beanToJson(Object bean) {
        return new Gson().toJson(bean);
    }
}
