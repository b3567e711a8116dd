/*
 * Screen that sets the payment password in three server steps: send a code, verify it, then submit
 * the new password. On start it fetches user info to fill the account field, and every later
 * request reads the account from that field. Each button only starts a presenter call. The next
 * step runs from the matching PayPwdView callback, so verifyCode leads to modifyPay, and modifyPay
 * closes the screen.
 */
package com.drasaren.app.ui.paypwd;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.LoginCodeBean;
import com.drasaren.app.bean.PaySetBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.bean.VerifyBean;
import com.drasaren.app.ui.paypwd.presenter.PayPwdPresenter;
import com.drasaren.app.ui.paypwd.view.PayPwdView;
import com.drasaren.app.util.TimerUtil;
import com.drasaren.app.util.ToastUtil;

public class PayPwdActivity extends BaseActivity<PayPwdPresenter> implements PayPwdView {

    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private TextView edRegisterPhone;
    private EditText edRegisterPassword;
    private EditText edRegisterCode;
    private TextView tvRegisterCode;
    private TextView tvRegister;
    private TimerUtil timerUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headCommonLl = findViewById(R.id.head_common_ll);
        back = findViewById(R.id.back);
        commonHeadTitle = findViewById(R.id.common_head_title);
        commonHeadRightTxt = findViewById(R.id.common_head_right_txt);

        edRegisterPhone = findViewById(R.id.ed_register_phone);
        edRegisterPassword = findViewById(R.id.ed_register_password);
        edRegisterCode = findViewById(R.id.ed_register_code);
        tvRegisterCode = findViewById(R.id.tv_register_code);
        tvRegister = findViewById(R.id.tv_register);

        commonHeadTitle.setText("设置支付密码");

        // Until this reply arrives the account field is empty, so a code requested earlier goes
        // out with an empty account.
        mPresenter.getUserInfo();

        tvRegisterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCodeBean loginCodeBean = new LoginCodeBean();
                loginCodeBean.account = edRegisterPhone.getText().toString();
                // Scene 4 tags the code request for this flow. Verification on submit sends the
                // same scene value, so the two must stay equal.
                loginCodeBean.scene = 4;
                mPresenter.sendCode(loginCodeBean);
            }
        });


        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edRegisterCode.getText().length() <= 0) {
                    ToastUtil.l("请输入验证码");
                    return;
                }
                // Only emptiness is checked here; the password's length and digits are not tested
                // before sending.
                if (edRegisterPassword.getText().length() <= 0) {
                    ToastUtil.l("请输入6位数字密码");
                    return;
                }

                VerifyBean verifyBean = new VerifyBean();
                verifyBean.code = edRegisterCode.getText().toString();
                verifyBean.scene = 4;
                verifyBean.account = edRegisterPhone.getText().toString();
                mPresenter.verifyCode(verifyBean);
            }
        });


    }

    @Override
    public PayPwdPresenter createPresenter() {
        return new PayPwdPresenter();
    }


    /**
     * Any earlier timer is told onFinish before a new one replaces it.
     */
    private void startTimer() {
        if (timerUtil != null) {
            timerUtil.onFinish();
        }
        timerUtil = new TimerUtil(new TimerUtil.IsendProgress() {
            @Override
            public void sentProigress(String ti) {
                // Ticks that arrive once the activity is finishing are ignored, so a closing
                // screen's views are not touched. While ticking, the button shows the countdown
                // text and stays disabled.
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
    public void sendCode() {
        // The countdown starts only after the server confirms the send, so a failed request leaves
        // the button clickable.
        startTimer();
        ToastUtil.l("验证码发送成功，请注意查收");
    }

    @Override
    public void verifyCode() {
        PaySetBean paySetBean = new PaySetBean();
        // The fields are read again at callback time, so any edit made while verification was in
        // flight is what gets submitted.
        paySetBean.code = edRegisterCode.getText().toString();
        paySetBean.password = edRegisterPassword.getText().toString();

        mPresenter.modifyPay(paySetBean);
    }

    @Override
    public void modifyPay() {
        ToastUtil.l("密码设置成功");
        finish();
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean.DataDTO result) {
        // Concatenating with an empty string turns account into text whatever its declared type.
        edRegisterPhone.setText("" + result.account);
    }
}
