/*
 * Adds callbacks for a sent SMS and a verified code to BaseView.
 */
package com.drasaren.app.base.core.sms.view;

import com.drasaren.app.base.core.BaseView;

public interface SmsView extends BaseView {
    void SendSmsSuccess();

    void verifyCodeSuccess();
}
