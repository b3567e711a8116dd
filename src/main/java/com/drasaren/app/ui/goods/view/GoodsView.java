/*
 * Callbacks GoodsPresenter uses to deliver goods detail, specs, cart-add success and
 * order-confirmation results to the screen.
 */
package com.drasaren.app.ui.goods.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.GoodDetailBean;
import com.drasaren.app.bean.GoodsSpecBean;
import com.drasaren.app.bean.OrderConfirmBean;

public interface GoodsView extends BaseView {
    void getGoodDetail(GoodDetailBean.DataDTO data);
    void getGoodsSpec(GoodsSpecBean.DataDTO data);
    void cartAdd();
    void confirmOrder(OrderConfirmBean.DataDTO data);
}
