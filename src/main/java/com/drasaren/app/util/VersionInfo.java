/*
 * Parses a dotted version string into an int array once, and later compares two parsed versions
 * segment by segment.
 */
package com.drasaren.app.util;

/**
 * 版本号，按点分隔的数字逐段比较，例如 1.10.0 > 1.9.3；缺少的段按0处理
 */
public class VersionInfo {

    private final int[] parts;

    private VersionInfo(int[] parts) {
        this.parts = parts;
    }

    /**
     * 解析版本名，null或空按0处理；每段取开头的数字（"2-beta"按2）
     */
    public static VersionInfo parse(String version) {
        if (version == null || version.trim().isEmpty()) {
            return new VersionInfo(new int[0]);
        }
        String[] items = version.trim().split("\\.");
        int[] parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            // The regex keeps only the leading digits of each segment. For example, "10rc" becomes
            // "10", and "beta" becomes "", which is then read as 0.
            String digits = items[i].trim().replaceAll("^(\\d*).*$", "$1");
            try {
                parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            } catch (NumberFormatException e) {
                // Digit runs too large for an int, such as "99999999999", become Integer.MAX_VALUE
                // instead of failing.
                parts[i] = Integer.MAX_VALUE;
            }
        }
        return new VersionInfo(parts);
    }

    public boolean isGreaterThan(VersionInfo other) {
        // Comparing up to the longer length, with missing parts read as 0, makes "1.2" equal to
        // "1.2.0", so neither is greater.
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine > theirs;
            }
        }
        // Equal versions return false.
        return false;
    }
}
