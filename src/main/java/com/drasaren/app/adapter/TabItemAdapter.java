/*
 * Shows the home screen's hot goods, each cell with a cover image, a name and a price prefixed
 * with ¥ and formatted by StringUtils.toDecimalString2. Tapping the cover image reports that
 * item's id to the OnItemClickListener given to setOnItemClickListener, which must be registered
 * before the first tap. The list is held by reference and read again at click time.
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
import com.drasaren.app.bean.HomeBean;
import com.drasaren.app.util.GlideUtils;
import com.drasaren.app.util.StringUtils;

import java.util.List;

public class TabItemAdapter extends RecyclerView.Adapter<TabItemAdapter.MyViewHolder> {

    private List<HomeBean.DataDTO.HotDTO.ItemsDTO> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public TabItemAdapter(Context context, List<HomeBean.DataDTO.HotDTO.ItemsDTO> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView's layout parameters are not applied to
        // the cell root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For an empty list nothing is bound, though getItemCount already reports zero in that
        // case.
        if (mList.size() > 0) {
            holder.tv_good_name.setText(mList.get(position).name);
            // The ¥ sign is put before whatever string toDecimalString2 returns for the price; for
            // example, a result of 12.50 is shown as ¥12.50.
            holder.tv_good_price.setText(String.format("¥%s", StringUtils.toDecimalString2(mList.get(position).price)));
            GlideUtils.ImageLoad(mContext, holder.img_good, mList.get(position).coverUrl);
            // Only the cover image is clickable, not the name or price; the listener is replaced
            // on each bind and captures this position.
            holder.img_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up when the tap happens, so it reads whatever the list
                    // holds at that index then.
                    mOnItemClickListener.onItemClick(mList.get(position).id);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_good;
        TextView tv_good_name;
        TextView tv_good_price;

        public MyViewHolder(View view) {
            super(view);
            img_good = (ImageView) view.findViewById(R.id.img_good);
            tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
            tv_good_price = (TextView) view.findViewById(R.id.tv_good_price);

        }
    }

    /**
     * 条目点击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped item's id, not its position.
         */
        void onItemClick(int id);
    }

    /**
     * Stays null until setOnItemClickListener is called, and a tap calls it without checking.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
