/*
 * Checks request handling against the server the tests use. It covers the headers carried by a
 * logged-in screen's request and the conversion of a non-success response code into an
 * ApiException. It also covers how BaseObserver.onError maps each kind of failure to the code and
 * message it passes to BaseView.showError.
 */
package com.drasaren.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.ShopTestBase;
import com.drasaren.app.base.api.ApiService;
import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.CheckAccountBean;
import com.drasaren.app.http.exception.ApiException;
import com.drasaren.app.ui.main.MainActivity;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Signed requests, server errors as ApiException, and BaseObserver's error branches. */
public class RequestTest extends ShopTestBase {

    @Test
    public void requestsCarryClientInfoTokenTimestampAndSign() {
        String phone = newUser("0", null);
        logIn(phone);
        SharedPreferenceUtil.saveString("isfrist", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_item_me).performClick();
        waitFor("the user info", () -> main.findViewById(R.id.nack_name) != null
                && ((TextView) main.findViewById(R.id.nack_name)).getText().toString().equals("用户" + phone.substring(7)));

        // Headers of the most recent request the server received.
        Map<String, List<String>> headers = server.lastHeaders();
        assertTrue(SharedPreferenceUtil.getUid().contains("\"platform\":\"Android\""));
        assertEquals(SharedPreferenceUtil.getUid(), headers.get("client-info").get(0));
        // The stored token already includes the Bearer prefix and is sent unchanged.
        assertTrue(SharedPreferenceUtil.getAccessToken().startsWith("Bearer "));
        assertEquals(SharedPreferenceUtil.getAccessToken(), headers.get("Authorization").get(0));
        // Timestamp is in milliseconds and must be within a minute of the test clock, and Sign
        // must be 32 lowercase hex digits.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(headers.get("Timestamp").get(0))) < 60_000);
        assertTrue(headers.get("Sign").get(0).matches("[0-9a-f]{32}"));
    }

    @Test
    public void nonSuccessCodeBecomesApiException() {
        CheckAccountBean taken = new CheckAccountBean();
        // newUser has already registered this account, so the check answers with code 1003. That
        // code surfaces from blockingFirst as an ApiException.
        taken.account = newUser("0", null);
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        ApiException e = assertThrows(ApiException.class, () -> api.checkAccount(taken).blockingFirst());
        assertEquals(1003, e.getErrorCode());
        assertEquals("该账号已注册", e.getMessage());
    }

    @Test
    public void observerTurnsErrorsIntoCodesAndMessages() {
        List<String> shown = new ArrayList<>();
        // A proxy BaseView that records each showError call as code and message, and returns null
        // from every other method.
        BaseView view = (BaseView) Proxy.newProxyInstance(BaseView.class.getClassLoader(), new Class<?>[]{BaseView.class},
                (proxy, method, args) -> method.getName().equals("showError") ? shown.add(args[0] + " " + args[1]) : null);
        BaseObserver<Object> observer = new BaseObserver<Object>(view) {
            @Override
            public void onSuccess(Object o) {
            }
        };
        observer.onError(new HttpException(Response.error(401, ResponseBody.create(null, ""))));
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        observer.onError(new ConnectException());
        observer.onError(new SocketTimeoutException());
        observer.onError(new JsonParseException("bad"));
        observer.onError(new ApiException(1001, "账号或密码错误"));
        observer.onError(new ApiException(1009, "重复请求"));
        // Seven errors give six entries. HTTP 401 keeps its code with a token message, while HTTP
        // 500 becomes 1007 and a parse error 1008, both with empty messages. Connect and timeout
        // errors become 1006 and 1005, ApiException 1001 passes through, and ApiException 1009
        // shows nothing.
        assertEquals(Arrays.asList("401 令牌失效，请重新点击", "1007 ", "1006 连接错误", "1005 连接超时", "1008 ",
                "1001 账号或密码错误"), shown);
    }
}
