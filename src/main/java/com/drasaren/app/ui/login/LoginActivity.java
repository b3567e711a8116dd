/*
 * Runs password login: it checks the consent box and the input fields, builds a LoginBodyBean, and
 * sends it through LoginPersenter. On success the presenter calls login(LoginBean.DataDTO), which
 * stores the tokens, closes this screen and opens the main activity. Other links open the
 * privacy-policy and service-agreement web pages, the code-login screen, and the registration
 * screen. isYsxy holds the consent state; the checkbox toggles it, and the login button reads it
 * before anything else.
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
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.login.presenter.LoginPersenter;
import com.drasaren.app.ui.login.view.LoginView;
import com.drasaren.app.util.SharedPreferenceUtil;
import com.drasaren.app.util.StringUtils;
import com.drasaren.app.util.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPersenter> implements LoginView {
    private ImageView imgBack;
    private EditText edPhone;
    private EditText edPassword;
    private TextView tvRegister;
    private TextView tvCode;
    private TextView tvLogin;
    private TextView tvForgetPassword,tv_ys,tv_xy;
    private ImageView img_ysxy;
    /**
     * Consent to the privacy policy and service agreement; starts false, so login is refused until
     * the checkbox is tapped.
     */
    private boolean isYsxy=false;
    private LoginBodyBean loginBodyBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        imgBack=findViewById(R.id.img_back);
        edPhone=findViewById(R.id.ed_phone);
        edPassword=findViewById(R.id.ed_password);
        tvRegister=findViewById(R.id.tv_register);
        tvCode=findViewById(R.id.tv_code);
        tvLogin=findViewById(R.id.tv_login);
        tvForgetPassword=findViewById(R.id.tv_forget_password);
        img_ysxy=findViewById(R.id.img_ysxy);
        tv_ys=findViewById(R.id.tv_ys);
        tv_xy=findViewById(R.id.tv_xy);
        // The two text links open titled web pages for the privacy policy and the user service
        // agreement through RouterActivity.
        tv_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterActivity.pushWebViewActivity(mContext,"隐私政策","http://api.shop.example/web/#/privacy");
            }
        });
        tv_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterActivity.pushWebViewActivity(mContext,"用户服务协议","http://api.shop.example/web/#/service");

            }
        });
        // Each tap flips isYsxy and swaps the icon between the selected and unselected checkbox
        // images.
        img_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isYsxy){
                    isYsxy=true;
                    img_ysxy.setImageResource(R.mipmap.icon_pay_checkbox_select);
                }else {
                    isYsxy=false;
                    img_ysxy.setImageResource(R.mipmap.icon_pay_checkbox);
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterActivity.pushLoginCodeActivity(mContext);
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterActivity.pushRegisterActivity(mContext);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isYsxy){
                    ToastUtil.l("请勾选同意隐私协议及用户服务协议");
                    return;
                }
                if (edPhone.getText().length()<=0){
                    ToastUtil.l("请输入手机号");
                    return;
                }
                if (!StringUtils.verfiy(edPhone.getText().toString())){
                    ToastUtil.l("请输入正确的手机号");
                    return;
                }
                if (edPassword.getText().length()<=0){
                    ToastUtil.l("请输入密码");
                    return;
                }
                // A new body is built on each attempt, with the fixed clientId "app" and the grant
                // type "password"; the phone number is sent as the username.
                loginBodyBean=new LoginBodyBean();
                loginBodyBean.clientId="app";
                loginBodyBean.password=edPassword.getText().toString();
                loginBodyBean.username=edPhone.getText().toString();
                loginBodyBean.type="password";
                mPresenter.login(loginBodyBean);
            }
        });
    }

    @Override
    public LoginPersenter createPresenter() {
        return new LoginPersenter();
    }

    @Override
    public void sendCode() {

    }

    @Override
    public void verifyCode() {

    }

    @Override
    public void login(LoginBean.DataDTO data) {
        // The access token is stored with the "Bearer " scheme prefix already attached, while the
        // refresh token is stored as received.
        SharedPreferenceUtil.saveAccessToken("Bearer " + data.accessToken);
        SharedPreferenceUtil.saveRefreshToken(data.refreshToken);
        ToastUtil.l("登录成功");
        // LoginActivity is closed through AppManager before the main activity is pushed.
        AppManager.getInstance().killActivity(LoginActivity.class);
        RouterActivity.pushMainActivity(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
