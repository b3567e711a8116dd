/*
 * Callbacks through which the order-list screen receives results: a loaded page of orders, success
 * signals for cancel, delete and confirm-receipt, and the payment data for an unpaid order.
 */
package com.drasaren.app.ui.surce.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.SubmitOrderBean;
import com.drasaren.app.bean.SurceOrderBean;

public interface SurceOrderView extends BaseView {
    /**
     * 订单列表
     */
    void getOrderList(SurceOrderBean.DataDTO data);

    /**
     * 取消订单成功
     */
    void cancelOrder();

    /**
     * 删除订单成功
     */
    void deleteOrder();

    /**
     * 确认收货成功
     */
    void completeOrder();

    /**
     * 待付款订单发起支付，返回收银台所需的业务id和金额
     */
    void orderPayment(SubmitOrderBean.DataDTO data);
}
