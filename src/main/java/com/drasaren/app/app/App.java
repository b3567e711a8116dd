/*
 * Sets up process-wide state at start: it keeps the application context for static access, turns
 * on Logger output, and builds the one HttpConfig (base URL, debug flag and two interceptors) that
 * RetrofitClient.init receives.
 */
package com.drasaren.app.app;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.constants.UrlConstants;
import com.drasaren.app.http.HttpConfig;
import com.drasaren.app.http.RetrofitClient;
import com.drasaren.app.http.interceptor.CommonParamInterceptor;
import com.drasaren.app.http.interceptor.SignInterceptor;

/**
 * Application：保存全局Context，初始化日志和网络请求
 */
public class App extends Application {

    /**
     * 是否调试模式（测试地址、请求日志）
     */
    public static boolean isDebug = true;

    /**
     * 当前登录用户信息
     */
    public static UserInfoBean.DataDTO sUserInfo;

    /**
     * 是否已同意用户协议
     */
    public static boolean isFrist;

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getContext returns this instance from here on; before
        // onCreate it returns null.
        sContext = this;
        Logger.addLogAdapter(new AndroidLogAdapter());

        HttpConfig config = new HttpConfig();
        config.setBaseUrl(UrlConstants.getBaseUrl());
        // isDebug is read only here, so changing it later does not change the HTTP setup.
        config.setOpenDebug(isDebug);
        config.addInterceptor(new CommonParamInterceptor());
        config.addInterceptor(new SignInterceptor());
        RetrofitClient.init(this, config);
    }
}
