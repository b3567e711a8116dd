/*
 * Callbacks AddAddressPresenter makes after each successful request; getCity gets back the lvl it
 * was called with, while createAddress and updateAddress carry no data.
 */
package com.drasaren.app.ui.addaddress.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.AddressDetailBean;
import com.drasaren.app.bean.CityBean;

import java.util.List;

public interface AddAddressView extends BaseView {

    /**
     * 城市列表
     */
    void getCity(List<CityBean.DataDTO> responseBean,int lvl);


    /**
     * 地址详情
     *
     * @param responseBean
     */
    void getAddressDetail(AddressDetailBean.DataDTO responseBean);

    /**
     * 新增地址
     */
    void createAddress();
    /**
     * 编辑地址
     */
    void updateAddress();
}
