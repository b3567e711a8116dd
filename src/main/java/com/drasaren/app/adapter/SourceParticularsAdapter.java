/*
 * Renders a goods detail body as a sequence of blocks, each either an image or a piece of text. An
 * entry with type 1 shows only the image view and treats content as an image address for
 * GlideUtils; any other type shows only the text view, rendering content as HTML when it holds one
 * of a few opening tags and as plain text otherwise. Both views live in one item layout and their
 * visibility is switched on every bind.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.bean.GoodDetailBean;
import com.drasaren.app.util.GlideUtils;

import java.util.List;

public class SourceParticularsAdapter extends RecyclerView.Adapter<SourceParticularsAdapter.MyViewHolder> {
    private List<GoodDetailBean.DataDTO.ContentListDTO> arrayList;
    private Context context;

    public SourceParticularsAdapter(Context context, List<GoodDetailBean.DataDTO.ContentListDTO> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_version_item, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private int height;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each branch sets both views' visibility, because a recycled holder may have shown the
        // other kind of block last.
        if (arrayList.get(position).type==1){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.tv_item.setVisibility(View.GONE);
            GlideUtils.ImageLoad(context, holder.imageView, arrayList.get(position).content);
        }else {
            holder.tv_item.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            // These are case-sensitive substring tests: content such as "<p>Hi</p>" or one holding
            // only "<br>" matches none of them, so it goes to the plain-text branch and its tags
            // are shown as written.
            if (arrayList.get(position).content.contains("<P")||arrayList.get(position).content.contains("<div")||arrayList.get(position).content.contains("<ul")){
                holder.tv_item.setText(Html.fromHtml(arrayList.get(position).content));
            }else {
                holder.tv_item.setText(arrayList.get(position).content);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero blocks.
        return arrayList == null || arrayList.size() == 0 ? 0 : arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not tied to the block's content.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_item;

        public MyViewHolder(View view) {
            super(view);
            // One holder keeps both views, since either may be needed when the holder is reused.
            imageView = (ImageView) view.findViewById(R.id.img);
            tv_item = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
