/*
 * Adds and multiplies decimal numbers given as strings using BigDecimal, so no binary rounding
 * creeps in. Text that is not a number throws NumberFormatException.
 */
package com.drasaren.app.util;

import java.math.BigDecimal;

/**
 * 精确的小数运算（字符串进出）
 */
public class DecimalUtil {

    /**
     * 加法，例如 add("0", "7.50") = "7.50"
     */
    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 乘法，例如 multiply("2.50", "3") = "7.50"
     */
    public static String multiply(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }
}
