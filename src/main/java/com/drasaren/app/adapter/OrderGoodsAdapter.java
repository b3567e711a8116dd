/*
 * Shows one row per shop on an order-confirmation screen. Each row carries the shop name, its
 * summary and subtotal, a nested vertical list of that shop's goods built by
 * OrderGoodsItemAdapter, and an editable note field. The adapter owns one ConfirmOrderBean whose
 * notes list is sized to the shop list at construction, so a note slot index equals the adapter
 * position. When the user confirms a note with the keyboard's done action, the note text and shop
 * id are written into that slot and the whole bean is handed to the OrderNoteInterface. That
 * callback must be registered with setNoteOrderInterface before any note is confirmed.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.bean.ConfirmOrderBean;
import com.drasaren.app.bean.OrderConfirmBean;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.MyViewHolder> {
    /**
     * Shop groups in display order, held by reference; note slots are counted from its size at
     * construction, so a shop added to this list afterwards has no slot.
     */
    private List<OrderConfirmBean.DataDTO.ItemsDTO> arrayList;
    private OrderNoteInterface orderNoteInterface;
    private Context context;
    /**
     * Collects every shop's note; each done action updates one entry and the same instance is
     * passed to the callback each time, so the receiver sees all notes confirmed so far.
     */
    private ConfirmOrderBean confirmOrderBean;

    public void setNoteOrderInterface(OrderNoteInterface orderNoteInterface) {
        this.orderNoteInterface = orderNoteInterface;
    }

    public OrderGoodsAdapter(Context context, List<OrderConfirmBean.DataDTO.ItemsDTO> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        // One note per shop, filled in as the user presses done in that shop's note field.
        this.confirmOrderBean = new ConfirmOrderBean();
        confirmOrderBean.notes = new ArrayList<>();
        // With a null list no slots are made and getItemCount reports zero, so no row can index
        // the notes; for three shops this adds empty entries at indexes 0, 1 and 2.
        for (int i = 0; arrayList != null && i < arrayList.size(); i++) confirmOrderBean.notes.add(new ConfirmOrderBean.NotesDTO());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView's layout parameters are not applied to
        // the item's root view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ordergoods_item, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private GridLayoutManager layoutManager;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_shop_name.setText(arrayList.get(position).shopName);
        holder.tv_order_item_num.setText(arrayList.get(position).summaryText + ",小计：");
        holder.tv_order_price.setText(arrayList.get(position).summaryPriceText);
        // A fresh inner adapter and layout manager are built on every bind, so a recycled row
        // never keeps the previous shop's goods.
        OrderGoodsItemAdapter adapter = new OrderGoodsItemAdapter(context, arrayList.get(position).items);
        // A one-column grid laid out vertically behaves as a plain vertical list.
        layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        holder.mrecyclerview.setLayoutManager(layoutManager);
        holder.mrecyclerview.setHasFixedSize(true);                 //设置固定性的大小
        holder.mrecyclerview.setAdapter(adapter);

        // The listener is replaced on each bind and captures this bind's position and holder, so
        // the note lands in the slot of the shop now shown.
        holder.tv_usernote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 用户按下完成按键时保存备注
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The constructor gave the bean one notes entry per shop.
                    confirmOrderBean.notes.get(position).userNote = holder.tv_usernote.getText().toString();
                    confirmOrderBean.notes.get(position).shopId = arrayList.get(position).shopId;
                    // The whole bean, not just this shop's entry, is passed on; returning true
                    // marks the action as handled.
                    orderNoteInterface.noteGroup(confirmOrderBean);
                    return true;
                }
                // Any other editor action returns false so the default handling still runs.
                return false;
            }
        });
    }

    public interface OrderNoteInterface {
        void noteGroup(ConfirmOrderBean confirmOrderBean);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero; otherwise one row per shop.
        return arrayList == null || arrayList.size() == 0 ? 0 : arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever a row moves.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView surce_order_image;
        TextView tv_shop_name, surce_order_title, surce_order_specification, surce_order_price, surce_order_number, tv_order_item_num, tv_order_price;
        EditText tv_usernote;
        /**
         * Hosts the nested goods list for this shop.
         */
        RecyclerView mrecyclerview;

        public MyViewHolder(View view) {
            super(view);
            surce_order_image = (ImageView) view.findViewById(R.id.surce_order_image);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            surce_order_title = (TextView) view.findViewById(R.id.surce_order_title);
            surce_order_specification = (TextView) view.findViewById(R.id.surce_order_specification);
            surce_order_price = (TextView) view.findViewById(R.id.surce_order_price);
            surce_order_number = (TextView) view.findViewById(R.id.surce_order_number);
            tv_order_item_num = (TextView) view.findViewById(R.id.tv_order_item_num);
            tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
            tv_usernote = (EditText) view.findViewById(R.id.tv_usernote);
            mrecyclerview = (RecyclerView) view.findViewById(R.id.mrecyclerview);

        }
    }
}
