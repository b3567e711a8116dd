/*
 * Builds and hands out one shared Retrofit instance configured from an HttpConfig. init must be
 * called first to store the Context and config in static fields. The first getInstance call then
 * runs the constructor, which builds an OkHttpClient and wraps it in Retrofit with a custom Gson
 * converter and an RxJava 3 call adapter. The client gets an optional disk cache, optional body
 * logging, the configured interceptors and 30-second timeouts. Services come from create, and
 * calling init again after the instance exists does not rebuild it.
 */
package com.drasaren.app.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drasaren.app.http.convert.MyGsonConverterFactory;
import com.drasaren.app.http.gson.DoubleDefault0Adapter;
import com.drasaren.app.http.gson.IntegerDefault0Adapter;
import com.drasaren.app.http.gson.LongDefault0Adapter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RetrofitClient {

    private static volatile RetrofitClient sInstance;

    private static Context sContext;

    /**
     * 配置参数，主要是初始化一些参数，具体请看HttpConfig类
     */
    private static HttpConfig sHttpConfig;

    private static Gson sGson;

    private Retrofit mRetrofit;

    private OkHttpClient mClient;

    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * Double-checked locking on a volatile field means other threads see only a fully built
     * instance. If the constructor throws, sInstance stays null and the next call tries again.
     */
    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitClient.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param httpConfig
     */
    public static void init(Context context,
                            HttpConfig httpConfig) {
        sContext = context;
        sHttpConfig = httpConfig;
    }

    /**
     * Throws if init was not called or was given a null config; a direct call builds a separate
     * client that is not stored in sInstance.
     */
    public RetrofitClient() {
        if (sContext == null) {
            throw new IllegalArgumentException("请先初始化");
        }
        if (sHttpConfig == null) {
            throw new IllegalArgumentException("请在初始化时，设置HttpConfig");
        }

        // initRetrofit reads mClient, so the OkHttp client must be built first.
        initOkHttpClient();
        initRetrofit();
    }

    private void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (sHttpConfig.isOpenCache()) {
            builder.cache(getCache());
        }
        // The logger is added before the configured interceptors, so it is outermost: the request
        // it logs lacks headers those interceptors add later.
        if (sHttpConfig.isOpenDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        if (sHttpConfig.getInterceptors() != null &&
                sHttpConfig.getInterceptors().size() > 0) {
            for (Interceptor interceptor :
                    sHttpConfig.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }

        if (sHttpConfig.getNetworkInterceptors() != null &&
                sHttpConfig.getNetworkInterceptors().size() > 0) {
            for (Interceptor interceptor :
                    sHttpConfig.getNetworkInterceptors()) {
                builder.addNetworkInterceptor(interceptor);
            }
        }

        // These timeouts apply to connect, write and read regardless of the config.
        mClient = builder
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    private void initRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .client(mClient)
                .baseUrl(sHttpConfig.getBaseUrl())
                .addConverterFactory(MyGsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * Builds Gson once and caches it statically. Each adapter is registered for both the boxed and
     * the primitive type because Gson looks up Integer.class and int.class separately.
     */
    private static Gson buildGson() {
        if (sGson == null) {
            sGson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                    .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                    .registerTypeAdapter(long.class, new LongDefault0Adapter())
                    .create();
        }
        return sGson;
    }

    /**
     * Stores cached responses in a "responses" folder under the app's cache directory.
     */
    private Cache getCache() {
        File cacheFile = new File(sContext.getCacheDir(), "responses");
        return new Cache(cacheFile, sHttpConfig.getCacheSize());
    }

    /**
     * Rejects null before Retrofit sees it, so the error carries a clear message.
     */
    public <T> T create(Class<T> httpService) {
        if (httpService == null) {
            throw new RuntimeException("Api service is null!");
        }
        return mRetrofit.create(httpService);
    }
}
