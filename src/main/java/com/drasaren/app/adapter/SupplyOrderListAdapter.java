/*
 * Shows the user's orders as cards, one per order, each with an HTML summary line, the shipping
 * name and status, a nested goods list and up to three action labels. Which labels appear and what
 * they say is chosen on each bind, first from the payment status text and then from shippingCode.
 * Click handlers are then attached only to labels whose final text is the pay or the cancel
 * wording, and they forward the order id to OnPaysetInterface. Tapping any goods line opens the
 * order detail screen through RouterActivity. setOnPayInterface must be called before a pay or
 * cancel label is tapped.
 */
package com.drasaren.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.app.R;
import com.drasaren.app.bean.SurceOrderBean;
import com.drasaren.app.router.RouterActivity;
import com.drasaren.app.widget.NoScrollListView;

import java.util.List;

public class SupplyOrderListAdapter extends RecyclerView.Adapter<SupplyOrderListAdapter.SupplyOrderViewHolder> {
    private List<SurceOrderBean.DataDTO.ListDTO> listBeanList;
    /**
     * Receives pay and cancel requests; it is set after construction, not through the constructor.
     */
    private OnPaysetInterface onPaysetInterface;
    private Context context;

    public void setOnPayInterface(OnPaysetInterface onPaysetInterface) {
        this.onPaysetInterface = onPaysetInterface;
    }

    public SupplyOrderListAdapter(Context context, List<SurceOrderBean.DataDTO.ListDTO> listBeanList, Handler handler) {
        this.context = context;
        this.listBeanList = listBeanList;
        this.handler = handler;
    }

    @Override
    public SupplyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_surce_orderlist, null);
        SupplyOrderViewHolder holder = new SupplyOrderViewHolder(view);
        return holder;
    }

    private boolean isBouns = false, isDiart = false;
    private Handler handler;
    private String type;
    private String url;

    @Override
    public void onBindViewHolder(SupplyOrderViewHolder holder, int position) {
        SurceOrderBean.DataDTO.ListDTO listBean = listBeanList.get(position);
        // 设置需要格式化的文本格式，类似printf

        holder.surce_order_condition.setText(Html.fromHtml(String.format("%s 实付：<font color='#CD6E6D' size='80'>%s</font>", listBean.summaryText, listBean.summaryPriceText)));
        // The shipping name is shown as is and is also tested below to decide whether the
        // logistics label appears.
        holder.surce_order_name.setText(listBean.shippingName);
        holder.surce_order_status.setText(listBean.statusText);
        listBean.buttons.size();
        // Unpaid orders take priority: the bounty button cancels and the market button pays.
        if (listBean.paymentStatusText.equals("待支付")) {
            // The pay and cancel labels both sit inside orderlist_status, so that container is
            // shown as well.
            holder.orderlist_status.setVisibility(View.VISIBLE);
            holder.surce_order_bounty.setVisibility(View.VISIBLE);
            holder.surce_order_market.setVisibility(View.VISIBLE);
            holder.surce_order_bounty.setText("取消订单");
            holder.surce_order_market.setText("立即付款");
            holder.surce_order_logistics.setVisibility(View.GONE);
        } else if (listBean.shippingCode == 0) {
            holder.orderlist_status.setVisibility(View.VISIBLE);
            holder.surce_order_market.setVisibility(View.VISIBLE);
            holder.surce_order_market.setText("退款");
            holder.surce_order_logistics.setVisibility(View.GONE);
            holder.surce_order_bounty.setVisibility(View.GONE);
        } else if (listBean.shippingCode == 1) {
            if (listBean.shippingName.contains("无")) {
                holder.surce_order_logistics.setVisibility(View.GONE);
            } else {
                holder.surce_order_logistics.setVisibility(View.VISIBLE);
            }
            holder.orderlist_status.setVisibility(View.VISIBLE);
            holder.surce_order_logistics.setText("查看物流");
            holder.surce_order_bounty.setVisibility(View.VISIBLE);
            holder.surce_order_bounty.setText("确认收货");
            holder.surce_order_market.setVisibility(View.GONE);
        } else if (listBean.shippingCode == 2) {
            if (listBean.shippingName.contains("无")) {
                holder.surce_order_logistics.setVisibility(View.GONE);
            } else {
                holder.surce_order_logistics.setVisibility(View.VISIBLE);
            }
            holder.surce_order_status.setText("已收货");
            holder.surce_order_bounty.setVisibility(View.VISIBLE);
            holder.surce_order_bounty.setText("评论");
            holder.surce_order_market.setVisibility(View.VISIBLE);
            holder.surce_order_market.setText("退款");
        }
        // Listeners are attached by matching button text; a recycled row drops an earlier order's
        // pay or cancel click first.
        holder.surce_order_market.setOnClickListener(null);
        // Clearing both listeners first means a refund, receipt or comment label is left with no
        // click handler.
        holder.surce_order_bounty.setOnClickListener(null);
        // The match is on the exact label text, so it has to stay in step with the wording set in
        // the branches above.
        if (holder.surce_order_market.getText().toString().equals("立即付款")) {
            holder.surce_order_market.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listBean is captured on each bind, so the id sent is that of the order this
                    // row now shows.
                    onPaysetInterface.payMent(listBean.id);
                }
            });
        }
        if (holder.surce_order_bounty.getText().toString().equals("取消订单")){
            holder.surce_order_bounty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPaysetInterface.cancel(listBean.id);
                }
            });
        }
        // A new goods adapter is built for this order on every bind, so a recycled card never
        // lists another order's goods.
        SupplyOrderAdapter supplyOrderAdapter = new SupplyOrderAdapter(context, listBean.items);
        holder.surce_order_listview.setAdapter(supplyOrderAdapter);
        holder.surce_order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Whichever goods line is tapped, the detail opened is that of the whole order;
                // the inner position is not used.
                RouterActivity.pushOrderDetailActivity(context,listBean.id);
            }
        });
    }

    /**
     * Every method receives the order's id, taken from listBean.id.
     */
    public interface OnPaysetInterface {
        void payMent(int id);

        void cancel(int id);
        void deleteOrder(int id);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown.
        return listBeanList == null ? 0 : listBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not the order id.
        return position;
    }

    class SupplyOrderViewHolder extends RecyclerView.ViewHolder {
        TextView surce_order_name, surce_order_status, surce_order_logistics, surce_order_bounty, surce_order_market, surce_order_condition;
        NoScrollListView surce_order_listview;
        LinearLayout orderlist_status;
        LinearLayout item_order_ll;

        SupplyOrderViewHolder(View view) {
            super(view);
            surce_order_name = (TextView) view.findViewById(R.id.surce_order_name);
            surce_order_status = (TextView) view.findViewById(R.id.surce_order_status);
            surce_order_logistics = (TextView) view.findViewById(R.id.surce_order_logistics);
            surce_order_bounty = (TextView) view.findViewById(R.id.surce_order_bounty);
            surce_order_market = (TextView) view.findViewById(R.id.surce_order_market);
            surce_order_condition = (TextView) view.findViewById(R.id.surce_order_condition);
            surce_order_listview = (NoScrollListView) view.findViewById(R.id.surce_order_listview);
            orderlist_status = (LinearLayout) view.findViewById(R.id.orderlist_status);
            item_order_ll = (LinearLayout) view.findViewById(R.id.item_order_ll);

        }
    }

}
