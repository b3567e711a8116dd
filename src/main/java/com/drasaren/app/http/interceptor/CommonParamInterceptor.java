/*
 * Application interceptor that adds a client-info header from the stored uid. It adds an
 * Authorization header from the stored access token only when the request has none. It then reads
 * the whole response body, logs it, and returns a copy of the response carrying a new body with
 * the same text.
 */
package com.drasaren.app.http.interceptor;

import com.orhanobut.logger.Logger;
import com.drasaren.app.util.LoggerUtils;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommonParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        LoggerUtils.d("获取", SharedPreferenceUtil.getUid());
        Request request = chain.request();
        // addHeader appends, so an existing client-info header is kept alongside this one, whereas
        // header() on the next step replaces.
        Request.Builder builder = request.newBuilder().addHeader("client-info", SharedPreferenceUtil.getUid());
        if(StringUtils.isEmpty(request.header("Authorization"))){
            builder.header("Authorization", SharedPreferenceUtil.getAccessToken());
        }
        Response response = chain.proceed(builder.build());
        // The media type is captured before string() consumes the body, so the rebuilt body keeps
        // the same type.
        MediaType mediaType = response.body().contentType();
        //读出来字符串，如要修改则替换后再重新封装成Response，否则后面解析会出错
        String content = response.body().string();
        Logger.wtf("-------------返回数据-----------------------");
        Logger.wtf("|" + content + "|");
        Logger.wtf("-------------返回数据 结束-----------------------");
        //重新封装成Response
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
