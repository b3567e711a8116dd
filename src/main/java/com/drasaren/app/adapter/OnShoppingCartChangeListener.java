/*
 * Callbacks a shopping cart view uses to report item selection, item updates and deletions, the
 * selected count and total amount as strings, and confirmation.
 */
package com.drasaren.app.adapter;

import com.drasaren.app.bean.CartDeleteBean;
import com.drasaren.app.bean.CartUpdateBean;

/**
 * 购物车变化接口回调
 */
public interface OnShoppingCartChangeListener {
    /**
     * 购物车商品选中状态回调
     */
    void onSelectItem(boolean isChecked);

    void cartUpdate(CartUpdateBean cartUpdateBean);

    void deleteCart(CartDeleteBean cartDeleteBean);

    /**
     * 选中商品的行数和合计金额
     */
    void onDataChange(String allCount, String allMoney);

    /**
     * 购物车确认
     */
    void confim();
}
