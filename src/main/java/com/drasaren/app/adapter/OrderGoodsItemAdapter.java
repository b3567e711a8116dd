/*
 * Lists the goods of one shop inside a row of OrderGoodsAdapter, each item showing an image loaded
 * through GlideUtils plus the title, SKU, price and quantity texts exactly as the bean supplies
 * them. It only displays data and keeps no selection or click state; the outer adapter creates a
 * new instance for each shop row it binds.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.bean.OrderConfirmBean;
import com.drasaren.app.util.GlideUtils;

import java.util.List;

public class OrderGoodsItemAdapter extends RecyclerView.Adapter<OrderGoodsItemAdapter.MyViewHolder> {
    /**
     * Held by reference; the outer adapter passes a shop's items list straight in.
     */
    private List<OrderConfirmBean.DataDTO.ItemsDTO.ItemsDtos> arrayList;
    private Context context;

    public OrderGoodsItemAdapter(Context context, List<OrderConfirmBean.DataDTO.ItemsDTO.ItemsDtos> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the nested list's layout parameters are not applied to the
        // item root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private int height;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GlideUtils.ImageLoad(context,holder.surce_order_image,arrayList.get(position).leftIcon);
        // Every text is set from a ready-formatted string; no price or quantity arithmetic happens
        // here.
        holder.surce_order_title.setText(arrayList.get(position).title);
        holder.surce_order_specification.setText(arrayList.get(position).skuText);
        holder.surce_order_price.setText(arrayList.get(position).priceText);
        holder.surce_order_number.setText(arrayList.get(position).quantityText);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero items.
        return arrayList == null || arrayList.size() == 0 ? 0 : arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not tied to the goods item itself.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView surce_order_image;
        TextView surce_order_title, surce_order_specification, surce_order_price, surce_order_number;

        /**
         * Child views are looked up once per inflated view and reused on every later bind of this
         * holder.
         */
        public MyViewHolder(View view) {
            super(view);
            surce_order_image = (ImageView) view.findViewById(R.id.surce_order_image);
            surce_order_title = (TextView) view.findViewById(R.id.surce_order_title);
            surce_order_specification = (TextView) view.findViewById(R.id.surce_order_specification);
            surce_order_price = (TextView) view.findViewById(R.id.surce_order_price);
            surce_order_number = (TextView) view.findViewById(R.id.surce_order_number);

        }
    }
}
