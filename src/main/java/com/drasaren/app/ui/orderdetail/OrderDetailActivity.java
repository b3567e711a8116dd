/*
 * Shows one order's details and its actions. The order id comes from the "push_for_int" extra and
 * is requested at once; every view is filled when the presenter calls getOrderDetail. Up to two
 * server-supplied button labels go onto the right and left text buttons, and clicks are dispatched
 * by the label text. Pay opens the cashier directly, while the other handled labels open a
 * CurrentDialog whose confirm reaches define, which calls the matching presenter action. The
 * complete, cancel and delete callbacks each close the screen.
 */
package com.drasaren.app.ui.orderdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.adapter.OrderDetailAdapter;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.OrderDetailBean;
import com.drasaren.app.dialog.CurrentDialog;
import com.drasaren.app.dialog.DialogInterface;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.orderdetail.presenter.OrderDetailPresenter;
import com.drasaren.app.ui.orderdetail.view.OrderDetailView;
import com.drasaren.app.widget.NoScrollListView;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView, DialogInterface {
    private LinearLayout orderdetailLl;
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private TextView tvState;
    private LinearLayout expressLl, honorLl;
    private TextView tvExpressName;
    private TextView tvCopy;
    private TextView userName;
    private TextView userAddress;
    private NoScrollListView nolvShopping;
    private TextView shoppingAmount;
    private TextView tvFreight;
    private TextView tvIntagle;
    private LinearLayout expressInformation;
    private TextView tvInformationName;
    private TextView tvInformationTime;
    private TextView tvExpressNumber;
    private TextView tvHonor;
    private TextView tvOrderAmount;
    private LinearLayout functionLl;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tv_express_time;
    private int orderDetailId;
    private TextView tvOrderSn;
    private TextView creationTime;
    private LinearLayout orderdetailLogistics;
    private TextView tvActual;
    private TextView tvOrder;
    private CurrentDialog currentDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing; the request is still made with that id.
        orderDetailId = getIntent().getIntExtra("push_for_int", 0);
        orderdetailLl = (LinearLayout) findViewById(R.id.orderdetail_ll);
        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        tv_express_time = (TextView) findViewById(R.id.tv_express_time);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        tvState = (TextView) findViewById(R.id.tv_state);
        expressLl = (LinearLayout) findViewById(R.id.express_ll);
        tvExpressName = (TextView) findViewById(R.id.tv_express_name);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        userName = (TextView) findViewById(R.id.user_name);
        userAddress = (TextView) findViewById(R.id.user_address);
        nolvShopping = (NoScrollListView) findViewById(R.id.nolv_shopping);
        shoppingAmount = (TextView) findViewById(R.id.shopping_amount);
        tvFreight = (TextView) findViewById(R.id.tv_freight);
        tvIntagle = (TextView) findViewById(R.id.tv_intagle);
        honorLl = (LinearLayout) findViewById(R.id.honor_ll);
        tvHonor = (TextView) findViewById(R.id.tv_honor);
        tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        functionLl = (LinearLayout) findViewById(R.id.function_ll);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Nothing but the back button works until the detail arrives in getOrderDetail.
        mPresenter.getOrderDetail(orderDetailId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void getOrderDetail(OrderDetailBean.DataDTO dataDTO) {
        tvState.setText(dataDTO.statusText);
        // The express block is hidden only for this payment status text; for other statuses it
        // keeps its layout visibility.
        if (dataDTO.paymentStatusText.equals("待支付")){
            expressLl.setVisibility(View.GONE);
        }
        userName.setText(dataDTO.address.contact);
        userAddress.setText(dataDTO.address.address);
        shoppingAmount.setText(dataDTO.summaryPriceText);
        // tvFreight receives the order number and tvIntagle the creation time.
        tvFreight.setText(dataDTO.orderNo);
        tvIntagle.setText(dataDTO.createTime);
        tv_express_time.setText(dataDTO.paymentSuccessTime);
        // The expense list must hold at least three entries; the third one's leftText is shown.
        tvHonor.setText(dataDTO.expenseItems.get(2).leftText);
        // The first button goes to the right view and the second to the left. With one button the
        // left view is hidden; with zero or three or more, both keep their layout text.
        if(dataDTO.buttons.size() == 1) {
            tvRight.setText(dataDTO.buttons.get(0).name);
            tvLeft.setVisibility(View.GONE);
        }else if(dataDTO.buttons.size() == 2){
            tvRight.setText(dataDTO.buttons.get(0).name);
            tvLeft.setText(dataDTO.buttons.get(1).name);
        }
        // Dispatches on the label currently shown, so the behaviour follows the server's button
        // names.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvRight.getText().toString().equals("立即付款")){
                    // Pay skips the dialog and passes the order id and price text to the cashier.
                    RouterActivity.pushCashierActivity(mContext,"" + dataDTO.id,dataDTO.summaryPriceText);
                }else if (tvRight.getText().toString().equals("确认收货")){
                    dialog("是否确认收货");
                }else if (tvRight.getText().toString().equals("再次购买")){

                }
            }
        });
        // Cancel and delete both go through a confirmation dialog whose message later selects the
        // action in define.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvLeft.getText().toString().equals("取消订单")){
                    dialog("是否取消订单？");
                }else if (tvLeft.getText().toString().equals("删除订单")){
                    dialog("是否删除订单？");
                }else if (tvLeft.getText().toString().equals("查看物流")){

                }
            }
        });

        // A new adapter is built for every detail response, replacing any earlier list.
        OrderDetailAdapter adapter = new OrderDetailAdapter(mContext,dataDTO.items);
        nolvShopping.setAdapter(adapter);
    }

    /**
     * Each call builds a new dialog and keeps only the latest in currentDialog; confirming reports
     * the dialog's message to define.
     */
    private void dialog(String content) {
        currentDialog = new CurrentDialog(mContext,content);
        currentDialog.show();
        currentDialog.setDialogInterface(this);
    }

    /**
     * Success callbacks for the three order actions; each closes the detail screen.
     */
    @Override
    public void completeOrder() {
        finish();
    }

    @Override
    public void cancelOrder() {
        finish();
    }

    @Override
    public void deleteOrder() {
        finish();
    }

    /**
     * Confirm callback of the dialog; the action follows the confirmed dialog's message.
     */
    @Override
    public void define(String content) {
        // The action depends on which substring the confirmed message contains: "是否确认收货" leads to
        // completeOrder, "是否取消订单？" to cancelOrder and "是否删除订单？" to deleteOrder. A message
        // containing none of these does nothing.
        if (!content.contains("立即付款")){
            if (content.contains("确认收货")){
                mPresenter.completeOrder(orderDetailId);
            }else if (!content.contains("再次购买")){
                if (content.contains("取消订单")){
                    mPresenter.cancelOrder(orderDetailId);
                }else if (content.contains("删除订单")){
                    mPresenter.deleteOrder(orderDetailId);
                }else if (content.contains("查看物流")){

                }
            }
        }
    }
}
