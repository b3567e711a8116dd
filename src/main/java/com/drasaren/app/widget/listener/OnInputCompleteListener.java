/*
 * Callback given the space-free phone number once 3-4-4 entry reaches 13 characters.
 */
package com.drasaren.app.widget.listener;

public interface OnInputCompleteListener {
    void onComplete(String text);
}
