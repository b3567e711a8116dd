/*
 * Chooses the server base URL at call time and exposes a UTF-8 JSON media type for OkHttp.
 */
package com.drasaren.app.constants;

import com.drasaren.app.app.App;

import okhttp3.MediaType;

public class UrlConstants {

    private static final String DEBUG_URL = "http://203.0.113.10:9527";//测试地址

    private static final String RELEASE_URL = "https://api.shop.example";//正式地址

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String getBaseUrl() {
        // A non-null shop.url system property wins; otherwise App.isDebug selects the test or
        // release address.
        return System.getProperty("shop.url") != null ? System.getProperty("shop.url") : (App.isDebug ? DEBUG_URL : RELEASE_URL);
    }
}
