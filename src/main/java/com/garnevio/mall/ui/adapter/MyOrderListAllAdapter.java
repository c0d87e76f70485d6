/*
 * Renders orders as RecyclerView rows: a store image and name, a status label chosen from the
 * numeric order status, an inner list of the order's products, and totals for quantity, paid
 * price, postage and coupon. The status also decides which of the action containers wuLiuView,
 * payView and delView is shown. Each action routes a press to the SelectAllOrder callback with the
 * row position, the order id or both, so the host carries out every order action. setContext and
 * setAllOrder must be called before rows are bound or pressed, and setData replaces the whole list
 * and redraws it.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAllAdapter extends RecyclerView.Adapter<MyOrderListAllAdapter.ViewHolder> {

    /**
     * Empty until setData stores the caller's list. setData redraws every row, and a null list
     * would make getItemCount throw.
     */
    private List<OrderListBean.ResultDTO.RecordsDTO> mData = new ArrayList<>();
    private Context context;
    private SelectAllOrder allOrder;

    public void setData(List<OrderListBean.ResultDTO.RecordsDTO> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        OrderListBean.ResultDTO.RecordsDTO recordsDTO = mData.get(i);
        Glide.with(context).load(recordsDTO.getCompanyPic()).into(holder.itemImage);
        holder.itemName.setText(recordsDTO.getCompanyName());
        // Each known status sets the label and all four toggled views, because holders are
        // recycled and would otherwise keep the previous row's state. A status outside 10, 20, 30,
        // 40, 41 and 42 leaves them as the last bound row left them.
        switch (recordsDTO.getOrderStatus()) {
            case 10:
                holder.itemStatus.setText("待付款");
                holder.wuLiuView.setVisibility(View.GONE);
                holder.delView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.VISIBLE);
                // Only status 10 consults alertType. With alertType 1 the viewShowType view is
                // shown, any other value hides it, and every other status hides it too.
                if (recordsDTO.getAlertType()==1){
                    holder.viewShowType.setVisibility(View.VISIBLE);
                }else {
                    holder.viewShowType.setVisibility(View.GONE);
                }
                break;
            case 20:
                holder.itemStatus.setText("待发货");
                holder.wuLiuView.setVisibility(View.GONE);
                holder.delView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.GONE);
                holder.viewShowType.setVisibility(View.GONE);
                break;
            case 30:
                holder.itemStatus.setText("待收货");
                holder.wuLiuView.setVisibility(View.VISIBLE);
                holder.delView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.GONE);
                holder.viewShowType.setVisibility(View.GONE);
                break;
            // Statuses 40 and 41 both show delView, which carries the delete listener set further
            // down.
            case 40:
                holder.itemStatus.setText("已关闭");
                holder.wuLiuView.setVisibility(View.GONE);
                holder.delView.setVisibility(View.VISIBLE);
                holder.payView.setVisibility(View.GONE);
                holder.viewShowType.setVisibility(View.GONE);
                break;
            case 41:
                holder.itemStatus.setText("已取消");
                holder.wuLiuView.setVisibility(View.GONE);
                holder.delView.setVisibility(View.VISIBLE);
                holder.payView.setVisibility(View.GONE);
                holder.viewShowType.setVisibility(View.GONE);
                break;
            case 42:
                holder.itemStatus.setText("已完成");
                holder.wuLiuView.setVisibility(View.GONE);
                holder.delView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.GONE);
                holder.viewShowType.setVisibility(View.GONE);
                break;
        }
        // A new layout manager and OrderListItemAdapter are built on every bind, so the inner list
        // always shows this order's products. The inner adapter is given the context before
        // setmList, which also receives the order id.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.shangPinRv.setLayoutManager(manager);
        OrderListItemAdapter adapter = new OrderListItemAdapter();
        holder.shangPinRv.setAdapter(adapter);
        adapter.setContext(context);
        adapter.setmList(recordsDTO.getProductList(), recordsDTO.getOrderId());
        // Worked example: a total of 3 items shows 共3件, postage 10 shows (含运费：￥10) and a coupon of
        // 5 shows 优惠￥5. The values are concatenated as returned, with no number formatting.
        holder.shangPinNum.setText("共" + recordsDTO.getTotalNum() + "件");
        holder.itemPrice.setText(""+recordsDTO.getPayPrice());
        holder.yunFei.setText("(含运费：￥" + recordsDTO.getTotalPostage() + ")");
        holder.allCouponPrice.setText("优惠￥" + recordsDTO.getCouponPrice());

        // The listeners are attached on every bind regardless of status, capturing the bound
        // position i and this record. Order actions reach the host only through allOrder, which
        // must be set first.
        holder.wuLiuText.setOnClickListener(view -> {
            allOrder.toWuLiu(i);
        });
        holder.shouHuoText.setOnClickListener(view -> {
            allOrder.toShouHuo(recordsDTO.getOrderId());
        });
        holder.payText.setOnClickListener(view -> {
            allOrder.toZhiFu(i, recordsDTO.getOrderId());
        });
        holder.quXiaoText.setOnClickListener(view -> {
            allOrder.toQuXiao(i, recordsDTO.getOrderId());
        });
        // Delete is wired to the delView container itself, so a press anywhere in it calls
        // toShanChu with the order id.
        holder.delView.setOnClickListener(view -> {
            allOrder.toShanChu(recordsDTO.getOrderId());
        });
        // The after-sale action is the only one that forwards a second record field, the refund
        // status, along with the order id.
        holder.shouHouText.setOnClickListener(view -> {
            allOrder.toShouHou(recordsDTO.getOrderId(), recordsDTO.getRefundStatus());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        TextView itemStatus;
        TextView shangPinNum;
        TextView yunFei;
        TextView itemPrice;
        RecyclerView shangPinRv;
        LinearLayout wuLiuView;
        LinearLayout payView;
        LinearLayout delView;
        TextView wuLiuText;
        TextView shouHuoText;
        TextView payText;
        TextView quXiaoText;
        TextView delText;
        TextView shouHouText;
        TextView allCouponPrice;
        LinearLayout viewShowType;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.company_image);
            itemName = itemView.findViewById(R.id.company_name);
            itemStatus = itemView.findViewById(R.id.pay_status);
            shangPinNum = itemView.findViewById(R.id.shangPin_num);
            yunFei = itemView.findViewById(R.id.item_YunFei);
            itemPrice = itemView.findViewById(R.id.item_list_price);
            shangPinRv = itemView.findViewById(R.id.item_order_list_Rv);
            wuLiuView = itemView.findViewById(R.id.wuLiu_status_view);
            payView = itemView.findViewById(R.id.pay_status_view);
            delView = itemView.findViewById(R.id.delete_status_view);
            wuLiuText = itemView.findViewById(R.id.to_wuLiu);
            shouHuoText = itemView.findViewById(R.id.to_shouHuo);
            payText = itemView.findViewById(R.id.pay_price_item);
            quXiaoText = itemView.findViewById(R.id.quXiao_item);
            delText = itemView.findViewById(R.id.del_order_item);
            shouHouText = itemView.findViewById(R.id.to_shouHou);
            allCouponPrice = itemView.findViewById(R.id.all_coupon_price);
            viewShowType = itemView.findViewById(R.id.view_show_type);
        }
    }

    public interface SelectAllOrder {
        //去物流
        void toWuLiu(int i);
        //确认收货
        void toShouHuo(String orderId);
        //去支付
        void toZhiFu(int i, String orderId);
        //取消
        void toQuXiao(int i, String orderId);
        //删除
        void toShanChu(String orderId);
        //售后
        void toShouHou(String orderId, int refundStatus);
    }

    /**
     * Stores the callback that every action listener in onBindViewHolder calls. It must be set
     * before any row is pressed.
     */
    public void setAllOrder(SelectAllOrder callback) {
        //callback是外部接口的实现类对象
        allOrder = callback;
    }
}
