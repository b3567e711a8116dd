/*
 * Application interceptor that signs each request. It adds a Timestamp header, a client-info
 * header when a uid is stored, and a Sign header. The signature is built from the timestamp, the
 * stored access token without its "Bearer " prefix, and the request parameters. GET parameters
 * come from the query string and POST parameters from the top-level keys of a JSON body; other
 * methods are signed with no parameters. The URL and body are passed on unchanged.
 */
package com.drasaren.app.http.interceptor;

import com.orhanobut.logger.Logger;
import com.drasaren.app.util.DeviceUtils;
import com.drasaren.app.util.EncryptUtils;
import com.drasaren.app.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class SignInterceptor implements Interceptor {
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private String secret_key = "YOUR_SECRET_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        Logger.wtf("-------------请求完整地址-----------------------");
        Logger.wtf("|" + urlBuilder.toString() + "|");
        Logger.wtf("-------------请求完整地址 结束-----------------------");
        long ts = System.currentTimeMillis();
        // replace removes every occurrence of "Bearer ", so "Bearer abc" becomes "abc".
        String authorization = SharedPreferenceUtil.getAccessToken().replace("Bearer ", "");
        newBuilder.addHeader("Timestamp", String.valueOf(ts));
        if (SharedPreferenceUtil.getUid() != null) {

            newBuilder.addHeader("client-info", SharedPreferenceUtil.getUid());
        }
        //分get和post请求，分别获取参数
        Map<String, String> params = new HashMap<>();
        if (METHOD_GET.equals(request.method())) {
            HttpUrl httpUrl = urlBuilder.build();
            Set<String> names = httpUrl.queryParameterNames();
            // queryParameter returns the first value of a repeated name, so only that value enters
            // the signature.
            for (String name : names) {
                params.put(name, httpUrl.queryParameter(name));
            }
        } else if (METHOD_POST.equals(request.method())) {
            if (request.body() != null) {
                String json = bodyToString(request.body());
                try {
                    // A body that is not a JSON object throws here and is caught, leaving params
                    // empty; non-string values are turned into text by getString.
                    JSONObject obj = new JSONObject(json);
                    if (obj.length() > 0) {
                        Iterator<String> it = obj.keys();
                        String key;
                        while (it.hasNext()) {
                            key = it.next();
                            params.put(key, obj.getString(key));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        //sign赋值
        newBuilder.addHeader("Sign", sign(ts, authorization, params));

        return chain.proceed(newBuilder.build());
    }

    /**
     * Concatenates the timestamp, the token, then each key and value in sorted key order, encrypts
     * that with secret_key and takes the MD5. For example, ts=1000, token "t" and params {b=2,
     * a=1} give "1000ta1b2". If any step throws, the Sign header is the empty string.
     */
    private String sign(long ts, String accessToken, Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ts);
        stringBuilder.append(accessToken);
        Object[] keys = params.keySet().toArray();
        // Sorts the String keys by natural order, which is case-sensitive, so "B" sorts before
        // "a".
        Arrays.sort(keys);
        for (Object key : keys) {
            stringBuilder.append(key).append(params.get(key));
        }
        String sign = "";
        try {
            sign = DeviceUtils.toMD5(EncryptUtils.encrypt(stringBuilder.toString(), secret_key));
        } catch (Exception e) {
        }
        return sign;

    }

    /**
     * 读出请求体内容，失败或为空时返回空串
     */
    private static String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                // Copies the body into a buffer and decodes it as UTF-8 whatever the body's
                // declared charset.
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException e) {
        }
        return "";
    }
}
