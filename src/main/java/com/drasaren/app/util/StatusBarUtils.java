/*
 * Switches a window's status bar to dark icons and text by adding SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
 * to its existing flags. It returns false only when the window is null.
 */
package com.drasaren.app.util;

import android.view.View;
import android.view.Window;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtils {

    /**
     * 状态栏文字、图标设为深色（白底黑字）
     */
    public static boolean setStatusBarLightMode(Window window) {
        if (window == null) {
            return false;
        }
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
