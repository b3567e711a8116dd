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
 * Outer list for goods specs: one row per attribute, each with a grid of its values. It implements
 * the item adapter's callback so clicks in any grid can be forwarded upward.
 */
public class GoodsSpecAdapter extends BaseAdapter implements GoodsSpecItemsAdapter.CheckInterface{
    private Context context;
    private List<GoodsSpecBean.DataDTO.AttributeListDTO> parameterListBeanList;



    private CheckGoodsInterface checkGoodsInterface;

    public void setCheckGoodsInterface(CheckGoodsInterface checkGoodsInterface){
        this.checkGoodsInterface = checkGoodsInterface;
    }

    public interface CheckGoodsInterface{
        void checkGoodsGroup(int pos, int childPositon, boolean isChecked);

    }

    public GoodsSpecAdapter(Context context, List<GoodsSpecBean.DataDTO.AttributeListDTO> parameterListBeans) {
        this.context = context;
        this.parameterListBeanList = parameterListBeans;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return parameterListBeanList==null ? 0 : parameterListBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns 0, not the attribute, so callers cannot use getItem to read data.
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collect_money, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GoodsSpecBean.DataDTO.AttributeListDTO parameterListBean = parameterListBeanList.get(i);
        holder.tv_spec_name.setText(parameterListBean.name);



        // A new item adapter is built on every getView call, including for recycled views, so
        // selection state must live in the beans rather than in the adapter.
        GoodsSpecItemsAdapter goodsSpecItemsAdapter= new GoodsSpecItemsAdapter(context,parameterListBean.items);
        //接口回调
        goodsSpecItemsAdapter.setCheckInterface(this);

        holder.gv_spec.setAdapter(goodsSpecItemsAdapter);



        return view;
    }
    @Override
    public void checkGroup(int childPosition, boolean isChecked) {
        // The callback only receives the child index, so both position arguments are that index
        // and the listener cannot tell which attribute row was clicked. A listener must be set
        // before any click, or this will throw.
        checkGoodsInterface.checkGoodsGroup(childPosition,childPosition,isChecked);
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
