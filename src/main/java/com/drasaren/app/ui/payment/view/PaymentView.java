/*
 * Callbacks that PaymentPresenter invokes on the screen after a payment or user-info request
 * succeeds.
 */
package com.drasaren.app.ui.payment.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.UserInfoBean;

public interface PaymentView extends BaseView {

    void payment();
    void onGetUserInfoSuccess(UserInfoBean.DataDTO result);

}
