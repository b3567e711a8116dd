/*
 * Follows code login from the password login screen to the code screen. It sends a code to a
 * freshly made user and watches the send button turn into a disabled countdown. It then enters the
 * code the test server recorded and ticks the agreement. A successful login closes both login
 * screens and opens the main screen with a Bearer token stored.
 */
package com.drasaren.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginCodeActivityTest extends ShopTestBase {

    @Test
    public void codeLoginSendsCountsDownVerifiesAndLogsIn() {
        String phone = newUser("0", null);
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_code).performClick();
        LoginCodeActivity code = next(login, LoginCodeActivity.class);
        ((EditText) code.findViewById(R.id.ed_login_code_phone)).setText(phone);
        TextView send = code.findViewById(R.id.tv_login_code_code);
        send.performClick();
        waitFor("the code sent", () -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // During the countdown the button text is bare digits, so matching digits shows the
        // countdown has started.
        waitFor("the countdown", () -> send.getText().toString().matches("\\d+"));
        assertFalse(send.isEnabled());

        ((EditText) code.findViewById(R.id.ed_login_code)).setText(server.lastCode(phone, 0));
        code.findViewById(R.id.img_ysxy).performClick();
        code.findViewById(R.id.tv_login_code_login).performClick();
        waitFor("login", code::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferenceUtil.getAccessToken().startsWith("Bearer "));
        next(code, MainActivity.class);
    }
}
