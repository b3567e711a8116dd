/*
 * Receives the home-page data loaded by HomePresenter.
 */
package com.drasaren.app.ui.home.view;

import com.drasaren.app.base.core.BaseView;
import com.drasaren.app.bean.HomeBean;

public interface HomeView extends BaseView {
    void getHome(HomeBean.DataDTO data);
}
