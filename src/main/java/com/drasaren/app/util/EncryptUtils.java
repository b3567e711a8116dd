/*
 * Signs a string with a shared key. The 32-byte MAC becomes 64 hex characters, and any provider or
 * key error propagates as the declared Exception.
 */
package com.drasaren.app.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名加密工具
 */
public class EncryptUtils {

    /**
     * HMAC-SHA256 of data with key (both UTF-8), as lowercase hex.
     */
    public static String encrypt(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] bytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from printing as "ffffffxx".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
