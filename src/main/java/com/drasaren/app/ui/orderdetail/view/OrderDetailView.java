/*
 * Callbacks OrderDetailPresenter calls on success: the detail one receives the parsed order, and
 * the delete, cancel and complete ones receive nothing.
 */
package com.drasaren.app.ui.orderdetail.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.OrderDetailBean;

public interface OrderDetailView extends BaseView {

    /**
     * 获取订单详情
     */
    void getOrderDetail(OrderDetailBean.DataDTO data);

    /**
     * 删除订单
     */
    void deleteOrder();

    /**
     * 撤销订单
     */
    void cancelOrder();

    /**
     * 完成订单
     */
    void completeOrder();

}
