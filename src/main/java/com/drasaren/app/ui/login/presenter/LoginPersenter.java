/*
 * Wraps the three login-screen requests on apiService. Each one applies
 * RxSchedulers.applyObservableSchedulers, subscribes with a BaseObserver bound to baseView, and
 * registers the subscription through addDisposable. Results reach the screen only through
 * LoginView callbacks, and each onSuccess checks that baseView is not null before calling it.
 */
package com.drasaren.app.ui.login.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.LoginBean;
import com.drasaren.app.bean.LoginBodyBean;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.login.view.LoginView;

public class LoginPersenter extends BasePresenter<LoginView> {


    /**
     * 登录
     *
     * @param loginBean
     */
    public void login(LoginBodyBean loginBean) {
        addDisposable(apiService.login(loginBean).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<LoginBean.DataDTO>(baseView) {
            @Override
            public void onSuccess(LoginBean.DataDTO data) {
                // A login success with a null body is dropped without a callback, so the view's
                // login is never called with null.
                if (data != null && baseView != null) {
                    baseView.login(data);
                }
            }


        }));
    }

    /**
     * 发送验证码
     *
     * @param loginCodeBean
     */
    public void sendCode(LoginCodeBean loginCodeBean) {
        addDisposable(apiService.sendCode(loginCodeBean).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                // sendCode and verifyCode ignore the response body; reaching onSuccess is enough
                // to trigger the view callback.
                if (baseView != null) {
                    baseView.sendCode();
                }
            }


        }));
    }

    /**
     * 校验验证码
     *
     * @param verifyBean
     */
    public void verifyCode(VerifyBean verifyBean) {
        addDisposable(apiService.verifyCode(verifyBean).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                if (baseView != null) {
                    baseView.verifyCode();
                }
            }


        }));
    }
}
