/*
 * Supplies a list widget with order line items, one inflated row per item showing its icon, title,
 * specification, price and quantity text. Rows are recycled: a ViewHolder with the row's child
 * views is stored as the row's tag when the row is first inflated. Later calls reuse those cached
 * views and only rebind the data.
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
import com.drasaren.app.bean.OrderDetailBean;
import com.drasaren.app.util.GlideUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailBean.DataDTO.ItemsDTO>goodsListBeen;

    public OrderDetailAdapter(Context context,List<OrderDetailBean.DataDTO.ItemsDTO> goodsListBeen) {
        this.context = context;
        this.goodsListBeen=goodsListBeen;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget asks for no positions.
        return goodsListBeen == null ? 0 : goodsListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row is available, so a new row is inflated and its child views are looked up
        // once and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_surce_ordergoods, null);
            holder = new ViewHolder();
            holder.surce_order_image = (ImageView) convertView.findViewById(R.id.surce_order_image);
            holder.surce_order_title = (TextView) convertView.findViewById(R.id.surce_order_title);
            holder.surce_order_specification= (TextView) convertView.findViewById(R.id.surce_order_specification);
            holder.surce_order_price= (TextView) convertView.findViewById(R.id.surce_order_price);
            holder.surce_order__number= (TextView) convertView.findViewById(R.id.surce_order__number);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows an earlier item. Every field is set again below, so none
            // of that item's content remains.
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailBean.DataDTO.ItemsDTO goodsListBean =  goodsListBeen.get(position);
        GlideUtils.ImageLoad(context, holder.surce_order_image, goodsListBean.leftIcon);
        holder.surce_order_title.setText(goodsListBean.title);
        holder.surce_order_specification.setText( goodsListBean.skuText);
        holder.surce_order_price.setText(goodsListBean.priceText);
        holder.surce_order__number.setText(goodsListBean.quantityText);
        return convertView;
    }

    /**
     * Holds the row's child views so that they are not looked up again on each bind.
     */
    class ViewHolder {
        ImageView  surce_order_image;
        TextView surce_order_title;
        TextView surce_order_specification;
        TextView surce_order_price;
        TextView surce_order__number;
    }
}
