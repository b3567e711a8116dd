/*
 * Callbacks through which the main screen's presenter delivers user info, popup data, download
 * text and update data.
 */
package com.drasaren.app.ui.main.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.PopWindowBean;
import com.drasaren.app.bean.UpdateAppBean;
import com.drasaren.app.bean.UserInfoBean;

import java.util.List;

public interface MainView extends BaseView {
    void onGetUserInfoSuccess(UserInfoBean.DataDTO data);

    void onPopSunccess(List<PopWindowBean> data);

    void onDownSuccess(String string);

    void onUpdateAppSuccess(UpdateAppBean data);
}
