/*
 * Base presenter holding the attached view, a shared ApiService and a CompositeDisposable for its
 * requests. Views call onAttachView after creating it and onDetachView when destroyed, which
 * clears the view and disposes every subscription added through addDisposable. refreshToken asks
 * for new tokens, stores them and notifies the view, or on failure reports code 4001 to the view's
 * showError, which the view bases treat as a forced logout.
 */
package com.drasaren.app.base.core;

import com.drasaren.app.base.api.ApiService;
import com.drasaren.app.bean.TokenBean;
import com.drasaren.app.http.RetrofitClient;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.util.SharedPreferenceUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter基类
 * <p>
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Built from the RetrofitClient singleton when each presenter is created.
     */
    protected ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
    protected V baseView;
    /**
     * Once disposed, a CompositeDisposable disposes anything added later straight away, so
     * requests started after onDetachView are cancelled at once.
     */
    protected CompositeDisposable compositeDisposable;

    public BasePresenter() {
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 将网络接口请求返回的Disposable对象，添加到Disposable容器中。
     * 当Activity/Fragment destroy时统一解除订阅，防止内存泄露
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void onAttachView(V baseView) {
        // Called by the view bases right after createPresenter.
        this.baseView = baseView;
    }

    public void onDetachView() {
        this.baseView = null;
        // The container is disposed once and not recreated, so this presenter cannot run requests
        // after detaching.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }



    public void getQNToktnData(String type, String img_url){

    }

    public void refreshToken() {

        // The observer is bound to the view attached at call time, with the loading flag on by
        // default.
        addDisposable(apiService.refreshToken()
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<TokenBean>(baseView) {
                    @Override
                    public void onSuccess(TokenBean tokenBean) {

                        // The access token is stored with a "Bearer " prefix, e.g. "Bearer abc",
                        // whether or not a view is attached.
                        SharedPreferenceUtil.saveAccessToken("Bearer " + tokenBean.getAccessToken());
                        SharedPreferenceUtil.saveRefreshToken(tokenBean.getRefreshToken());
                        if (baseView != null) {
                            baseView.onRefreshTokenSuccess(tokenBean);
                        }
                    }

                    @Override
                    public void onError(int errorType, String msg) {
                        // This override replaces BaseObserver's forwarding, so every refresh
                        // failure, whatever its code, reaches the view as 4001 and leads to the
                        // login screen.
                        if (baseView != null) {
                            baseView.showError(4001, "刷新令牌失效，请重新登录");
                        }
                    }
                })
        );
    }
}
