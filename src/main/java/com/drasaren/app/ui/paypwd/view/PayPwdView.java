/*
 * Callbacks that PayPwdPresenter invokes after each step of setting the payment password succeeds.
 */
package com.drasaren.app.ui.paypwd.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.UserInfoBean;

public interface PayPwdView extends BaseView {

    void sendCode();
    void verifyCode();
    void modifyPay();
    void onGetUserInfoSuccess(UserInfoBean.DataDTO result);
}
