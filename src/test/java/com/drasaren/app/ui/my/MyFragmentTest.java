/*
 * Tests the Me tab of the main screen for a logged-in user and for one without a token. The
 * logged-in test checks the nickname and invite code derived from the phone number, the avatar,
 * and the show, hide and copy controls of the code. It also checks each entry that opens a screen
 * or dialog, and logout, which opens login and drops the token. Without a token, the order and
 * address entries only show a login toast and start nothing. Preferences are cleared before and
 * after each test, so a stored login or agreement cannot leak between them.
 */
package com.drasaren.app.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.address.AddressActivity;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.ui.register.WebViewActivity;
import com.drasaren.app.ui.surce.SurceOrderActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyFragmentTest extends ShopTestBase {

    /** The stored login and agreement outlive a test: each test starts from a fresh install and leaves one. */
    @Before
    @After
    public void freshInstall() {
        SharedPreferenceUtil.clean();
    }

    private static MainActivity openMeTab() {
        MainActivity main = startMain();
        main.findViewById(R.id.nav_item_me).performClick();
        // The tab's views appear only after its fragment is attached, so the helper waits for the
        // nickname view.
        waitFor("the Me tab", () -> main.findViewById(R.id.nack_name) != null);
        return main;
    }

    @Test
    public void meTabShowsUserAndOpensItsEntries() {
        String phone = newUser("10.00", null);
        logIn(phone);
        MainActivity main = openMeTab();
        TextView nick = main.findViewById(R.id.nack_name);
        // The default nickname is 用户 followed by the phone from index 7; for an 11-digit number
        // such as 13812345678 that gives 用户5678.
        waitFor("user info", () -> nick.getText().toString().equals("用户" + phone.substring(7)));
        TextView code = main.findViewById(R.id.tv_code);
        // The invite code is T plus the phone from index 5, e.g. 13812345678 gives T345678.
        assertEquals("专属邀请码：T" + phone.substring(5), code.getText().toString());
        ImageView avatar = main.findViewById(R.id.user_avatar);
        // Bitmaps are compared instead of drawables, checking that the avatar shows the launcher
        // icon image.
        assertTrue(((BitmapDrawable) avatar.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) main.getDrawable(R.mipmap.ic_launcher)).getBitmap()));

        TextView hide = main.findViewById(R.id.tv_hide);
        View copy = main.findViewById(R.id.tv_copy);
        // The code starts hidden; tv_hide toggles it, and hiding again also hides the copy button.
        assertEquals(View.GONE, code.getVisibility());
        hide.performClick();
        assertEquals(View.VISIBLE, code.getVisibility());
        copy.performClick();
        // Copy puts only the bare code, without the label text, on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T" + phone.substring(5), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        hide.performClick();
        assertEquals(View.GONE, code.getVisibility());
        assertEquals(View.GONE, copy.getVisibility());

        // The pending-payment entry and the all-orders entry open the same order list screen.
        main.findViewById(R.id.ll_obligation).performClick();
        next(main, SurceOrderActivity.class);
        main.findViewById(R.id.tv_all_order).performClick();
        next(main, SurceOrderActivity.class);
        main.findViewById(R.id.ll_my_address).performClick();
        next(main, AddressActivity.class);

        main.findViewById(R.id.ll_real_name).performClick();
        // The real-name entry opens a dialog rather than a screen; its confirm button only
        // dismisses it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服正在审核请稍后...", ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.tv_define).performClick();
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.ll_customer).performClick();
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.common_head_title)).getText().toString());

        main.findViewById(R.id.img_login_out).performClick();
        next(main, LoginActivity.class);
        assertFalse(SharedPreferenceUtil.hasAccessToken());
    }

    @Test
    public void meTabWithoutTokenAsksToLogIn() {
        MainActivity main = openMeTab();
        for (int id : new int[]{R.id.ll_obligation, R.id.ll_completed, R.id.tv_all_order, R.id.ll_my_address}) {
            // Resetting before each tap makes the assertion read this tap's toast, not the
            // previous one.
            ShadowToast.reset();
            main.findViewById(id).performClick();
            assertEquals("您还未登录，请登录后进行操作", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Without a login, the code view holds no T-prefixed invite code.
        assertTrue(((TextView) main.findViewById(R.id.tv_code)).getText().toString().indexOf("T") < 0);
    }
}
