/*
 * Presenter for the main screen. Each request subscribes to an API observable using the schedulers
 * from RxSchedulers and registers the subscription through addDisposable. A non-null result is
 * forwarded to the attached MainView. If the result or the view is null, the result is dropped.
 */
package com.drasaren.app.ui.main.presenter;

import android.util.Log;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.UpdateAppBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.main.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {


    /**
     * This fetches the user profile and passes its data object to onGetUserInfoSuccess.
     */
    public void getUserInfo() {
        addDisposable(apiService.getUserInfo().
                compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<UserInfoBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(UserInfoBean.DataDTO result) {
                        // Both checks must pass before the view is called. A null result or a view
                        // that is not attached means the response is ignored.
                        if (result != null) {
                            if (baseView != null) {
                                baseView.onGetUserInfoSuccess(result);
                            }
                        }
                    }
                }));

    }

    public void getPopWindow() {

    }

    /**
     * The result is logged, then handed on when it is not null.
     */
    public void getDownloadApkUrl() {
        // The same two arguments are sent as in getUpdateCode. Whatever object comes back is
        // turned into text with toString before it reaches the view.
        addDisposable(apiService.downApk("0", "com.drasaren.app")
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object result) {
                        Log.d("============", "" + result);
                        if (result != null) {
                            if (baseView != null) {
                                baseView.onDownSuccess(result.toString());
                            }
                        }
                    }
                })
        );
    }

    public void getUpdateCode() {
        // On success the parsed UpdateAppBean goes to onUpdateAppSuccess.
        addDisposable(apiService.updateApp("0", "com.drasaren.app")
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<UpdateAppBean>(baseView) {

                    @Override
                    public void onSuccess(UpdateAppBean result) {

                        if (result != null) {
                            if (baseView != null) {
                                baseView.onUpdateAppSuccess(result);
                            }

                        }

                    }


                }));
    }

}
