/*
 * Callbacks LoginPersenter makes on the login screen after each successful request.
 */
package com.drasaren.app.ui.login.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.LoginBean;

public interface LoginView extends BaseView {

    void login(LoginBean.DataDTO data);

    void sendCode();

    void verifyCode();
}
