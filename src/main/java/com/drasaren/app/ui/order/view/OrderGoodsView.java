/*
 * Callback through which OrderGoodsPresenter returns a successful order submission.
 */
package com.drasaren.app.ui.order.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.SubmitOrderBean;

public interface OrderGoodsView extends BaseView {
    void submitOrder(SubmitOrderBean.DataDTO dataDTO);
}
