/*
 * Sends the shopping-cart requests (list, update, delete, confirm order) through apiService and
 * passes each successful result to the attached ShoppingCartView. Every method follows the same
 * path: build the request observable, compose it with RxSchedulers.applyObservableSchedulers(),
 * subscribe a BaseObserver built around baseView, and hand the returned disposable to
 * addDisposable. Each method is an independent request, so they need no particular call order.
 */
package com.drasaren.app.ui.shoppingcart.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.CartDeleteBean;
import com.drasaren.app.bean.CartUpdateBean;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.bean.ShoppingBean;
import com.drasaren.app.bean.ShoppingUpdateBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.shoppingcart.view.ShoppingCartView;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView> {
    // 购物车
    public void getCartList() {
        addDisposable(apiService.getCartList().compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<ShoppingBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(ShoppingBean.DataDTO listBeans) {
                        // A null payload is dropped, so the view is never called with null; the
                        // second check skips delivery when baseView is null.
                        if (listBeans != null) {
                            if (baseView != null) {
                                baseView.getCartList(listBeans);
                            }
                        }
                    }
                }));
    }

    // 购物车更新
    public void shoppingCartUpdate(CartUpdateBean updateBean) {
        addDisposable(apiService.shoppingCartUpdate(updateBean).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<ShoppingUpdateBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(ShoppingUpdateBean.DataDTO listBeans) {
                        // The view receives the server's update result, not the updateBean that
                        // was sent, under the same two null guards.
                        if (listBeans != null) {
                            if (baseView != null) {
                                baseView.shoppingCartUpdate(listBeans);
                            }
                        }
                    }
                }));
    }

    // 购物车删除
    public void deleteCart(CartDeleteBean deleteBean) {
        addDisposable(apiService.deleteCart(deleteBean).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object listBeans) {
                        if (baseView != null) {
                            baseView.deleteCart();
                        }
                    }
                }));
    }

    // 确认订单
    public void confirmOrder(ConfirmOrderBean orderBean) {
        addDisposable(apiService.confirmOrder(orderBean).compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<OrderConfirmBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(OrderConfirmBean.DataDTO listBeans) {
                        // The view receives the confirmation data from the server; a null payload
                        // or a null baseView means no callback at all.
                        if (listBeans != null) {
                            if (baseView != null) {
                                baseView.confirmOrder(listBeans);
                            }
                        }
                    }
                }));
    }
}
