/*
 * Loads goods data for a GoodsView: product detail, product specs, adding to cart and confirming
 * an order. Each public method calls one apiService request, applies the shared RxSchedulers
 * transformer, subscribes with a BaseObserver built on the current baseView, and hands the
 * subscription to addDisposable. On success the result is forwarded to the matching GoodsView
 * callback. The callback is skipped when baseView is null, and for detail, spec and order results
 * also when the data is null. Nothing is returned to the caller; results arrive only through the
 * view.
 */
package com.drasaren.app.ui.goods.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.CartAddBean;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.GoodDetailBean;
import com.drasaren.app.bean.GoodsSpecBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.goods.view.GoodsView;

public class GoodsPresenter extends BasePresenter<GoodsView> {
    /**
     * Requests the detail of goods id; the view gets a GoodDetailBean.DataDTO via getGoodDetail
     * only when both the data and the view are present.
     */
    public void getGoodDetail(int id){
        addDisposable(
                apiService.getGoodsDetail(id).compose(RxSchedulers.applyObservableSchedulers()).
                subscribeWith(new BaseObserver<GoodDetailBean.DataDTO>(baseView){
                    @Override
                    public void onSuccess(GoodDetailBean.DataDTO data) {
                        if (data != null) {
                            if (baseView != null) {
                                baseView.getGoodDetail(data);
                            }
                        }
                    }
                })
        );
    }

    /**
     * Same flow as getGoodDetail, but for the spec data of goods id, delivered through
     * getGoodsSpec.
     */
    public void getGoodsSpec(int id){
        addDisposable(
                apiService.getGoodsSpec(id).compose(RxSchedulers.applyObservableSchedulers()).
                        subscribeWith(new BaseObserver<GoodsSpecBean.DataDTO>(baseView){
                            @Override
                            public void onSuccess(GoodsSpecBean.DataDTO data) {
                                if (data != null) {
                                    if (baseView != null) {
                                        baseView.getGoodsSpec(data);
                                    }
                                }
                            }
                        })
        );
    }


    /**
     * The response body is typed as Object and ignored, so the view's cartAdd() carries no data
     * and only signals success; a null body still reaches the view.
     */
    public void cartAdd(CartAddBean bean){
        addDisposable(
                apiService.cartAdd(bean).compose(RxSchedulers.applyObservableSchedulers()).
                        subscribeWith(new BaseObserver<Object>(baseView){
                            @Override
                            public void onSuccess(Object data) {
                                if (baseView != null) {
                                    baseView.cartAdd();
                                }
                            }
                        })
        );
    }

    /**
     * Sends the order bean and passes the server's OrderConfirmBean.DataDTO to confirmOrder, with
     * the same null checks as detail and spec.
     */
    public void confirmOrder(ConfirmOrderBean bean){
        addDisposable(
                apiService.confirmOrder(bean).compose(RxSchedulers.applyObservableSchedulers()).
                        subscribeWith(new BaseObserver<OrderConfirmBean.DataDTO>(baseView){
                            @Override
                            public void onSuccess(OrderConfirmBean.DataDTO data) {
                                if (data != null) {
                                    if (baseView != null) {
                                        baseView.confirmOrder(data);
                                    }
                                }
                            }
                        })
        );
    }


}
