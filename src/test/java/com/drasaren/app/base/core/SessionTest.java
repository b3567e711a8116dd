/*
 * Drives three session paths against the server the tests use. They are logging out from the Me
 * tab, a request with an expired access token that gets a new one through the refresh token, and a
 * failed refresh that closes the screens and opens login. The server's token and refresh lifetimes
 * are shortened to force each case and put back after every test.
 */
package com.drasaren.app.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.address.AddressActivity;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logout from the Me tab, and an expired session: token refresh, or the login screen when it fails. */
public class SessionTest extends ShopTestBase {

    @After
    public void restoreLifetimes() {
        // Restores a two-hour access lifetime (7,200,000 ms) and a thirty-day refresh lifetime, so
        // the next test starts with working tokens.
        server.setTokenLifetimeMillis(2 * 3600_000L);
        server.setRefreshLifetimeMillis(30 * 86400_000L);
    }

    /** Opens the app's main screen on the Me tab. */
    private static MainActivity meTab() {
        SharedPreferenceUtil.saveString("isfrist", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_me).performClick();
        waitFor("the Me tab", () -> main.findViewById(R.id.img_login_out) != null);
        return main;
    }

    private static MainActivity loggedInMeTab() {
        String phone = newUser("0", null);
        logIn(phone);
        MainActivity main = meTab();
        TextView name = main.findViewById(R.id.nack_name);
        // The nickname shown is 用户 plus the phone from index 7: for 13912345678 that is 用户5678.
        waitFor("the user info", () -> name.getText().toString().equals("用户" + phone.substring(7)));
        return main;
    }

    private static void expire() throws InterruptedException {
        // With a zero lifetime, and after 5 ms have passed, the token already held is past its
        // lifetime when the server next checks it.
        server.setTokenLifetimeMillis(0);
        Thread.sleep(5);
    }

    @Test
    public void logoutFromMeTab() {
        MainActivity main = loggedInMeTab();
        main.findViewById(R.id.img_login_out).performClick();
        // Logout must drop both tokens before the login screen opens.
        assertFalse(SharedPreferenceUtil.hasAccessToken());
        assertNull(SharedPreferenceUtil.getrefreshToken());
        next(main, LoginActivity.class);
    }

    @Test
    public void expiredTokenIsRefreshed() throws InterruptedException {
        String phone = newUser("0", null);
        logIn(phone);
        String old = SharedPreferenceUtil.getAccessToken();
        expire();
        MainActivity main = meTab();
        waitFor("a new token", () -> !old.equals(SharedPreferenceUtil.getAccessToken()));
        assertEquals("令牌失效，请重新点击", ShadowToast.getTextOfLatestToast());
        assertNotEquals(old, SharedPreferenceUtil.getAccessToken());
        // A refreshed session keeps the main screen open.
        assertFalse(main.isFinishing());

        // Called mid-test so the refreshed token stays valid for the address request that follows.
        restoreLifetimes();
        main.findViewById(R.id.ll_my_address).performClick();
        AddressActivity address = next(main, AddressActivity.class);
        RecyclerView list = address.findViewById(R.id.address_rv);
        waitFor("the address list with the new token", () -> list.getAdapter() != null);
    }

    @Test
    public void failedRefreshOpensLogin() throws InterruptedException {
        MainActivity main = loggedInMeTab();
        expire();
        // A zero refresh lifetime makes the refresh attempt fail. That failure must finish both
        // screens, drop the access token and start login.
        server.setRefreshLifetimeMillis(0);
        main.findViewById(R.id.ll_my_address).performClick();
        AddressActivity address = next(main, AddressActivity.class);
        waitFor("the login screen", () -> shadowOf(address).peekNextStartedActivity() != null);
        assertEquals("刷新令牌失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(address.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(SharedPreferenceUtil.hasAccessToken());
        next(address, LoginActivity.class);
    }
}
