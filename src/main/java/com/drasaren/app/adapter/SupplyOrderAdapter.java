/*
 * Fills the goods lines of one order in a ListView-style widget using the convertView pattern: a
 * row view is inflated and its child views cached in a ViewHolder tag only when no recycled view
 * is offered, and every call then fills the row from the item at that position.
 * SupplyOrderListAdapter builds one instance per order card and sets it on that card's
 * NoScrollListView.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.bean.SurceOrderBean;
import com.drasaren.app.util.GlideUtils;

import java.util.List;

public class SupplyOrderAdapter extends BaseAdapter {
    private Context context;
    private List<SurceOrderBean.DataDTO.ListDTO.ItemsDTO> goodsListBeen;

    public SupplyOrderAdapter(Context context, List<SurceOrderBean.DataDTO.ListDTO.ItemsDTO> goodsListBeen) {
        this.context = context;
        this.goodsListBeen = goodsListBeen;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no lines instead of failing.
        return goodsListBeen == null ? 0 : goodsListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; an out-of-range position fails inside the list lookup.
        return goodsListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies the line only within the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a freshly inflated view gets a new holder and tag; a recycled view already carries
        // the holder stored by setTag, so the cast below relies on every view passed back having
        // come from this method.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_surce_ordergoods, null);
            holder = new ViewHolder();
            holder.surce_order_image = convertView.findViewById(R.id.surce_order_image);
            holder.surce_order_title = convertView.findViewById(R.id.surce_order_title);
            holder.surce_order_specification = convertView.findViewById(R.id.surce_order_specification);
            holder.surce_order_price = convertView.findViewById(R.id.surce_order_price);
            holder.surce_order__number = convertView.findViewById(R.id.surce_order__number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled views alike and overwrites every field, so nothing
        // from a previously shown item remains.
        SurceOrderBean.DataDTO.ListDTO.ItemsDTO goodsListBean = goodsListBeen.get(position);
        GlideUtils.ImageLoad(context, holder.surce_order_image, goodsListBean.leftIcon);
        holder.surce_order_title.setText(goodsListBean.title);
        holder.surce_order_specification.setText(goodsListBean.skuText);
        holder.surce_order_price.setText(goodsListBean.priceText);
        holder.surce_order__number.setText(goodsListBean.quantityText);
        return convertView;
    }

    class ViewHolder {
        ImageView surce_order_image;
        TextView surce_order_title, surce_order_specification, surce_order_price, surce_order__number;
    }
}
