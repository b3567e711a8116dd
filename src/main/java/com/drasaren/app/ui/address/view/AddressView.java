/*
 * Callbacks AddressPresenter makes after a successful list load, delete or default-address update.
 */
package com.drasaren.app.ui.address.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.AddressBean;

public interface AddressView extends BaseView {
    /**
     * 获取地址列表
     * @param responseBean
     */
    void getAddress(AddressBean.DataDTO responseBean);

    /**
     * 删除地址
     */
    void deleteAddress();

    /**
     * 设置默认地址
     */
    void updateAddress();
}
