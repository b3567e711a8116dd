/*
 * Callbacks a registration screen receives, one for each RegisterPresenter request that succeeds.
 */
package com.drasaren.app.ui.register.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.LoginBean;

public interface RegisterView extends BaseView {
    void reginster(LoginBean.DataDTO data);

    void checkAount();

    void sendCode();

    void verifyCode();
}
