/*
 * Fetches the home-page data once per getHome call, running it through the shared RxSchedulers
 * transformer and a BaseObserver tied to the view, and registers the subscription with
 * addDisposable.
 */
package com.drasaren.app.ui.home.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.HomeBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.home.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    public void getHome(){
        addDisposable(
                apiService.getHomeList().compose(RxSchedulers.applyObservableSchedulers()).
                        subscribeWith(new BaseObserver<HomeBean.DataDTO>(baseView){
                            @Override
                            public void onSuccess(HomeBean.DataDTO data) {
                                // The result is dropped when the view is gone or the data is null.
                                if (baseView!=null&&data!=null){
                                    baseView.getHome(data);
                                }
                            }
                        })
        );
    }
}
