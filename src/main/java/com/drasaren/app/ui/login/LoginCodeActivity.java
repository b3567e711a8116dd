/*
 * Runs the phone-number and SMS-code login screen on top of LoginPersenter, which reports back
 * through the LoginView callbacks implemented here. Tapping the code button checks the number and
 * asks the presenter to send a code, and the sendCode callback starts a countdown that disables
 * that button. Tapping login needs the agreement box ticked, a valid number and a non-empty code,
 * then asks the server to verify the code. The verifyCode callback turns that into a login
 * request, and the login callback stores the tokens and opens the main screen.
 */
package com.drasaren.app.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.LoginBean;
import com.drasaren.app.bean.LoginBodyBean;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.login.presenter.LoginPersenter;
import com.drasaren.app.ui.login.view.LoginView;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StringUtils;
import com.drasaren.app.util.TimerUtil;
import com.drasaren.app.util.ToastUtil;

public class LoginCodeActivity extends BaseActivity<LoginPersenter> implements LoginView {

    private ImageView img_back;
    private EditText edLoginCodePhone;
    private EditText edLoginCode;
    private TextView tvLoginCodeCode;
    private TextView tvLogin;
    private TextView tvLoginCodeLogin;
    private ImageView img_ysxy;
    private TextView tv_ys;
    private TextView tv_xy;

    /**
     * Agreement checkbox state. It starts false, so login is refused until img_ysxy is tapped to
     * select it, and each tap flips it and swaps the checkbox image.
     */
    private boolean isYsxy = false;
    /**
     * Countdown for the resend button. It is null until the first successful send, replaced on
     * each later send and cancelled in onDestroy.
     */
    private TimerUtil timerUtil;

    @Override
    public LoginPersenter createPresenter() {
        return new LoginPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        img_back = (ImageView) findViewById(R.id.img_back);
        edLoginCodePhone = (EditText) findViewById(R.id.ed_login_code_phone);
        edLoginCode = (EditText) findViewById(R.id.ed_login_code);
        tvLoginCodeCode = (TextView) findViewById(R.id.tv_login_code_code);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLoginCodeLogin = (TextView) findViewById(R.id.tv_login_code_login);
        img_ysxy = (ImageView) findViewById(R.id.img_ysxy);
        tv_ys = (TextView) findViewById(R.id.tv_ys);
        tv_xy = (TextView) findViewById(R.id.tv_xy);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the in-app web view with a title and a page address; opening
                // them does not change isYsxy, so reading the terms does not tick the box.
                RouterActivity.pushWebViewActivity(mContext, "隐私政策", "http://api.app.example/web/#/privacy");
            }
        });
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterActivity.pushWebViewActivity(mContext, "用户服务协议", "http://api.app.example/web/#/service");
            }
        });
        img_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isYsxy == false) {
                    isYsxy = true;
                    img_ysxy.setImageResource(R.mipmap.icon_pay_checkbox_select);

                } else {
                    isYsxy = false;
                    img_ysxy.setImageResource(R.mipmap.icon_pay_checkbox);

                }
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tvLogin only closes this screen, going back to the activity below it in the back
                // stack.
                finish();

            }
        });
        tvLoginCodeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order, empty number first and then StringUtils.verfiy, each
                // with its own toast, so the presenter only gets a number that passed both; scene
                // 0 is sent in both the send and the verify request.
                if (edLoginCodePhone.getText().length() > 0) {
                    if (StringUtils.verfiy(edLoginCodePhone.getText().toString())) {
                        LoginCodeBean codeBean = new LoginCodeBean();
                        codeBean.account = edLoginCodePhone.getText().toString();
                        codeBean.scene = 0;
                        mPresenter.sendCode(codeBean);
                    } else {
                        ToastUtil.l("请输入正确的手机号");
                    }

                } else {
                    ToastUtil.l("请输入手机号");
                }


            }
        });

        tvLoginCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement check comes first, so an unticked box is reported even when both
                // fields are empty.
                if (isYsxy == false) {
                    ToastUtil.l("请勾选同意隐私协议及用户服务协议");
                    return;
                }

                if (edLoginCodePhone.getText().length() > 0) {
                    if (StringUtils.verfiy(edLoginCodePhone.getText().toString())) {

                        if (edLoginCode.getText().length() > 0) {
                            VerifyBean verifyBean = new VerifyBean();
                            verifyBean.account = edLoginCodePhone.getText().toString();
                            verifyBean.scene = 0;
                            verifyBean.code = edLoginCode.getText().toString();
                            mPresenter.verifyCode(verifyBean);
                        } else {
                            ToastUtil.l("请输入验证码");
                        }
                    } else {
                        ToastUtil.l("请输入正确的手机号");
                    }

                } else {
                    ToastUtil.l("请输入手机号");
                }

            }
        });


    }

    /**
     * 登录成功
     *
     * @param data
     */
    @Override
    public void login(LoginBean.DataDTO data) {

        // The access token is stored with the "Bearer " prefix already added, while the refresh
        // token is stored as received; both are saved before the main screen is opened.
        SharedPreferenceUtil.saveAccessToken("Bearer " + data.accessToken);
        SharedPreferenceUtil.saveRefreshToken(data.refreshToken);
        ToastUtil.l("登录成功");
        // Both login activities are closed through AppManager before the main screen is pushed.
        AppManager.getInstance().killActivity(LoginActivity.class);
        AppManager.getInstance().killActivity(LoginCodeActivity.class);
        RouterActivity.pushMainActivity(mContext);

    }

    @Override
    public void sendCode() {
        // The countdown starts only after the server accepts the send, so a failed request leaves
        // the button enabled for another try.
        startTimer();
        ToastUtil.l("验证码发送成功，请注意查收");
    }

    @Override
    public void verifyCode() {
        // Runs after the server accepts the code and reuses that code as the password, with type
        // "code" and clientId "app"; phone and code are read from the fields again at this point,
        // not taken from the verify request.
        LoginBodyBean loginBodyBean = new LoginBodyBean();
        loginBodyBean.clientId = "app";
        loginBodyBean.password = edLoginCode.getText().toString();
        loginBodyBean.username = edLoginCodePhone.getText().toString();
        loginBodyBean.type = "code";
        mPresenter.login(loginBodyBean);
    }

    private void startTimer() {
        // Any countdown from an earlier send has onFinish called on it before a new one is
        // assigned.
        if (timerUtil != null) {
            timerUtil.onFinish();
        }
        timerUtil = new TimerUtil(new TimerUtil.IsendProgress() {
            @Override
            public void sentProigress(String progress) {
                // isFinishing guards both callbacks so that ticks arriving while the screen closes
                // leave its views alone; each tick shows the progress text and keeps the button
                // disabled, and finishing shows the resend text and enables it again.
                if (!isFinishing()) {
                    tvLoginCodeCode.setText(progress);
                    tvLoginCodeCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    tvLoginCodeCode.setText("重新发送");
                    tvLoginCodeCode.setEnabled(true);

                }
            }
        });
        timerUtil.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
    }
}
