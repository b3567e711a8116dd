/*
 * Sends order-detail, delete, cancel and complete requests for one order id through apiService,
 * runs each through RxSchedulers' observable schedulers, and hands every subscription to
 * addDisposable so the base presenter keeps track of it. Each success callback calls the matching
 * OrderDetailView method, but only when both the payload and baseView are non-null.
 */
package com.drasaren.app.ui.orderdetail.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.OrderDetailBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.orderdetail.view.OrderDetailView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter() {
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(int orderId) {
        addDisposable(apiService.getOrderDetail(orderId).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<OrderDetailBean.DataDTO>(baseView) {
            @Override
            public void onSuccess(OrderDetailBean.DataDTO data) {
                // A null detail payload, or a view already detached, drops the result silently and
                // the view is never told.
                if (null != data && null != baseView) {
                    baseView.getOrderDetail(data);
                }
            }
        }));
    }

    /**
     * 删除订单
     */
    public void deleteOrder(int orderId) {
        addDisposable(apiService.deleteOrder(orderId).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                // The delete request returns no typed body, but a null payload still stops the
                // view from being told, even though onSuccess ran.
                if (null != data && null != baseView) {
                    baseView.deleteOrder();
                }
            }
        }));
    }

    /**
     * 撤销订单
     */
    public void cancelOrder(int orderId) {
        addDisposable(apiService.cancelOrder(orderId).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                // Same guard as delete: cancelOrder on the view runs only for a non-null response
                // body.
                if (null != data && null != baseView) {
                    baseView.cancelOrder();
                }
            }
        }));
    }


    /**
     * 完成订单
     */
    public void completeOrder(int orderId) {
        addDisposable(apiService.completeOrder(orderId).compose(RxSchedulers.applyObservableSchedulers()).subscribeWith(new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object data) {
                // Same guard again: a null payload or a missing view skips completeOrder on the
                // view.
                if (null != data && null != baseView) {
                    baseView.completeOrder();
                }
            }
        }));
    }
}
