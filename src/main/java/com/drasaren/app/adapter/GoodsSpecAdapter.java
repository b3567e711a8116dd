/*
 * Builds the goods spec chooser as a list whose rows each show an attribute name above a grid of
 * that attribute's values. Row views are reused through their tags, but every getView call creates
 * a new GoodsSpecItemsAdapter for the row's items and sets it on the grid, so each redraw rebuilds
 * the grid from the current selection flags. A tap in a grid arrives here as an item index and is
 * passed up together with the row index. The outer listener is read only when a tap happens, so it
 * needs to be set before the user can tap.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasaren.app.R;
import com.drasaren.app.bean.GoodsSpecBean;
import com.drasaren.app.widget.NoScrollGridView;

import java.util.List;

/**
 * Outer list for goods specs: one row per attribute, each with a grid of its values. Each grid's
 * clicks are forwarded upward with the row's index.
 */
public class GoodsSpecAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsSpecBean.DataDTO.AttributeListDTO> parameterListBeanList;



    private CheckGoodsInterface checkGoodsInterface;

    public void setCheckGoodsInterface(CheckGoodsInterface checkGoodsInterface){
        this.checkGoodsInterface = checkGoodsInterface;
    }

    public interface CheckGoodsInterface{
        /**
         * pos is the attribute row, childPositon the value's index inside that row, and isChecked
         * is passed through unchanged from the inner grid.
         */
        void checkGoodsGroup(int pos, int childPositon, boolean isChecked);

    }

    public GoodsSpecAdapter(Context context, List<GoodsSpecBean.DataDTO.AttributeListDTO> parameterListBeans) {
        this.context = context;
        this.parameterListBeanList = parameterListBeans;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of failing.
        return parameterListBeanList==null ? 0 : parameterListBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates only when the ListView offers no recycled view; otherwise the holder stored in
        // the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collect_money, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GoodsSpecBean.DataDTO.AttributeListDTO parameterListBean = parameterListBeanList.get(i);
        holder.tv_spec_name.setText(parameterListBean.name);



        // A fresh inner adapter per call means the grid always reflects the items' current flags
        // after notifyDataSetChanged.
        GoodsSpecItemsAdapter goodsSpecItemsAdapter= new GoodsSpecItemsAdapter(context,parameterListBean.items);
        //接口回调
        goodsSpecItemsAdapter.setCheckInterface((position, isChecked) -> checkGoodsInterface.checkGoodsGroup(i, position, isChecked));

        holder.gv_spec.setAdapter(goodsSpecItemsAdapter);



        return view;
    }

    class ViewHolder {
        TextView tv_spec_name;
        NoScrollGridView gv_spec;

        public ViewHolder(View view) {
            tv_spec_name = view.findViewById(R.id.tv_spec_name);
            gv_spec = view.findViewById(R.id.gv_spec);
        }
    }
}
