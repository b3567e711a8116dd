/*
 * Contract MyPresenter uses to deliver the loaded user's data to the screen.
 */
package com.drasaren.app.ui.my.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.UserInfoBean;

public interface MyView extends BaseView {
    void onGetUserInfoSuccess(UserInfoBean.DataDTO dataDTO);
}
