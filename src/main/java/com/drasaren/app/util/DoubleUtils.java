/*
 * Parses a string as a double and returns the given default for null or unparsable text, such as
 * "" or "abc", instead of throwing.
 */
package com.drasaren.app.util;

/**
 * 字符串转double
 */
public class DoubleUtils {

    /**
     * 解析失败（空或格式不对）时返回默认值
     */
    public static double parseDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
