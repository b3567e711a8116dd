/*
 * Presenter for the address list screen. Each method issues one API call through apiService,
 * applies the shared RxSchedulers transformer and registers the subscription with addDisposable.
 * On success it calls the matching AddressView method, and only while baseView is non-null.
 * AddressActivity reacts to delete and update success by calling getAddress again, so the list
 * always comes back from the server rather than being edited locally.
 */
package com.drasaren.app.ui.address.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.AddressBean;
import com.drasaren.app.bean.AddressPutBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.address.view.AddressView;

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * 地址列表
     */
    public void getAddress(){
        addDisposable(apiService.getAddress()
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<AddressBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(AddressBean.DataDTO responseBean) {
                        // A null payload is dropped, leaving the previous list and remembered
                        // default in place.
                        if (responseBean!=null)
                        if (baseView != null) baseView.getAddress(responseBean);
                    }
                }));
    }

    /**
     * 删除地址
     * @param  id
     */
    public void deleteAddress(int id){
        addDisposable(apiService.deleteAddress(id)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object responseBean) {
                        // Only success is reported; the view reloads to see the result.
                        if (baseView != null) baseView.deleteAddress();
                    }
                }));
    }

    /**
     * 更新设置地址
     * @param updateBean
     */
    public void updateAddress(AddressPutBean updateBean){
        addDisposable(apiService.updateAddress(updateBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {

                    @Override
                    public void onSuccess(Object responseBean) {
                        // Used here only to mark an entry as default; the body is not read.
                        if (baseView != null) baseView.updateAddress();
                    }
                }));
    }
}
