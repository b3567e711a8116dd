/*
 * Sends the registration-related requests (register, account check, code sending, code
 * verification) and reports each success to the attached RegisterView. Every method follows the
 * same path: it takes the call's observable from apiService, applies the shared RxSchedulers
 * transform, and subscribes a BaseObserver bound to baseView. It then hands the resulting
 * Disposable to addDisposable. Only onSuccess is overridden here, so each view callback fires only
 * on a successful response.
 */
package com.drasaren.app.ui.register.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.CheckAccountBean;
import com.drasaren.app.bean.LoginBean;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.RegisterPutBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.register.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void register(RegisterPutBean registerPutBean) {
        // The Disposable returned by subscribeWith goes to addDisposable instead of being kept
        // locally, so this presenter holds no subscription fields of its own.
        addDisposable(apiService.register(registerPutBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<LoginBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(LoginBean.DataDTO data) {
                        // The view is told only when both the response payload and the view are
                        // non-null, so a successful response with a null body is dropped without
                        // any callback.
                        if (data != null && baseView != null) {
                            baseView.reginster(data);
                        }
                    }
                }));
    }


    public void checkAccount(CheckAccountBean checkAccountBean) {
        addDisposable(apiService.checkAccount(checkAccountBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object data) {
                        // The response body is ignored because success alone triggers checkAount;
                        // a detached view (null baseView) means nothing happens.
                        if (baseView != null) {
                            baseView.checkAount();
                        }
                    }
                }));
    }

    public void sendCode(LoginCodeBean loginCodeBean) {
        addDisposable(apiService.sendCode(loginCodeBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object data) {
                        // As with the account check, the payload is unused and the callback is
                        // skipped when no view is attached.
                        if (baseView != null) {
                            baseView.sendCode();
                        }
                    }
                }));
    }


    public void verifyCode(VerifyBean verifyBean) {
        addDisposable(apiService.verifyCode(verifyBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object data) {
                        // Verification success carries no data to the view; only the fact of
                        // success is reported.
                        if (baseView != null) {
                            baseView.verifyCode();
                        }
                    }
                }));
    }
}
