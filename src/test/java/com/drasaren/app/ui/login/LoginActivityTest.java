/*
 * Tests password login. The shared openLogin helper reaches the login screen the way a logged-out
 * user does, through the main screen's cart tab, and the tests type credentials into it. One test
 * follows a successful login to the stored tokens and the main screen. The other walks the
 * screen's local checks in the order it applies them (agreement, phone, phone format, password)
 * before a wrong password reaches the server.
 */
package com.drasaren.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ShopTestBase {

    /** The app's start, logged out: the cart tab asks for login. */
    public static LoginActivity openLogin() {
        // Clearing drops any token; setting isfrist to true marks the agreement as accepted, so no
        // agreement dialog opens over the main screen.
        SharedPreferenceUtil.clean();
        SharedPreferenceUtil.saveString("isfrist", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_game).performClick();
        // The login activity starts after the tap has been handled, so the helper polls before
        // taking it.
        waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, LoginActivity.class);
    }

    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void passwordLoginSavesTokensAndOpensMain() {
        String phone = newUser("0", null);
        LoginActivity login = openLogin();
        signIn(login, phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The access token is stored with a Bearer prefix, and the refresh token as 32 bare hex
        // digits.
        assertTrue(SharedPreferenceUtil.getAccessToken().matches("Bearer [0-9a-f]{32}"));
        assertTrue(SharedPreferenceUtil.getrefreshToken().matches("[0-9a-f]{32}"));
        next(login, MainActivity.class);
    }

    @Test
    public void loginChecksAgreementFieldsAndPassword() {
        String phone = newUser("0", null);
        LoginActivity login = openLogin();
        type(login, phone, "123456");
        assertEquals("请勾选同意隐私协议及用户服务协议", ShadowToast.getTextOfLatestToast());
        // The agreement box stays ticked for the later attempts, so each later toast comes from
        // the next check in line.
        login.findViewById(R.id.img_ysxy).performClick();
        type(login, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, "12345", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, phone, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, phone, "654321");
        waitFor("the server's error", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the screen stays open and no token is saved.
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferenceUtil.hasAccessToken());
    }
}
