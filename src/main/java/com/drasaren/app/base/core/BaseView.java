/*
 * Contract every screen implements to show or hide a loading indicator, report coded errors, and
 * receive token results.
 */
package com.drasaren.app.base.core;

import com.drasaren.app.bean.QNTokenBean;
import com.drasaren.app.bean.TokenBean;

public interface BaseView {
    void showLoading(String msg);

    void showLoading();

    void hideLoading();

    void showError(int code, String msg);

    //7牛token
    void onQNTokenSuccess(QNTokenBean data, String path);

    void onRefreshTokenSuccess(TokenBean data);
}
