/*
 * Shows a long toast using the context from App, so no Activity is needed.
 */
package com.drasaren.app.util;

import android.widget.Toast;

import com.drasaren.app.app.App;

/**
 * Toast提示
 */
public class ToastUtil {

    /**
     * 长时间提示
     */
    public static void l(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
