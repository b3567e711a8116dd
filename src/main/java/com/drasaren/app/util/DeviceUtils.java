/*
 * Device helpers: a persistent random device id kept through SharedPreferenceUtil, an MD5 hex
 * digest, and dp/px conversions.
 */
package com.drasaren.app.util;

import android.content.Context;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 设备相关工具
 */
public class DeviceUtils {

    private static final String UUID_KEY = "uuid";

    /**
     * 设备标识：首次生成UUID并保存，之后一直使用同一个
     */
    public static String getPhoneSign(Context context) {
        // An empty stored value means no id exists yet. The first call generates and saves one,
        // and later calls return the saved string.
        String uuid = SharedPreferenceUtil.getString(UUID_KEY, "");
        if (uuid.isEmpty()) {
            // Removing the dashes leaves 32 hex characters.
            uuid = UUID.randomUUID().toString().replace("-", "");
            SharedPreferenceUtil.saveString(UUID_KEY, uuid);
        }
        return uuid;
    }

    /**
     * MD5（UTF-8），32位小写十六进制
     */
    public static String toMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0–255 so that negative bytes format as two
                // hex digits; for example, -1 becomes "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.625 gives 26.25 + 0.5, which truncates to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(int pxValue) {
        // Uses the system resources' density, so this conversion needs no Context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
