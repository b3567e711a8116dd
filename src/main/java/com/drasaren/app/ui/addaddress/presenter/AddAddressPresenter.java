/*
 * Presenter for the add or edit address screen: each public method starts one API call through
 * apiService, applies the shared RxSchedulers transformer, registers the subscription with
 * addDisposable and, on success, calls the matching AddAddressView callback. Success is reported
 * to the view only while baseView is non-null, and getCity and getAddressDetail also drop a null
 * payload. getCity passes lvl back unchanged so the view can tell which level the returned list
 * belongs to.
 */
package com.drasaren.app.ui.addaddress.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.AddressDetailBean;
import com.drasaren.app.bean.AddressPutBean;
import com.drasaren.app.bean.CityBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.addaddress.view.AddAddressView;

import java.util.List;

/**
 * 新增地址
 */
public class AddAddressPresenter extends BasePresenter<AddAddressView> {




    /**
     * 更新设置地址
     * @param updateBean
     */
    public void updateAddress(AddressPutBean updateBean){
        addDisposable(apiService.updateAddress(updateBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {

                    // The response body is ignored; reaching onSuccess is the only signal passed
                    // to the view.
                    @Override
                    public void onSuccess(Object responseBean) {
                        if (baseView != null) baseView.updateAddress();
                    }
                }));
    }
    /**
     * 新增地址
     * @param createBean
     */
    public void createAddress(AddressPutBean createBean){
        addDisposable(apiService.createAddress(createBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {

                    // As with updateAddress, only success is reported and the body is not read.
                    @Override
                    public void onSuccess(Object responseBean) {
                        if (baseView != null) baseView.createAddress();
                    }
                }));
    }
    /**
     * 获取城市列表
     * @param code
     */
    public void getCity(int code,int lvl){
        // Only code is sent to the server; lvl is captured by the observer and handed back with
        // the list, so overlapping requests for different levels each keep their own lvl.
        addDisposable(apiService.getCity(code)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<List<CityBean.DataDTO>>(baseView) {

                    @Override
                    public void onSuccess(List<CityBean.DataDTO> responseBean) {
                        // A null list is dropped and the view gets no call for that request.
                        if (responseBean != null)
                            if (baseView != null) baseView.getCity(responseBean,lvl);
                    }
                }));
    }
    /**
     * 获取地址详情
     * @param id
     */
    public void getAddressDetail(int id){
        addDisposable(apiService.getAddressDetail(id)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<AddressDetailBean.DataDTO>(baseView) {

                    @Override
                    public void onSuccess(AddressDetailBean.DataDTO responseBean) {
                        // A null detail is dropped, so the view keeps whatever it already shows.
                        if (responseBean != null)
                            if (baseView != null) baseView.getAddressDetail(responseBean);
                    }
                }));
    }
}
