/*
 * Checks how the main screen starts: the status bar colour, the three tab titles and the home
 * goods list filling in. It checks that the cart tab sends a user without a token to login while
 * the home tab stays selected. It also covers the first-run agreement dialog, whose agree button
 * stores the isfrist flag and whose cancel finishes both main screens opened in the test.
 */
package com.drasaren.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends ShopTestBase {

    @Test
    public void startShowsTabBarAndHomeGoods() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("the page colour", 0xFFF5F5F5, activity.getWindow().getStatusBarColor());
        assertEquals("首页", ((TextView) activity.findViewById(R.id.nav_item_home).findViewById(R.id.nav_tv_title)).getText());
        assertEquals("购物车", ((TextView) activity.findViewById(R.id.nav_item_game).findViewById(R.id.nav_tv_title)).getText());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.nav_item_me).findViewById(R.id.nav_tv_title)).getText());
        RecyclerView home = activity.findViewById(R.id.xrecy_view);
        // Both the adapter count and the laid-out children must pass one, since row 1 is then read
        // as a goods row with a non-empty name.
        waitFor("home goods", () -> home.getAdapter().getItemCount() > 1);
        waitFor("goods rows", () -> home.getChildCount() > 1);
        TextView name = home.getChildAt(1).findViewById(R.id.tv_good_name);
        assertTrue(name.getText().length() > 0);
    }

    @Test
    public void cartTabAsksForLoginWithoutToken() {
        SharedPreferenceUtil.clean();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_game).performClick();
        // Idling the main looper lets work posted by the tap start the login screen before next
        // takes it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        next(main, LoginActivity.class);
        // No cart list exists in the view tree because the cart screen never opened.
        assertNull("no cart without login", main.findViewById(R.id.expandableListView));
        assertTrue(main.findViewById(R.id.nav_item_home).isSelected());
    }

    @Test
    public void agreementDialogAgreeStoresFlagAndDisagreeClosesAll() {
        SharedPreferenceUtil.remove("isfrist"); // a new install; the preferences outlive a test
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_define).performClick();
        assertEquals("true", SharedPreferenceUtil.getString("isfrist"));
        // Resetting the dialog record lets the null check show that the second start opened no
        // dialog of its own.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("no dialog once agreed", ShadowDialog.getLatestDialog());

        SharedPreferenceUtil.remove("isfrist");
        // first is still open from the agreed run; cancelling the new dialog must finish it too,
        // not only the screen that showed the dialog.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
