/*
 * Sends order-list and order-action requests (pay, delete, cancel, complete) through apiService
 * and reports each success to SurceOrderView. Every method builds the request observable, composes
 * it with RxSchedulers.applyObservableSchedulers(), subscribes a BaseObserver built around
 * baseView and registers the disposable with addDisposable. List and payment results carry data;
 * the three action requests only signal success.
 */
package com.drasaren.app.ui.surce.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.SubmitOrderBean;
import com.drasaren.app.bean.SurceOrderBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.surce.view.SurceOrderView;

public class SurceOrderPresenter extends BasePresenter<SurceOrderView>{


    public void getOrderList(){
        addDisposable(apiService.getOrderList().compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<SurceOrderBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(SurceOrderBean.DataDTO listBeans) {
                        // Both guards must pass before the view is called: a null payload or a
                        // null baseView drops the result.
                        if (listBeans != null) {
                            if (baseView != null) {
                                baseView.getOrderList(listBeans);
                            }
                        }
                    }
                }));
    }

    public void orderPayMent(int orderId){
        // The payment response, not the order id, is passed to the view, which uses its businessId
        // and amountText.
        addDisposable(apiService.orderPayMent(orderId).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<SubmitOrderBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(SubmitOrderBean.DataDTO listBeans) {
                        if (listBeans != null) {
                            if (baseView != null) {
                                baseView.orderPayment(listBeans);
                            }
                        }
                    }
                }));
    }

    public void deleteOrder(int orderId){
        addDisposable(apiService.deleteOrder(orderId).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object listBeans) {
                        if (baseView != null) {
                            baseView.deleteOrder();
                        }
                    }
                }));
    }

    public void cancelOrder(int orderId){
        addDisposable(apiService.cancelOrder(orderId).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object listBeans) {
                        if (baseView != null) {
                            baseView.cancelOrder();
                        }
                    }
                }));
    }

    public void completeOrder(int orderId){
        // Only the order id is sent; the view's completeOrder callback gets no data from the
        // response.
        addDisposable(apiService.completeOrder(orderId).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object listBeans) {
                        if (baseView != null) {
                            baseView.completeOrder();
                        }
                    }
                }));
    }
}
