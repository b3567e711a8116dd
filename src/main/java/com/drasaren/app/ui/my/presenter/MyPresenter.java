/*
 * Loads the current user's info for the "my" screen. It subscribes to the shared api service's
 * getUserInfo call on the schedulers from RxSchedulers and registers the subscription through
 * addDisposable. Only a non-null result is passed on, and only while a view is attached.
 */
package com.drasaren.app.ui.my.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.my.view.MyView;

public class MyPresenter extends BasePresenter<MyView> {
    public void getUserInfo() {
        addDisposable(apiService.getUserInfo()
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<UserInfoBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(UserInfoBean.DataDTO dataDTO) {
                        // A null payload or a detached view ends the call silently, so MyView
                        // never receives null.
                        if (dataDTO != null && baseView != null) {
                            baseView.onGetUserInfoSuccess(dataDTO);
                        }
                    }
                })
        );
    }
}
