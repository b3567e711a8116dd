/*
 * Callbacks the cart presenter makes after a successful request, one per request; deleteCart has
 * no argument because the delete response is ignored.
 */
package com.drasaren.app.ui.shoppingcart.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.bean.ShoppingBean;
import com.drasaren.app.bean.ShoppingUpdateBean;

public interface ShoppingCartView extends BaseView {
    void getCartList(ShoppingBean.DataDTO listBeans);
    void shoppingCartUpdate(ShoppingUpdateBean.DataDTO listBeans);
    void deleteCart();
    void confirmOrder(OrderConfirmBean.DataDTO listBeans);
}
