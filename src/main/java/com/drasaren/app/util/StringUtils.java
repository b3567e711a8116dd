/*
 * String helpers: a null-or-empty test, an 11-digit mobile number pattern, and rounding to two
 * decimal places.
 */
package com.drasaren.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 校验大陆手机号：1开头的11位数字，例如13800138000
     */
    public static boolean verfiy(String phone) {
        // matches requires the whole string to fit the pattern, so "138001380001" fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 保留两位小数，例如 1 -> "1.00"
     */
    public static String toDecimalString2(double value) {
        // valueOf works from the double's shortest decimal form, so 2.675 rounds HALF_UP to
        // "2.68".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
