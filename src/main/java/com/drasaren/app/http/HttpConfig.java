/*
 * Holds the settings that RetrofitClient reads while building its single instance: base URL,
 * whether a disk cache is used and its size, whether body logging is on, and two ordered lists of
 * OkHttp interceptors. The setters only store values, and the interceptor lists are created lazily
 * on the first add.
 */
package com.drasaren.app.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class HttpConfig {

    /**
     * 请求地址
     */
    private String baseUrl;

    /**
     * 是否开启cache机制
     */
    private boolean openCache;

    /**
     * 缓存大小
     */
    private int cacheSize;

    /**
     * 是否开启日志
     */
    private boolean openDebug;

    /**
     * 拦截器
     */
    private List<Interceptor> interceptors;

    /**
     * 网络拦截器
     */
    private List<Interceptor> networkInterceptors;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isOpenCache() {
        return openCache;
    }

    public void setOpenCache(boolean openCache) {
        this.openCache = openCache;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    /**
     * Passed to okhttp3.Cache as the maximum size in bytes, and only read when openCache is true.
     */
    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public boolean isOpenDebug() {
        return openDebug;
    }

    public void setOpenDebug(boolean openDebug) {
        this.openDebug = openDebug;
    }

    /**
     * Creates the list on first use, so getInterceptors returns null until this has been called at
     * least once; interceptors keep the order in which they were added.
     */
    public void addInterceptor(Interceptor interceptor){
        if(interceptors == null){
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * Uses the same lazy creation as addInterceptor; RetrofitClient registers these as network
     * interceptors, which run after all application interceptors.
     */
    public void addNetworkInterceptor(Interceptor interceptor){
        if(networkInterceptors == null){
            networkInterceptors = new ArrayList<>();
        }
        networkInterceptors.add(interceptor);
    }

    public List<Interceptor> getNetworkInterceptors() {
        return networkInterceptors;
    }
}
