/*
 * Wraps the four API calls behind the payment-password screen: user info, send code, verify code
 * and set password. Each call is composed with the shared schedulers, subscribed with a
 * BaseObserver tied to the view and stored with addDisposable. On success it forwards to the
 * same-named PayPwdView method if the view is still attached. The presenter keeps no state and
 * does not chain calls; the activity drives their order.
 */
package com.drasaren.app.ui.paypwd.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.PaySetBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.paypwd.view.PayPwdView;

public class PayPwdPresenter extends BasePresenter<PayPwdView> {

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        addDisposable(apiService.getUserInfo()
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<UserInfoBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(UserInfoBean.DataDTO result) {
                        // Null user data is dropped without calling the view.
                        if (result != null) {
                            if (baseView != null) {
                                baseView.onGetUserInfoSuccess(result);
                            }
                        }
                    }
                }));
    }

    /**
     * 设置支付密码
     */
    public void modifyPay(PaySetBean paySetBean) {
        // Sends the code and the new password together. The response body is ignored, and success
        // alone reaches modifyPay on the view.
        addDisposable(apiService.modifyPay(paySetBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object result) {
                        if (baseView != null) {
                            baseView.modifyPay();
                        }
                    }
                }));
    }

    /**
     * 发送验证码
     */
    public void sendCode(LoginCodeBean loginCodeBean) {
        // Only success reaches the view, where it starts the resend countdown.
        addDisposable(apiService.sendCode(loginCodeBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object result) {
                        if (baseView != null) {
                            baseView.sendCode();
                        }
                    }
                }));
    }

    /**
     * 校验验证码是否正确
     */
    public void verifyCode(VerifyBean verifyBean) {
        // Success here is the activity's signal to submit the password, so only a verified code
        // leads to modifyPay.
        addDisposable(apiService.verifyCode(verifyBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object result) {
                        if (baseView != null) {
                            baseView.verifyCode();
                        }
                    }
                }));
    }
}
