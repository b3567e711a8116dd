/*
 * Callback fired on each onTextChanged of the widget's field, with no arguments.
 */
package com.drasaren.app.widget.listener;

public interface OnInputTextListener {
    void input();
}
