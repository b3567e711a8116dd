/*
 * Submits a confirmed order. The given ConfirmOrderBean is posted through the api service on
 * RxSchedulers' schedulers, and the subscription is registered with addDisposable. A non-null
 * SubmitOrderBean.DataDTO is handed to the attached OrderGoodsView, which in OrderGoodsActivity
 * opens the cashier screen.
 */
package com.drasaren.app.ui.order.presenter;

import com.drasaren.app.base.core.BaseObserver;
import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.SubmitOrderBean;
import com.drasaren.app.http.RxSchedulers;
import com.drasaren.app.ui.order.view.OrderGoodsView;

public class OrderGoodsPresenter extends BasePresenter<OrderGoodsView> {
    public void submitOrder(ConfirmOrderBean confirmOrderBean) {
        addDisposable(apiService.submitOrder(confirmOrderBean)
                .compose(RxSchedulers.applyObservableSchedulers())
                .subscribeWith(new BaseObserver<SubmitOrderBean.DataDTO>(baseView) {
                    @Override
                    public void onSuccess(SubmitOrderBean.DataDTO dataDTO) {
                        // No view callback runs for a null payload or a detached view, so the
                        // cashier screen is never opened with null.
                        if (dataDTO != null && baseView != null) {
                            baseView.submitOrder(dataDTO);
                        }
                    }
                })
        );
    }
}
