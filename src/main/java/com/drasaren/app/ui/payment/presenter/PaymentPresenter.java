/*
 * Sends payment and user-info requests through apiService and reports the results to the attached
 * PaymentView. Each request is composed with the shared schedulers, subscribed with a BaseObserver
 * bound to the view, and registered through addDisposable so the base presenter holds the
 * subscription.
 */
package com.drasaren.app.ui.payment.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.OrderPayBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.payment.view.PaymentView;

public class PaymentPresenter extends BasePresenter<PaymentView> {

    /**
     * The response body is ignored, and success alone triggers baseView.payment(). The null check
     * covers a view that has already gone.
     */
    public void payment(OrderPayBean orderPayBean) {
        addDisposable(apiService.payment(orderPayBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object result) {
                        if (baseView != null) {
                            baseView.payment();
                        }
                    }
                }));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        addDisposable(apiService.getUserInfo()
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<UserInfoBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(UserInfoBean.DataDTO result) {
                        // A null payload is dropped silently, so the view is only called with real
                        // user data.
                        if (result != null) {
                            if (baseView != null) {
                                baseView.onGetUserInfoSuccess(result);
                            }
                        }
                    }
                }));
    }

}
