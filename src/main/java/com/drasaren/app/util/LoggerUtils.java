/*
 * Logging entry points whose bodies are empty, so calls log nothing.
 */
package com.drasaren.app.util;

public class LoggerUtils {
    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
