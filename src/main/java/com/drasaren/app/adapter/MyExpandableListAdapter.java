/*
 * setList takes the shops and sets each shop's checkbox from its items. After that, each click
 * handler edits the beans in place through ShoppingCartBiz, then redraws through
 * notifyDataSetChanged, which also reports the totals. Selection and quantity handlers then hand
 * the changed items to the listener as a CartUpdateBean. The beans are the only shared state:
 * group and child views read their flags and quantities on every redraw. Deleting only asks the
 * listener; the adapter itself never removes an item.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.bean.CartDeleteBean;
import com.drasaren.app.bean.CartUpdateBean;
import com.drasaren.app.bean.ShoppingBean;
import com.drasaren.app.databinding.ItemElvChildTestBinding;
import com.drasaren.app.databinding.ItemElvGroupTestBinding;
import com.drasaren.app.ui.shoppingcart.ShoppingCartBiz;
import com.drasaren.app.util.GlideUtils;
import com.drasaren.app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购物车列表：店铺为分组，商品为子项。选中状态和数量的变化通过 OnShoppingCartChangeListener
 * 交给页面，并以 cartUpdate 同步到服务器，结算时服务器按已选中的商品下单。
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Starts empty so the counts and getGroupCount work before setList; after setList it is the
     * caller's list itself, so changes the caller makes to it show on the next redraw.
     */
    private List<ShoppingBean.DataDTO.ListDTO> mListGoods = new ArrayList<>();
    private OnShoppingCartChangeListener mChangeListener;
    /**
     * Cached result of isAllSelected; it is handed to ShoppingCartBiz.selectAll on the select-all
     * click and reported through onSelectItem.
     */
    private boolean isSelectAll = false;

    public MyExpandableListAdapter(Context context) {
        mContext = context;
    }

    public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * Keeps the caller's list. Items show the server's selected flag; a shop is checked when any of
     * its items is, as ShoppingCartBiz.selectOne decides it.
     */
    public void setList(List<ShoppingBean.DataDTO.ListDTO> list) {
        mListGoods = list;
        for (ShoppingBean.DataDTO.ListDTO group : mListGoods) {
            boolean groupSelected = false;
            for (ShoppingBean.DataDTO.ListDTO.ItemsDTO item : group.items) {
                // The OR keeps the shop on once one item turned it on, e.g. item flags false,
                // true, false end as true.
                groupSelected = groupSelected || item.isChildSelected();
            }
            group.setGroupSelected(groupSelected);
        }
        // setList itself never calls notifyDataSetChanged or cartUpdate; it only reports the
        // all-selected state.
        isSelectAll = isAllSelected();
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
        }
    }

    /**
     * 全选、结算按钮的点击事件
     */
    public View.OnClickListener getAdapterListener() {
        return adapterListener;
    }

    private final View.OnClickListener adapterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivSelectAll:
                    // selectAll gets the current state and the button to redraw. Every item of
                    // every shop is then sent, since any of them may have changed, and
                    // selectionChanged recomputes isSelectAll from the items.
                    isSelectAll = ShoppingCartBiz.selectAll(mListGoods, isSelectAll, (ImageView) v);
                    List<ShoppingBean.DataDTO.ListDTO.ItemsDTO> all = new ArrayList<>();
                    for (ShoppingBean.DataDTO.ListDTO group : mListGoods) {
                        all.addAll(group.items);
                    }
                    selectionChanged(all);
                    break;
                case R.id.btnSettle:
                    // Settling does nothing unless at least one item is selected and a listener is
                    // set.
                    if (ShoppingCartBiz.hasSelectedGoods(mListGoods) && mChangeListener != null) {
                        mChangeListener.confim();
                    }
                    break;
            }
        }
    };

    /**
     * Also reports the selected count and money, so the bottom bar and the empty view follow every
     * change.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mChangeListener != null) {
            // Recomputed from the beans on every redraw, so the totals follow in-place edits made
            // by any handler.
            String[] counts = ShoppingCartBiz.getShoppingCount(mListGoods);
            mChangeListener.onDataChange(counts[0], counts[1]);
        }
    }

    /**
     * Any unselected item ends the scan with false. With no shops the result is false, while shops
     * whose item lists are all empty give true.
     */
    private boolean isAllSelected() {
        for (ShoppingBean.DataDTO.ListDTO group : mListGoods) {
            for (ShoppingBean.DataDTO.ListDTO.ItemsDTO item : group.items) {
                if (!item.isChildSelected()) {
                    return false;
                }
            }
        }
        return !mListGoods.isEmpty();
    }

    /**
     * Shared tail of every selection click. isSelectAll is recomputed before onSelectItem reports
     * it, and the redraw sends the new counts first. An empty list, from a shop with no items,
     * still redraws and reports but sends no request.
     */
    private void selectionChanged(List<ShoppingBean.DataDTO.ListDTO.ItemsDTO> changed) {
        isSelectAll = isAllSelected();
        notifyDataSetChanged();
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAll);
            if (!changed.isEmpty()) {
                mChangeListener.cartUpdate(cartUpdateBean(changed));
            }
        }
    }

    /**
     * Reads the items' current state, so it must run after flags or quantities changed. E.g. a
     * selected item with id 7 and quantity 2 becomes cartId 7, quantity 2, selected 1.
     */
    private CartUpdateBean cartUpdateBean(List<ShoppingBean.DataDTO.ListDTO.ItemsDTO> items) {
        CartUpdateBean bean = new CartUpdateBean();
        bean.items = new ArrayList<>();
        for (ShoppingBean.DataDTO.ListDTO.ItemsDTO item : items) {
            CartUpdateBean.ItemsDTO itemsDTO = new CartUpdateBean.ItemsDTO();
            itemsDTO.cartId = item.id;
            itemsDTO.quantity = item.quantity;
            itemsDTO.selected = item.isChildSelected() ? 1 : 0;
            bean.items.add(itemsDTO);
        }
        return bean;
    }

    private void changeNum(boolean isAdd, ShoppingBean.DataDTO.ListDTO.ItemsDTO item, TextView tvNum) {
        // Kept to tell whether addOrReduceGoodsNum changed anything; if the quantity stays the
        // same, nothing is redrawn or sent.
        int oldQuantity = item.quantity;
        // 每种商品最少一件
        ShoppingCartBiz.addOrReduceGoodsNum(isAdd, item, tvNum);
        if (item.quantity != oldQuantity) {
            notifyDataSetChanged();
            if (mChangeListener != null) {
                // Only this item's new quantity and its selected flag go to the server.
                mChangeListener.cartUpdate(cartUpdateBean(Collections.singletonList(item)));
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mListGoods.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mListGoods.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListGoods.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListGoods.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemElvGroupTestBinding binding;
        // The binding rides in the view's tag, so a recycled row skips inflation and lookups.
        if (convertView == null) {
            binding = ItemElvGroupTestBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemElvGroupTestBinding) convertView.getTag();
        }
        final ShoppingBean.DataDTO.ListDTO group = mListGoods.get(groupPosition);
        binding.tvShopNameGroup.setText(group.shopName);
        ShoppingCartBiz.checkItem(group.isGroupSelected(), binding.ivCheckGroup);
        binding.tvEdit.setText(group.isEditing() ? "完成" : "编辑");
        // Listeners are set again on every bind, so the captured position and group match the
        // row's current contents.
        binding.ivCheckGroup.setOnClickListener(v -> {
            ShoppingCartBiz.selectGroup(mListGoods, groupPosition);
            // Every item of the shop is sent, because selecting a shop may flip all of them.
            selectionChanged(group.items);
        });
        // 编辑状态下商品显示数量加减和删除
        binding.tvEdit.setOnClickListener(v -> {
            group.setEditing(!group.isEditing());
            // The shop's flag is copied to each item, because getChildView reads the item's own
            // editing flag to pick its layout.
            for (ShoppingBean.DataDTO.ListDTO.ItemsDTO item : group.items) {
                item.setEditing(group.isEditing());
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ItemElvChildTestBinding binding;
        if (convertView == null) {
            binding = ItemElvChildTestBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemElvChildTestBinding) convertView.getTag();
        }
        final ShoppingBean.DataDTO.ListDTO.ItemsDTO item = mListGoods.get(groupPosition).items.get(childPosition);
        GlideUtils.ImageLoad(mContext, binding.ivGoods, item.goodsCoverUrl);
        binding.tvItemChild.setText(item.goodsName);
        binding.tvGoodsParam.setText(item.specKeyName);
        binding.tvPriceNew.setText(String.format("¥%s", StringUtils.toDecimalString2(item.price)));
        // For a quantity of 2, tvNum shows "x2" and tvNum2 the bare "2"; changeNum is handed
        // tvNum2.
        binding.tvNum.setText("x" + item.quantity);
        binding.tvNum2.setText(item.quantity + "");
        ShoppingCartBiz.checkItem(item.isChildSelected(), binding.ivCheckGood);
        // Editing hides the info block and shows the edit block, and the reverse when editing
        // ends.
        binding.llGoodInfo.setVisibility(item.isEditing() ? View.GONE : View.VISIBLE);
        binding.rlEditStatus.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        binding.ivCheckGood.setOnClickListener(v -> {
            ShoppingCartBiz.selectOne(mListGoods, groupPosition, childPosition);
            selectionChanged(Collections.singletonList(item));
        });
        binding.ivAdd.setOnClickListener(v -> changeNum(true, item, binding.tvNum2));
        binding.ivReduce.setOnClickListener(v -> changeNum(false, item, binding.tvNum2));
        binding.tvDel.setOnClickListener(v -> {
            if (mChangeListener != null) {
                CartDeleteBean bean = new CartDeleteBean();
                bean.cartIds = new ArrayList<>();
                // Only this item's id goes out; mListGoods keeps the item.
                bean.cartIds.add(item.id);
                mChangeListener.deleteCart(bean);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
