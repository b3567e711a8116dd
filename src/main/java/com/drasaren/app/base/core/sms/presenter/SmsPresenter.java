/*
 * Presenter typed to SmsView that receives phone, scene and code from SmsActivity; both methods
 * have empty bodies here.
 */
package com.drasaren.app.base.core.sms.presenter;

import com.drasaren.app.base.core.BasePresenter;
import com.drasaren.app.base.core.sms.view.SmsView;

public class SmsPresenter<V extends SmsView> extends BasePresenter<V> {


    public void sendSms(String phone, int scene) {

    }

    public void verifyCode(String phone, int scene, String code) {
    }
}
