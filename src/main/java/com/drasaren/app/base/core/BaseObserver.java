/*
 * Subscriber for API responses wrapped in BaseResult. onNext hands the data to onSuccess when the
 * result code is 200 and sends any other code with its message to onError(int, String).
 * onError(Throwable) maps transport and parsing exceptions to the class's numeric codes, and
 * onError(int, String) forwards them to the view's showError unless the message contains 重复请求. The
 * view is held weakly, and onComplete hides its loading dialog when showLoading is set.
 */
package com.drasaren.app.base.core;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.drasaren.app.bean.BaseResult;
import com.drasaren.app.http.exception.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 基础观察封装
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResult<T>> {

    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1008;
    /**
     * 网络错误
     */
    public static final int BAD_NETWORK = 1007;
    /**
     * 连接错误
     */
    public static final int CONNECT_ERROR = 1006;
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 1005;

    /**
     * 登录过期
     */
    public static final int CONNECT_NOT_LOGIN = 401;

    /**
     * Weak so a pending request does not keep a finished activity or fragment alive; each use
     * checks get() for null.
     */
    private WeakReference<BaseView> viewReference;
    /**
     * Decides only whether onComplete calls hideLoading; nothing in this class shows the dialog.
     */
    private boolean showLoading;//是否展示弹框
    private String loadTxt;//弹框提示内容
    /**
     * 服务器返回数据，但响应码不为0时，可以把服务器响应码放在这里
     */
    public static final int NETWORK_ERROR = 100000;
    public static final int OTHER_MESSAGE = 20000;

    /**
     * Defaults to showLoading true and no loading text.
     */
    public BaseObserver(BaseView baseView) {
        this(baseView, true);
    }

    public BaseObserver(BaseView baseView, boolean showLoading) {
        this(baseView, showLoading, null);
    }

    public BaseObserver(BaseView baseView, boolean showLoading, String loadTxt) {
        viewReference = new WeakReference<>(baseView);
        this.showLoading = showLoading;
        this.loadTxt = loadTxt;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        // onComplete is called by hand so the loading dialog also closes on failure, since RxJava
        // calls onError instead of onComplete.
        onComplete();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Only HTTP 401 keeps its code, so the view's showError starts a token refresh; any
            // other HTTP status becomes BAD_NETWORK with an empty message.
            if (httpException.code() == CONNECT_NOT_LOGIN) {
                onError(httpException.code(), "令牌失效，请重新点击");
            } else {
                onError(BAD_NETWORK, "");
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onError(CONNECT_ERROR, "连接错误");
        } else if (e instanceof InterruptedIOException) {
            onError(CONNECT_TIMEOUT, "连接超时");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onError(PARSE_ERROR, "");
            e.printStackTrace();
        } else if (e instanceof ApiException) {
            // An ApiException passes its own code and message straight to the view.
            ApiException apiException = (ApiException) e;
            onError(apiException.getErrorCode(), apiException.getMessage());
        } else {
            // Any other exception becomes OTHER_MESSAGE with its toString text, e.g. an
            // IllegalStateException shows its class name and message.
            if (e != null) {
                onError(OTHER_MESSAGE, e.toString());
            } else {
                onError(OTHER_MESSAGE, "未知错误");
            }
        }
    }

    @Override
    public void onComplete() {
        // Hides loading only while the view is still alive.
        if (showLoading && viewReference.get() != null)
            viewReference.get().hideLoading();
    }

    @Override
    public void onNext(BaseResult<T> tBaseResult) {
        Logger.wtf("-------------" + "请求完整地址" + "-----------------------");
        Logger.wtf("|" + tBaseResult.getCode() + "|");
        Logger.wtf("-------------" + "请求完整地址 结束" + "-----------------------");

        if (tBaseResult != null) {
            // Any code other than 200, e.g. 500, goes to onError(int, String) with the server's
            // message instead of onSuccess.
            if (tBaseResult.getCode() == 200) {
                onSuccess(tBaseResult.getData());

            } else {
                onError(tBaseResult.getCode(), tBaseResult.getMessage());
            }
        }
    }

    /**
     * 服务器返回数据，但响应码不为200
     */
    public void onError(int code, String msg) {
        // Nothing is reported once the view has been collected.
        if (viewReference.get() != null){
            // Messages containing 重复请求 are dropped, so those responses produce no toast and no
            // token or logout handling.
            if (msg != null && msg.contains("重复请求")){
                return;
            }
            viewReference.get().showError(code, msg);
        }

    }

    /**
     * 响应成功
     */
    public abstract void onSuccess(T t);

}
