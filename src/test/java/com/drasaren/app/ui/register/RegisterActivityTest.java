/*
 * Covers registration reached from the login screen. openRegister opens the register screen and
 * fills in the phone number. One test registers a fresh number with the code the server sent and
 * ends logged in on the main screen. The other checks that a number already in use gets no code.
 */
package com.drasaren.app.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.login.LoginActivityTest;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ShopTestBase {

    private static RegisterActivity openRegister(String phone) {
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.ed_register_phone)).setText(phone);
        return register;
    }

    @Test
    public void registerChecksAccountSendsCodeAndLogsIn() {
        // Builds a fresh eleven-digit number for each run. For example, a nanoTime of 123456789012
        // gives 56789012 after the modulo, which is zero-padded to eight digits, giving
        // 13656789012.
        String phone = "136" + String.format("%08d", System.nanoTime() % 100_000_000L);
        RegisterActivity register = openRegister(phone);
        TextView send = register.findViewById(R.id.tv_register_code);
        send.performClick();
        waitFor("the code sent", () -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The code button stays disabled while its resend countdown runs.
        assertFalse(send.isEnabled());
        ((EditText) register.findViewById(R.id.ed_register_password)).setText("abc123");
        ((EditText) register.findViewById(R.id.ed_register_code)).setText(server.lastCode(phone, 1));
        register.findViewById(R.id.img_ysxy).performClick();
        register.findViewById(R.id.tv_register).performClick();
        // A successful registration finishes the screen, shows the success toast, stores a Bearer
        // token and opens the main screen.
        waitFor("registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferenceUtil.getAccessToken().startsWith("Bearer "));
        next(register, MainActivity.class);
    }

    @Test
    public void takenAccountGetsNoCode() {
        String phone = newUser("0", null);
        RegisterActivity register = openRegister(phone);
        register.findViewById(R.id.tv_register_code).performClick();
        waitFor("the server's error", () -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The server refused before sending anything, so it holds no code for this number and the
        // button was never disabled.
        assertNull(server.lastCode(phone, 1));
        assertTrue(register.findViewById(R.id.tv_register_code).isEnabled());
    }
}
