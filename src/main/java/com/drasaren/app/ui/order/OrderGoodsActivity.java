/*
 * Drives the order confirmation screen from an OrderConfirmBean.DataDTO carried in the launching
 * intent. The initial address comes from that data, and a new one can come back from
 * AddressActivity through onActivityResult; either way its id lands in addressId. A
 * ConfirmOrderBean is filled at buy time and sent through OrderGoodsPresenter; the goods adapter
 * may swap that bean through noteGroup beforehand. A successful submit opens the cashier screen.
 */
package com.drasaren.app.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.adapter.OrderGoodsAdapter;
import com.drasaren.app.base.core.BaseActivity;
import com.drasaren.app.bean.CityPutBean;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.bean.SubmitOrderBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.address.AddressActivity;
import com.drasaren.app.ui.order.presenter.OrderGoodsPresenter;
import com.drasaren.app.ui.order.view.OrderGoodsView;
import com.drasaren.app.util.StartActivityHelper;
import com.drasaren.app.util.ToastUtil;

/**
 * Order confirmation screen: lists the goods passed in the intent, lets the user pick an address
 * and submits the order: buy now's one goods, or the cart's selected lines.
 */
public class OrderGoodsActivity extends BaseActivity<OrderGoodsPresenter> implements OrderGoodsView, OrderGoodsAdapter.OrderNoteInterface {
    private RelativeLayout headCommonLl;
    private ImageView back;
    private TextView commonHeadTitle;
    private TextView commonHeadRightTxt;
    private LinearLayout llAddress;
    private LinearLayout llNoAddress;
    private LinearLayout ll_address_have;
    private RecyclerView mrecyclerview;
    private LinearLayout layoutBottom;
    private TextView tvBuy;
    private TextView tv_all_price;
    private TextView tvOrderName;
    private TextView tvOrderAddress;
    private GridLayoutManager layoutManager;
    private OrderConfirmBean.DataDTO orderConfirmData;
    /**
     * Id of the chosen address; 0 means none and makes the buy button refuse to submit. Set from
     * the confirmation data or from the picker's townCode.
     */
    private int addressId = 0;
    /**
     * These six fields are filled only from the address picker result and are used only to build
     * the shown contact and address text.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String phone;
    private String name;
    private String details;
    /**
     * Request body; created in initView and possibly replaced by the adapter, it gets address,
     * origin and goods fields only when buy is pressed.
     */
    private ConfirmOrderBean confirmOrderGoodsBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        // May be null; then the list, address, price and picker listeners are all skipped.
        orderConfirmData = (OrderConfirmBean.DataDTO) StartActivityHelper.getSerializable(getIntent());

        headCommonLl = (RelativeLayout) findViewById(R.id.head_common_ll);
        back = (ImageView) findViewById(R.id.back);
        commonHeadTitle = (TextView) findViewById(R.id.common_head_title);
        commonHeadRightTxt = (TextView) findViewById(R.id.common_head_right_txt);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        llNoAddress = (LinearLayout) findViewById(R.id.ll_no_address);
        ll_address_have = (LinearLayout) findViewById(R.id.ll_address_have);
        mrecyclerview = (RecyclerView) findViewById(R.id.mrecyclerview);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        tvBuy = (TextView) findViewById(R.id.tv_buy);
        tv_all_price = (TextView) findViewById(R.id.tv_all_price);
        tvOrderName = (TextView) findViewById(R.id.tv_order_name);
        tvOrderAddress = (TextView) findViewById(R.id.tv_order_address);

        commonHeadTitle.setText("确认订单");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (orderConfirmData != null) {
            // The adapter receives the groups, each holding its own item list; a one-column grid
            // lays them out as a plain vertical list.
            OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext,orderConfirmData.items);
            layoutManager = new GridLayoutManager(mContext, 1);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mrecyclerview.setLayoutManager(layoutManager);
            adapter.setNoteOrderInterface(this);
            mrecyclerview.setHasFixedSize(true);
            mrecyclerview.setAdapter(adapter);
            // A present address with empty text counts as missing: the "no address" row is shown
            // and addressId stays 0.
            if(orderConfirmData.address == null || orderConfirmData.address.address.length() == 0){
                llNoAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }else {
                llNoAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                tvOrderName.setText(orderConfirmData.address.contact);
                tvOrderAddress.setText(orderConfirmData.address.address);
                addressId = orderConfirmData.address.id;
            }
            tv_all_price.setText("总金额：¥" +orderConfirmData.summaryPrice);
            // A fresh bean per screen; noteGroup may replace it before submit.
            confirmOrderGoodsBean = new ConfirmOrderBean();
            llNoAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AddressActivity.class);
                    // Request code 4; the result handler checks only the result code, not this
                    // value.
                    startActivityForResult(intent,4);
                }
            });
            ll_address_have.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Same picker as the no-address row, but launched with extra "type" = 1
                    // because an address is already shown.
                    intent.putExtra("type",1);
                    intent.setClass(mContext, AddressActivity.class);
                    startActivityForResult(intent,4);
                }
            });
        }
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission until an address id is known, from the confirmation data or
                // the picker.
                if (addressId == 0){
                    ToastUtil.l("请选择收货地址");
                    return;
                }
                    // Fields are written into whichever bean is current at click time, so a bean
                    // supplied through noteGroup gets them too.
                    confirmOrderGoodsBean.addressId = addressId;
                // 2 when the confirmation came from the cart (the server then takes the selected
                // cart lines), 0 for buy now, which sends its one goods below.
                confirmOrderGoodsBean.fromCart = orderConfirmData.fromCart;
                // Both lists must be non-empty or goods, spec and quantity stay unset.
                if(orderConfirmData.items.size() > 0 && orderConfirmData.items.get(0).items.size() > 0){
                    // Only the first item of the first group is copied; with two groups of three
                    // items each, five items contribute nothing to these fields.
                    confirmOrderGoodsBean.goodsId = orderConfirmData.items.get(0).items.get(0).goodsId;
                    confirmOrderGoodsBean.specId = orderConfirmData.items.get(0).items.get(0).specId;
                    confirmOrderGoodsBean.quantity = orderConfirmData.items.get(0).items.get(0).quantity;
                }
                    // The response arrives in submitOrder on success.
                    mPresenter.submitOrder(confirmOrderGoodsBean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gooda_order;
    }

    @Override
    public OrderGoodsPresenter createPresenter() {
        return new OrderGoodsPresenter();
    }

    @Override
    public void noteGroup(ConfirmOrderBean confirmOrderGoodsBean) {
        // Replaces the whole request bean; anything set on the old one before the next buy click
        // is lost, but buy refills address, origin and goods.
        this.confirmOrderGoodsBean = confirmOrderGoodsBean;
    }

    @Override
    public void submitOrder(SubmitOrderBean.DataDTO dataDTO) {
        // The numeric business id is turned into a string by concatenation before being passed
        // with the amount text.
        RouterActivity.pushCashierActivity(mContext,dataDTO.businessId + "",dataDTO.amountText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, and data is expected to carry a CityPutBean under the
        // "type" extra.
        if (resultCode == 1){
            CityPutBean cityPutBean = (CityPutBean) data.getExtras().getSerializable("type");
            // The picker's townCode is what is sent as addressId.
            addressId  = cityPutBean.townCode;
            provinceName = cityPutBean.provinceName;
            cityName = cityPutBean.cityName;
            countyName = cityPutBean.countyName;
            phone = cityPutBean.phone;
            name = cityPutBean.name;
            details = cityPutBean.details;
            llNoAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            // Name and phone are joined by two spaces; the address parts are joined with no
            // separator, e.g. "A", "B", "C", "D" give "ABCD".
            tvOrderName.setText(name + "  " + phone);
            tvOrderAddress.setText(provinceName + cityName + countyName + details);
        }
    }
}
