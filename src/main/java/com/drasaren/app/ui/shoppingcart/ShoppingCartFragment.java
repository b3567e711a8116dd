/*
 * Shows the cart as an expandable list of shop groups, plus a bottom bar with the total and a
 * settle button, driven by ShoppingCartPresenter. onResume resets the select-all image and
 * requests the cart. getCartList then refills mListGoods, records the first group's shopId, builds
 * a new adapter and expands every group. The adapter reports through OnShoppingCartChangeListener:
 * totals refresh the bottom bar and empty state, while update, delete and confirm actions go to
 * the presenter. A successful update or delete reloads the whole cart, and a confirmed order opens
 * the order screen.
 */
package com.drasaren.app.ui.shoppingcart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.adapter.MyExpandableListAdapter;
import com.drasaren.app.adapter.OnShoppingCartChangeListener;
import com.drasaren.app.base.core.BaseFragment;
import com.drasaren.app.bean.CartDeleteBean;
import com.drasaren.app.bean.CartUpdateBean;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.bean.ShoppingBean;
import com.drasaren.app.bean.ShoppingUpdateBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.ui.shoppingcart.presenter.ShoppingCartPresenter;
import com.drasaren.app.ui.shoppingcart.view.ShoppingCartView;
import com.drasaren.app.util.DoubleUtils;
import com.drasaren.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生android
 */

public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter> implements ShoppingCartView {

    /**
     * One list instance is kept for the fragment's lifetime; getCartList clears and refills it in
     * place, and the adapter receives it through setList.
     */
    private List<ShoppingBean.DataDTO.ListDTO> mListGoods = new ArrayList<>();
    private String allAmount;
    private String allCloudOffse;
    private MyExpandableListAdapter adapter;
    private String listgoods = "null";
    /**
     * Only the first group's shop id is kept, so confirming an order sends a note for that single
     * shop even when several shops are listed.
     */
    private int shopId;
    private RelativeLayout shopping_ll;
    private RelativeLayout head_common_ll;
    private ImageView back;
    private TextView common_head_title;
    private TextView common_head_right_txt;
    private View view4;
    private RelativeLayout rlShoppingCartEmpty;
    private RelativeLayout rlBottomBar;
    private TextView textView;
    private ExpandableListView expandableListView;
    private ImageView ivSelectAll;
    private TextView tvCountMoney;
    private TextView btnSettle;

    @Override
    public ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter();
    }

    private void setAdapter() {
        // Runs on every cart load, so each reload replaces the list view's adapter and its
        // listener with new ones.
        adapter = new MyExpandableListAdapter(mContext);
        expandableListView.setAdapter(adapter);
        adapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String allCount, String allMoney) {
                // 更新底部栏数据
                if (mListGoods.size() == 0) {
                    // Emptiness is judged from the group list, not from allCount, so a cart with
                    // groups but nothing selected still shows the list and bottom bar.
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }
                // Unparseable text falls back to 0, and negative totals are clamped to 0. Example:
                // "7.5" is shown as "合计：7.50 ".
                double totalPrice = DoubleUtils.parseDouble(allMoney, 0);
                if (totalPrice <= 0) {
                    totalPrice = 0;
                }
                tvCountMoney.setText(String.format("合计：%.2f ", totalPrice));
                btnSettle.setText(String.format(getResources().getString(R.string.count_goods), allCount));
            }

            @Override
            public void onSelectItem(boolean isSelectAll) {
                ShoppingCartBiz.checkItem(isSelectAll, ivSelectAll);
            }

            @Override
            public void confim() {
                // The order request carries fixed fromCart and addressId values and one note entry
                // with an empty text for shopId.
                ConfirmOrderBean bean = new ConfirmOrderBean();
                bean.fromCart = 2;
                bean.addressId = 0;
                List<ConfirmOrderBean.NotesDTO> notes = new ArrayList<>();
                ConfirmOrderBean.NotesDTO notesDTO = new ConfirmOrderBean.NotesDTO();
                notesDTO.shopId = shopId;
                notesDTO.userNote = "";
                notes.add(notesDTO);
                bean.notes = notes;
                mPresenter.confirmOrder(bean);
            }

            @Override
            public void cartUpdate(CartUpdateBean bean) {
                mPresenter.shoppingCartUpdate(bean);
            }

            @Override
            public void deleteCart(CartDeleteBean bean) {
                mPresenter.deleteCart(bean);
            }
        });
        // 设置全选、全不选按钮事件
        // 直接调用adapter里的自定义接口、内部类等
        if (adapter.getAdapterListener() != null) {
            ivSelectAll.setOnClickListener(adapter.getAdapterListener());
            btnSettle.setOnClickListener(adapter.getAdapterListener());
        }
    }


    public void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            expandableListView.setVisibility(View.GONE);
            rlShoppingCartEmpty.setVisibility(View.VISIBLE);
            rlBottomBar.setVisibility(View.GONE);
        } else {
            expandableListView.setVisibility(View.VISIBLE);
            rlShoppingCartEmpty.setVisibility(View.GONE);
            rlBottomBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        shopping_ll = view.findViewById(R.id.shopping_ll);
        head_common_ll = view.findViewById(R.id.head_common_ll);
        back = view.findViewById(R.id.back);
        common_head_title = view.findViewById(R.id.common_head_title);
        common_head_right_txt = view.findViewById(R.id.common_head_right_txt);
        view4 = view.findViewById(R.id.view4);
        rlShoppingCartEmpty = view.findViewById(R.id.rlShoppingCartEmpty);
        textView = view.findViewById(R.id.textView);
        expandableListView = view.findViewById(R.id.expandableListView);
        rlBottomBar = view.findViewById(R.id.rlBottomBar);
        ivSelectAll = view.findViewById(R.id.ivSelectAll);
        tvCountMoney = view.findViewById(R.id.tvCountMoney);
        btnSettle = view.findViewById(R.id.btnSettle);
        back.setVisibility(View.INVISIBLE);
        common_head_title.setText("购物车");
        // Removing the indicator and consuming every group click keeps groups expanded, since
        // expansion is done only by expandAllGroup.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //返回true，消费点击事件，分组不会被收起
                return true;

            }

        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image is reset to unchecked because the reload that follows replaces the list and
        // its selection flags.
        ivSelectAll.setImageResource(R.mipmap.icon_pay_checkbox);
        // 请求网络获取购物车数据
        mPresenter.getCartList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    private void updateListView() {
        // The data is set and announced before expanding, so that the group positions passed to
        // expandGroup exist in the adapter.
        adapter.setList(mListGoods);
        adapter.notifyDataSetChanged();
        expandAllGroup();
    }

    private void expandAllGroup() {
        for (int i = 0; i < mListGoods.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void getCartList(ShoppingBean.DataDTO data) {
        mListGoods.clear();
        // data.list must not be null, as addAll throws NullPointerException on a null collection.
        mListGoods.addAll(data.list);
        if (mListGoods.size() > 0) {
            shopId = mListGoods.get(0).shopId;
        }
        setAdapter();
        updateListView();
    }

    @Override
    public void confirmOrder(OrderConfirmBean.DataDTO data) {
        // fromCart is overwritten on the returned order data before it is handed to the order
        // screen.
        data.fromCart = 2;
        RouterActivity.pushOrderGoodsActivity(mContext, data);
    }

    @Override
    public void shoppingCartUpdate(ShoppingUpdateBean.DataDTO data) {
        // A successful update reloads the full cart instead of patching the local list, so totals
        // and flags come from the new response.
        ToastUtil.l("更新成功");
        ivSelectAll.setImageResource(R.mipmap.icon_pay_checkbox);
        // 请求网络获取购物车数据
        mPresenter.getCartList();
    }

    @Override
    public void deleteCart() {
        ToastUtil.l("删除成功");
        // As after an update, the select-all image is cleared and the whole cart is fetched again.
        ivSelectAll.setImageResource(R.mipmap.icon_pay_checkbox);
        mPresenter.getCartList();
    }
}
