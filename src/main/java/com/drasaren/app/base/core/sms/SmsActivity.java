/*
 * Abstract screen that connects SMS sending and code checking to a presenter, with subclasses
 * supplying the code field, phone and scene. When the code field exists, its get-code click checks
 * the phone and asks the presenter to send. verifyCode checks phone and code before asking it to
 * verify. Both success callbacks are empty defaults for subclasses to override.
 */
package com.drasaren.app.base.core.sms;

import android.os.Bundle;

import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.base.core.sms.presenter.SmsPresenter;
import com.drasaren.app.base.core.sms.view.SmsView;
import com.drasaren.app.util.StringUtils;
import com.drasaren.app.util.ToastUtil;
import com.drasaren.app.widget.SuperEditText;
import com.drasaren.app.widget.listener.OnGetCodeClickListener;

public abstract class SmsActivity<P extends SmsPresenter> extends BaseActivity<P> implements SmsView {
    /**
     * Set once in initView from getCodeView and read again by verifyCode.
     */
    SuperEditText setCode;

    @Override
    public void initView(Bundle savedInstanceState) {
        setCode = getCodeView();
        if (setCode != null) {
            setCode.setOnGetCodeClickListener(new OnGetCodeClickListener() {
                @Override
                public boolean click() {
                    // The return value tells the field whether a send request was made: false for
                    // an empty phone, true after sendSms.
                    if (StringUtils.isEmpty(getPhone())) {
                        ToastUtil.l("请输入手机号");
                        return false;
                    } else {
                        mPresenter.sendSms(getPhone(), getScene());
                        return true;
                    }
                }
            });
        }
    }

    protected void sendSms(String phone, int scene) {
        if (mPresenter != null) {
            mPresenter.sendSms(phone, scene);
        }
    }

    protected void verifyCode() {
        if (mPresenter != null) {
            if (StringUtils.isEmpty(getPhone())) {
                ToastUtil.l("请输入手机号");
            } else if (StringUtils.isEmpty(setCode.getContent())) {
                ToastUtil.l("请输入验证码");
            } else {
                mPresenter.verifyCode(getPhone(), getScene(), setCode.getContent());
            }
        }
    }

    protected abstract SuperEditText getCodeView();

    protected abstract String getPhone();

    protected abstract int getScene();


    @Override
    public void SendSmsSuccess() {
    }

    @Override
    public void verifyCodeSuccess() {
    }
}
