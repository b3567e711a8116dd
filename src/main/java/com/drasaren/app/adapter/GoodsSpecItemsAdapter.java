/*
 * Shows the values of one spec attribute as grid cells, styling each cell as selected or not from
 * its item's isGroupSelected flag, and reports taps through CheckInterface. No selection is
 * changed here: a tap only reports the cell's position with isChecked set to true. The highlight
 * moves only after whoever handles the callback updates the flags and the grid is redrawn, which
 * GoodsSpecAdapter triggers by building a new instance of this adapter on each row redraw.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drasaren.app.R;
import com.drasaren.app.bean.GoodsSpecBean;

import java.util.List;

public class GoodsSpecItemsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference; null is allowed and counts as zero cells.
     */
    private List<GoodsSpecBean.DataDTO.AttributeListDTO.ItemsDTO> parameterListBeanList;

    public GoodsSpecItemsAdapter(Context context, List<GoodsSpecBean.DataDTO.AttributeListDTO.ItemsDTO> parameterListBeans) {
        this.context = context;
        this.parameterListBeanList = parameterListBeans;
    }

    @Override
    public int getCount() {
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
    /**
     * Set by GoodsSpecAdapter for each row; it is read only inside the click handler.
     */
    private CheckInterface checkInterface;

    public void setCheckInterface(CheckInterface checkInterface){
        this.checkInterface = checkInterface;
    }

    public interface CheckInterface{
        void checkGroup(int position, boolean isChecked);

    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // New cell views are inflated only when the grid has none to recycle.
            view = LayoutInflater.from(context).inflate(R.layout.item_collect_spec, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GoodsSpecBean.DataDTO.AttributeListDTO.ItemsDTO goodSpec = parameterListBeanList.get(position);
        holder.tv_spec_item_name.setText(goodSpec.item);

        // Both branches set background and text color, so a recycled cell never keeps the previous
        // cell's look.
        if (goodSpec.isGroupSelected()) {
            holder.tv_spec_item_name.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_radius_ck));
            holder.tv_spec_item_name.setTextColor(Color.parseColor("#F9301B"));
        } else {
            holder.tv_spec_item_name.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_radius_bg));
            holder.tv_spec_item_name.setTextColor(Color.parseColor("#333333"));
        }

        holder.tv_spec_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Always reports true; deselecting or switching values is left to the receiver.
                checkInterface.checkGroup(position, true);


            }
        });

        return view;
    }

    /**
     * Caches the single text view per cell to avoid repeated lookups.
     */
    class ViewHolder {
        TextView tv_spec_item_name;

        public ViewHolder(View view) {
            tv_spec_item_name = view.findViewById(R.id.tv_spec_item_name);


        }
    }
}
