/*
 * Callback with no arguments for a tab chosen again while already active.
 */
package com.drasaren.app.ui.main.nav;

public interface OnTabReselectListener {
    void onTabReselect();
}
