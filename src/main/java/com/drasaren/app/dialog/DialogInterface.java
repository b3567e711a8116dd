/*
 * Callback that receives a string when a dialog is confirmed.
 */
package com.drasaren.app.dialog;

public interface DialogInterface {
    public void define(String type);
}
