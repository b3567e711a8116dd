/*
 * Registration screen that turns a phone number, password and SMS code into an account and a
 * logged-in session. Sending a code first checks the account with the server, then requests a
 * scene-1 code and starts the resend countdown. Submitting requires the agreement box, a phone
 * that passes StringUtils.verfiy, a password and a code, and then verifies the code. Only the
 * verifyCode callback builds and sends the registration. The reginster callback stores the tokens
 * and moves to the main screen.
 */
package com.drasaren.app.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.CheckAccountBean;
import com.drasaren.app.bean.LoginBean;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.RegisterPutBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.login.LoginActivity;
import com.drasaren.app.ui.register.presenter.RegisterPresenter;
import com.drasaren.app.ui.register.view.RegisterView;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StringUtils;
import com.drasaren.app.util.TimerUtil;
import com.drasaren.app.util.ToastUtil;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    private ImageView img_back;
    private EditText edRegisterPhone;
    private EditText edRegisterPassword;
    private EditText edRegisterCode;
    private TextView tvRegisterCode;
    private TextView tvRegister;
    private TimerUtil timerUtil;

    private ImageView img_ysxy;
    private TextView tv_ys;
    private TextView tv_xy;

    /**
     * Agreement state, mirrored by the checkbox image. It starts unchecked, so registration is
     * refused until the user taps the box once.
     */
    private boolean isYsxy = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        img_back = findViewById(R.id.img_back);
        edRegisterPhone = findViewById(R.id.ed_register_phone);
        edRegisterPassword = findViewById(R.id.ed_register_password);
        edRegisterCode = findViewById(R.id.ed_register_code);
        tvRegisterCode = findViewById(R.id.tv_register_code);
        tvRegister = findViewById(R.id.tv_register);


        img_ysxy = findViewById(R.id.img_ysxy);
        tv_ys = findViewById(R.id.tv_ys);
        tv_xy = findViewById(R.id.tv_xy);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterActivity.pushWebViewActivity(mContext, "隐私政策", "http://api.sample.example/web/#/privacy");
            }
        });

        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterActivity.pushWebViewActivity(mContext, "用户服务协议", "http://api.sample.example/web/#/service");
            }
        });

        img_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon, so the flag and the image always
                // match.
                if (!isYsxy) {
                    isYsxy = true;
                    img_ysxy.setImageResource(R.mipmap.icon_pay_checkbox_select);
                } else {
                    isYsxy = false;
                    img_ysxy.setImageResource(R.mipmap.icon_pay_checkbox);
                }
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with its own toast:
                // agreement, phone present, phone format, password, code.
                if (!isYsxy) {
                    ToastUtil.l("请勾选同意隐私协议及用户服务协议");
                    return;
                }

                if (edRegisterPhone.getText().length() <= 0) {
                    ToastUtil.l("请填写手机号");
                    return;
                }
                // StringUtils.verfiy judges the phone format. The same two phone checks also guard
                // the send-code button below.
                if (!StringUtils.verfiy(edRegisterPhone.getText().toString())) {
                    ToastUtil.l("请填写正确的手机号");
                    return;
                }
                if (edRegisterPassword.getText().length() <= 0) {
                    ToastUtil.l("请填写密码");
                    return;
                }
                if (edRegisterCode.getText().length() <= 0) {
                    ToastUtil.l("请填写验证码");
                    return;
                }


                VerifyBean verifyBean = new VerifyBean();
                verifyBean.code = edRegisterCode.getText().toString();
                // Scene 1 must match the scene used in checkAount when the code was sent.
                verifyBean.scene = 1;
                verifyBean.account = edRegisterPhone.getText().toString();
                mPresenter.verifyCode(verifyBean);
            }
        });

        tvRegisterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edRegisterPhone.getText().length() <= 0) {
                    ToastUtil.l("请填写手机号");
                    return;
                }
                if (!StringUtils.verfiy(edRegisterPhone.getText().toString())) {
                    ToastUtil.l("请填写正确的手机号");
                    return;
                }
                // No code is requested here. The checkAccount success callback, checkAount, sends
                // it, so if the check does not succeed no code is sent.
                CheckAccountBean checkAccountBean = new CheckAccountBean();
                checkAccountBean.account = edRegisterPhone.getText().toString();
                mPresenter.checkAccount(checkAccountBean);
            }
        });
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Any earlier timer is told onFinish before a new one replaces it. Tick and finish updates are
     * skipped once the activity is finishing.
     */
    private void startTimer() {
        if (timerUtil != null) {
            timerUtil.onFinish();
        }
        timerUtil = new TimerUtil(new TimerUtil.IsendProgress() {
            @Override
            public void sentProigress(String ti) {
                if (!isFinishing()) {
                    tvRegisterCode.setText(ti);
                    tvRegisterCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    tvRegisterCode.setText("重新发送");
                    tvRegisterCode.setEnabled(true);
                }
            }
        });
        timerUtil.start();
    }

    @Override
    public void reginster(LoginBean.DataDTO user) {
        // The access token is stored with a Bearer prefix and the refresh token as is. For an
        // accessToken of abc, the saved value is Bearer abc.
        SharedPreferenceUtil.saveAccessToken("Bearer " + user.accessToken);
        SharedPreferenceUtil.saveRefreshToken(user.refreshToken);
        ToastUtil.l("注册成功");
        // With the tokens already saved, both the login and register screens are killed through
        // AppManager before the main screen is pushed.
        AppManager.getInstance().killActivity(LoginActivity.class);
        AppManager.getInstance().killActivity(RegisterActivity.class);
        RouterActivity.pushMainActivity(mContext);
    }

    @Override
    public void checkAount() {
        // The phone field is read again here, so an edit made during the account check changes the
        // number the code goes to.
        LoginCodeBean loginCodeBean = new LoginCodeBean();
        loginCodeBean.account = edRegisterPhone.getText().toString();
        loginCodeBean.scene = 1;
        mPresenter.sendCode(loginCodeBean);
    }

    @Override
    public void sendCode() {
        // The countdown begins only on a confirmed send, which leaves the button enabled if
        // sending fails.
        startTimer();
        ToastUtil.l("验证码发送成功，请注意查收");
    }

    @Override
    public void verifyCode() {
        RegisterPutBean registerPutBean = new RegisterPutBean();
        // The fields are reread at callback time rather than taken from the values that were
        // verified. Every registration carries the same fixed invite code.
        registerPutBean.code = edRegisterCode.getText().toString();
        registerPutBean.account = edRegisterPhone.getText().toString();
        registerPutBean.inviteCode = "S0COJU";
        registerPutBean.password = edRegisterPassword.getText().toString();
        mPresenter.register(registerPutBean);
    }
}
