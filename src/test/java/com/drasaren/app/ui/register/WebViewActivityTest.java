/*
 * Checks that every privacy and service link opens the web page screen with the matching title and
 * address. The links are tried on the three login screens, in the agreement dialog MainActivity
 * shows on a first start, and on the Me tab. assertPage reads the next started screen, checks it
 * and goes back, so each call must follow exactly one tap.
 */
package com.drasaren.app.ui.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.dialog.UserAgreementDialog;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.login.LoginActivityTest;
import com.drasaren.app.ui.login.LoginCodeActivity;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WebViewActivityTest extends ShopTestBase {

    private static void assertPage(Activity from, String title, String url) {
        WebViewActivity page = next(from, WebViewActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.common_head_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Pages load with mixed content never allowed.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        page.findViewById(R.id.back).performClick();
        // Back finishes the page, so the next tap starts a fresh one.
        assertEquals(true, page.isFinishing());
    }

    private static void assertLinks(Activity screen, String host) {
        screen.findViewById(R.id.tv_ys).performClick();
        assertPage(screen, "隐私政策", "http://" + host + "/web/#/privacy");
        screen.findViewById(R.id.tv_xy).performClick();
        assertPage(screen, "用户服务协议", "http://" + host + "/web/#/service");
    }

    @Test
    public void policyPagesOpenTitledWithTheirAddress() {
        LoginActivity login = LoginActivityTest.openLogin();
        assertLinks(login, "api.shop.example");
        login.findViewById(R.id.tv_code).performClick();
        // Each login screen builds its links on its own host, so the expected host differs from
        // screen to screen.
        assertLinks(next(login, LoginCodeActivity.class), "api.app.example");
        login.findViewById(R.id.tv_register).performClick();
        assertLinks(next(login, RegisterActivity.class), "api.sample.example");

        // With isfrist removed, MainActivity shows the agreement dialog as it would on a new
        // install.
        SharedPreferenceUtil.remove("isfrist");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reduce keeps the most recently shown agreement dialog.
        TextView message = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserAgreementDialog)
                .reduce((a, b) -> b).get().findViewById(R.id.message_tv);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // In the dialog text the service link comes first and the privacy link second, which is
        // the reverse of the tap order on the login screens.
        links[0].onClick(message);
        assertPage(main, "用户服务协议", "http://api.app.example/web/#/service");
        links[1].onClick(message);
        assertPage(main, "隐私政策", "http://api.app.example/web/#/privacy");

        main.findViewById(R.id.nav_item_me).performClick();
        // The wait lets the Me tab's content appear before ll_customer is looked up.
        waitFor("the Me tab", () -> main.findViewById(R.id.ll_customer) != null);
        main.findViewById(R.id.ll_customer).performClick();
        assertPage(main, "隐私政策", "http://api.shop.example/web/#/privacy");
    }
}
