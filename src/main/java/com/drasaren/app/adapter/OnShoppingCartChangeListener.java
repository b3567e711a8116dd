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
     * The two plain strings carry no fixed meaning here, so callers and implementers must agree on
     * what each holds.
     */
    void onDataChange(String s, String value);

    /**
     * 购物车确认
     */
    void confim();
}
