/*
 * Shows address entries in a RecyclerView, one inflated row per entry with name, full address and
 * phone, and forwards row actions to one AddressInterface listener set after construction. Delete
 * and edit pass the entry's id, while the default checkbox and the row tap pass the adapter
 * position. The type value decides whether the row tap is active, and setType only takes effect on
 * the next bind. The list is kept by reference rather than copied, so the caller's later changes
 * show once the adapter is notified.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept as given; getItemCount and onBindViewHolder read it directly.
     */
    private List<AddressBean.DataDTO.ListDTO> dataSet;
    private AddressInterface addressInterface;
    /**
     * Only the value 1 turns on the row tap that reports addressPush.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public AddressAdapter(Context ctx, List<AddressBean.DataDTO.ListDTO> addressList, int type) {
        this.context = ctx;
        this.dataSet = addressList;
        this.type = type;
    }

    public void setAddressInterface(AddressInterface addressInterface) {
        this.addressInterface = addressInterface;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_addresses, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AddressBean.DataDTO.ListDTO listDTO = dataSet.get(position);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Concatenating with "" turns a null field into the text "null" rather than passing null
        // to setText.
        holder.tvName.setText(listDTO.name + "");
        holder.tvAdr.setText(listDTO.fullAddress + "");
        holder.tvTel.setText(listDTO.phone + "");

        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and edit send the server-side id, not the position.
                addressInterface.addressDel(listDTO.id);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressInterface.addressEdit(listDTO.id);
            }
        });

        holder.vbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position this row was bound at, so the listener resolves the entry
                // from its own list.
                addressInterface.addressGroup(position);
            }
        });

        // Set on every bind so a recycled CheckBox never keeps another row's state; any flag other
        // than 1 unchecks it. Because the listener above is a click listener rather than a
        // checked-change listener, these setChecked calls do not fire addressGroup.
        if (listDTO.defaultFlag == 1) {
            holder.vbDefault.setChecked(true);
        } else {
            holder.vbDefault.setChecked(false);
        }

        // The row click is attached only when type is 1; for other types a recycled holder drops
        // the one from an earlier bind.
        holder.rl_adr.setOnClickListener(null);
        if (type == 1) {
            holder.rl_adr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressInterface.addressPush(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Looks up each child view once per inflated row so binding only sets values.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTel, tvAdr, tvEdit, tvDel;
        CheckBox vbDefault;
        RelativeLayout rl_adr;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.adr_receiver);
            tvTel = (TextView) itemView.findViewById(R.id.adr_tel);
            tvAdr = (TextView) itemView.findViewById(R.id.adr_adr);
            tvEdit = (TextView) itemView.findViewById(R.id.adr_edit);
            tvDel = (TextView) itemView.findViewById(R.id.adr_del);
            vbDefault = (CheckBox) itemView.findViewById(R.id.adr_default);
            rl_adr = (RelativeLayout) itemView.findViewById(R.id.rl_adr);
        }
    }

    /**
     * Implemented by the screen hosting the list; it receives ids for edit and delete and
     * positions for push and default selection.
     */
    public interface AddressInterface {
        void addressEdit(int id);

        void addressDel(int id);

        void addressPush(int pos);

        void addressGroup(int pos);
    }
}
