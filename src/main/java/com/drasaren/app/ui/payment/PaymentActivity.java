/*
 * Payment result screen that shows the amount it reads with StartActivityHelper.getString and
 * offers three ways out. Back closes this screen and the cashier through AppManager, the order
 * button routes to the order list with "0", and the home button routes to the main screen. It
 * implements PaymentView and creates a PaymentPresenter, but both view callbacks are empty because
 * this screen issues no requests in its own code.
 */
package com.drasaren.app.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.payment.presenter.PaymentPresenter;
import com.drasaren.app.ui.payment.view.PaymentView;
import com.drasaren.app.util.StartActivityHelper;

public class PaymentActivity extends BaseActivity<PaymentPresenter> implements PaymentView {

    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private TextView tvPaymentAmount;
    private LinearLayout layoutBottom;
    private TextView tvPutOrder;
    private TextView tvPutHome;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The amount string arrives through the helper and is only displayed here, with a "¥"
        // prefix added.
        String money = StartActivityHelper.getString(getIntent());
        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        tvPaymentAmount = (TextView) findViewById(R.id.tv_payment_amount);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        tvPutOrder = (TextView) findViewById(R.id.tv_put_order);
        tvPutHome = (TextView) findViewById(R.id.tv_put_home);
        commonHeadTitle.setText("付款结果");
        tvPaymentAmount.setText("支付金额：¥" + money);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both screens are closed here so that back does not return to the cashier and its
                // countdown.
                AppManager.getInstance().killActivity(PaymentActivity.class);
                AppManager.getInstance().killActivity(CashierActivity.class);
            }
        });
        tvPutOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order list through the router with the argument "0".
                RouterActivity.pushSurceOrderActivity(mContext, "0");
            }
        });
        tvPutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterActivity.pushMainActivity(mContext);
            }
        });


    }


    /**
     * Left empty: nothing on this screen starts a payment, so the callback has nothing to do.
     */
    @Override
    public void payment() {

    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean.DataDTO data) {

    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }


}
