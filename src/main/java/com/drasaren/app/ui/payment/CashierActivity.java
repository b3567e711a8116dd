/*
 * Cashier screen that reads an order id and an amount from the intent, shows the amount and counts
 * down from 30 minutes. A java.util.Timer fires every second and posts a message to a Handler,
 * which steps the minute and second fields and rewrites the label on the Handler's thread. Each
 * onResume fetches user info and stores payPasswordStatus in PayType. Tapping the balance option
 * then either opens the pay-password dialog or routes to the pay-password page. A password entered
 * in the dialog becomes an OrderPayBean for the presenter, and a successful payment() routes to
 * the result screen with the amount.
 */
package com.drasaren.app.ui.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.OrderPayBean;
import com.drasaren.app.bean.UserInfoBean;
import com.drasaren.app.dialog.PayPassDialog;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.payment.presenter.PaymentPresenter;
import com.drasaren.app.ui.payment.view.PaymentView;
import com.drasaren.app.util.ToastUtil;
import com.drasaren.app.widget.PayPassView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 收银台页面
 */
public class CashierActivity extends BaseActivity<PaymentPresenter> implements PaymentView {

    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    /**
     * The countdown state starts at 30:00; only the handler changes it while the timer runs, and
     * onDestroy sets both fields to -1.
     */
    private int minute = 30;
    private int second = 0;
    /**
     * Holds payPasswordStatus from the last user-info response. It stays 0 until that arrives, so
     * an early tap routes to the pay-password page instead of opening the dialog.
     */
    private int PayType = 0;
    private TextView tvPayText;
    private TextView tvPayAmount;
    private TextView tvPayTime;
    private TextView tvMyAmount;
    private TextView tvAmount;
    private Timer timer;
    private TimerTask timerTask;
    private String orderId;
    private String amount;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * label updates run there and not on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At 00:00 the label shows "Time out !" and the timer is cancelled, so no further
            // ticks arrive and both fields stay at 0.
            if (minute == 0) {
                if (second == 0) {
                    tvPayTime.setText("Time out !");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask = null;
                    }
                } else {
                    // The last minute counts down seconds only, e.g. 0:05 becomes 0:04 and shows
                    // "00:00:04".
                    second--;
                    if (second >= 10) {
                        tvPayTime.setText("支付剩余时间：00:0" + minute + ":" + second);
                    } else {
                        tvPayTime.setText("支付剩余时间：00:0" + minute + ":0" + second);

                    }
                }
            } else {
                // A minute rollover: the first tick fires at once with 30:00, so it becomes 29:59
                // and the label never shows 30:00.
                if (second == 0) {
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        tvPayTime.setText("支付剩余时间：00:" + minute + ":" + second);
                    } else {
                        tvPayTime.setText("支付剩余时间：00:0" + minute + ":" + second);

                    }
                } else {
                    second--;
                    // Seconds under 10 and minutes under 10 each get a leading zero, e.g. minute 5
                    // and second 7 show "00:05:07".
                    if (second >= 10) {
                        if (minute >= 10) {
                            tvPayTime.setText("支付剩余时间：00:" + minute + ":" + second);
                        } else {
                            tvPayTime.setText("支付剩余时间：00:0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            tvPayTime.setText("支付剩余时间：00:" + minute + ":0" + second);

                        } else {
                            tvPayTime.setText("支付剩余时间：00:0" + minute + ":0" + second);
                        }
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order id and amount arrive as strings under these two intent keys; amount is shown
        // as given and passed on to the result screen.
        orderId = getIntent().getStringExtra("push_for_string");
        amount = getIntent().getStringExtra("push_for_string_two");
        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        tvPayText = (TextView) findViewById(R.id.tv_pay_text);
        tvPayAmount = (TextView) findViewById(R.id.tv_pay_amount);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvMyAmount = (TextView) findViewById(R.id.tv_my_amount);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        commonHeadTitle.setText("收银台");
        tvAmount.setText("余额支付：" + amount);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // PayType is read at tap time, so the choice follows the most recent user-info response.
        tvAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayType != 0) {
                    payDialog();
                } else {
                    RouterActivity.pushPayPwdActivity(mContext);
                }
            }
        });
        tvPayAmount.setText("¥" + amount);

        // The task runs on the Timer's background thread and only posts a message; every view
        // change happens in the Handler.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0x0;
                handler.sendMessage(msg);
            }
        };
        timer = new Timer();
        // Zero delay and a 1000 ms period, so the first tick is immediate and then one tick
        // follows each second.
        timer.schedule(timerTask, 0, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is fetched again on every resume, so coming back from the pay-password page
        // refreshes PayType.
        mPresenter.getUserInfo();
    }

    @Override
    public void payment() {
        ToastUtil.l("支付成功");
        // The paid amount string goes on to the result screen for display.
        RouterActivity.pushPaymentActivity(mContext, amount);
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean.DataDTO data) {
        // A nonzero status makes the balance tap open the password dialog; zero sends it to the
        // pay-password page.
        PayType = data.payPasswordStatus;

    }

    private void payDialog() {
        final PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pwd) {
                // The typed password goes into the request bean as entered, paired with the order
                // id from the intent.
                OrderPayBean bean = new OrderPayBean();
                bean.orderId = orderId;
                bean.payPassword = pwd;
                mPresenter.payment(bean);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forget only closes the dialog, the same as the close button; nothing else is
                // started.
                dialog.dismiss();
            }
        });
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no more ticks are scheduled for a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        minute = -1;
        second = -1;
        super.onDestroy();
    }
}
