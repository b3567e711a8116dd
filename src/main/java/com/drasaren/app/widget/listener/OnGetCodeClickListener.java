/*
 * Callback for the code button; returning true starts the countdown.
 */
package com.drasaren.app.widget.listener;

public interface OnGetCodeClickListener {
    boolean click();
}
