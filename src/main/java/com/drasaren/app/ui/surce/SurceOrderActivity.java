/*
 * Shows the user's orders in a tabbed list, loads them through SurceOrderPresenter and acts on
 * order buttons that the list adapter reports back. Data goes from presenter to getOrderList,
 * which refills the shared list and refreshes the adapter. Order actions go the other way: the
 * adapter calls payMent, cancel or deleteOrder, the presenter sends the request, and its success
 * callback either reloads the list or opens the cashier screen. The adapter can also ask for a
 * full reload by sending SHUAXIN to the handler.
 */
package com.drasaren.app.ui.surce;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drasaren.app.R;
import com.drasaren.app.adapter.SupplyOrderListAdapter;
import com.drasaren.app.app.AppManager;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.SubmitOrderBean;
import com.drasaren.app.bean.SurceOrderBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.goods.GoodsActivity;
import com.drasaren.app.ui.order.OrderGoodsActivity;
import com.drasaren.app.ui.surce.presenter.SurceOrderPresenter;
import com.drasaren.app.ui.surce.view.SurceOrderView;
import com.drasaren.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SurceOrderActivity extends BaseActivity<SurceOrderPresenter> implements SurceOrderView, SupplyOrderListAdapter.OnPaysetInterface {


    /**
     * Message code the adapter sends to the handler to ask for a full reload.
     */
    public static final int SHUAXIN = 1;

    /**
     * This list object goes to the adapter's constructor and is only cleared and refilled
     * afterwards, never reassigned.
     */
    private List<SurceOrderBean.DataDTO.ListDTO> listBeenAll = new ArrayList<SurceOrderBean.DataDTO.ListDTO>();
    // 列表适配器通过 SHUAXIN 消息请求刷新订单列表
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHUAXIN:
                    // Clearing and notifying before the new request is sent leaves the list empty
                    // until fresh data arrives, instead of showing the old rows.
                    listBeenAll.clear();
                    orderListAdapter.notifyDataSetChanged();
                    mPresenter.getOrderList();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private SmartRefreshLayout refreshLayout;
    private LinearLayout supplyOrderLl;
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private RadioGroup group;
    private RadioButton deliverGoodsAll;
    private RadioButton deliverGoods;
    private RadioButton sendGoods;
    private RadioButton rbSend;
    private RadioButton rbGot;
    private LinearLayout nothingOrder;
    private XRecyclerView orderListLv;
    private GridLayoutManager linearLayoutManager;
    private SupplyOrderListAdapter orderListAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        supplyOrderLl = findViewById(R.id.supply_order_ll);
        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        group = (RadioGroup) findViewById(R.id.group);
        deliverGoodsAll = (RadioButton) findViewById(R.id.deliver_goods_all);
        deliverGoods = (RadioButton) findViewById(R.id.deliver_goods);
        sendGoods = (RadioButton) findViewById(R.id.send_goods);
        rbSend = findViewById(R.id.rb_send);
        rbGot = findViewById(R.id.rb_got);
        nothingOrder = (LinearLayout) findViewById(R.id.nothing_order);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        orderListLv = (XRecyclerView) findViewById(R.id.order_list_lv);
        // Tab values "0" to "4" select the five radio buttons in order; any other value leaves the
        // group's default check in place.
        String tab = getIntent().getStringExtra("push_for_string");

        // The tab is checked before the change listener is set, so this first check does not start
        // a load; the first load comes from onResume.
        if (tab.equals("0")) {
            //全部订单
            group.check(R.id.deliver_goods_all);
        } else if (tab.equals("1")) {
            group.check(R.id.deliver_goods);
        } else if (tab.equals("2")) {
            group.check(R.id.send_goods);
        } else if (tab.equals("3")) {
            group.check(R.id.rb_send);
        } else if (tab.equals("4")) {
            group.check(R.id.rb_got);
        }

        commonHeadTitle.setText("我的订单");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen along with the goods and order-goods screens through
                // AppManager.
                AppManager.getInstance().killActivity(SurceOrderActivity.class);
                AppManager.getInstance().killActivity(GoodsActivity.class);
                AppManager.getInstance().killActivity(OrderGoodsActivity.class);
            }
        });
        // The adapter gets both the shared list and the handler, which is how it can send SHUAXIN.
        orderListAdapter = new SupplyOrderListAdapter(mContext, listBeenAll, handler);
        linearLayoutManager = new GridLayoutManager(mContext, 1);
        orderListAdapter.setOnPayInterface(this);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        orderListLv.setLayoutManager(linearLayoutManager);
        orderListLv.setHasFixedSize(true);
        orderListLv.setAdapter(orderListAdapter);

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every tab starts the same parameterless request, so switching tabs reloads the
                // full list.
                switch (i) {
                    case R.id.deliver_goods:
                        mPresenter.getOrderList();
                        break;
                    case R.id.deliver_goods_all:
                        mPresenter.getOrderList();

                        break;
                    case R.id.rb_got:
                        mPresenter.getOrderList();

                        break;
                    case R.id.rb_send:
                        mPresenter.getOrderList();

                        break;
                    case R.id.send_goods:
                        mPresenter.getOrderList();

                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings in changes made on other screens, such as a payment
        // done in the cashier screen.
        mPresenter.getOrderList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_surce_order;
    }

    @Override
    public SurceOrderPresenter createPresenter() {
        return new SurceOrderPresenter();
    }

    @Override
    public void getOrderList(SurceOrderBean.DataDTO listBeans) {
        // The presenter never passes a null listBeans, but listBeans.list can still be null or
        // empty; both cases hide the refreshing list, show the empty-order view and show a toast.
        listBeenAll.clear();
        if (listBeans.list == null || listBeans.list.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            nothingOrder.setVisibility(View.VISIBLE);
            ToastUtil.l("暂无订单信息");
        } else {
            listBeenAll.addAll(listBeans.list);
            refreshLayout.setVisibility(View.VISIBLE);
            nothingOrder.setVisibility(View.GONE);
        }
        // The adapter is notified in both branches, so after an empty response it holds no old
        // rows.
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelOrder() {
        ToastUtil.l("取消订单成功");
        // The list is fetched again instead of removing the order locally, so the order statuses
        // shown come from the server.
        mPresenter.getOrderList();
    }

    @Override
    public void deleteOrder() {
        ToastUtil.l("删除订单成功");
        mPresenter.getOrderList();
    }

    @Override
    public void completeOrder() {

    }

    @Override
    public void orderPayment(SubmitOrderBean.DataDTO listBeans) {
        // Opens the cashier screen with the payment result's businessId as a string and its amount
        // text.
        RouterActivity.pushCashierActivity(mContext, listBeans.businessId + "", listBeans.amountText);
    }

    @Override
    public void payMent(int orderId) {
        // Adapter callbacks with an order id just forward to the presenter; the screen updates
        // only in the matching success callback.
        mPresenter.orderPayMent(orderId);
    }

    @Override
    public void cancel(int orderId) {
        mPresenter.cancelOrder(orderId);
    }

    @Override
    public void deleteOrder(int orderId) {
        mPresenter.deleteOrder(orderId);
    }


}
