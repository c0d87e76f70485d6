/*
 * Lists distribution orders. Each card shows the order number, a status label, the order's
 * products in a nested vertical list, the item count, the paid price, the freight and the coupon
 * discount. setRecordsDTOS supplies the records and redraws all rows. setContext supplies the
 * Context used for inflation and for the nested lists, so it has to be called first.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxOrderCenterBean;

import java.util.ArrayList;
import java.util.List;

public class FxOrderAdapter extends RecyclerView.Adapter<FxOrderAdapter.ViewHolder> {
    /**
     * Starts empty, so no rows show before setRecordsDTOS is called. A null list makes
     * getItemCount throw.
     */
    private List<FxOrderCenterBean.ResultDTO.RecordsDTO> recordsDTOS = new ArrayList<>();
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setRecordsDTOS(List<FxOrderCenterBean.ResultDTO.RecordsDTO> recordsDTOS) {
        this.recordsDTOS = recordsDTOS;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fx_order_center_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FxOrderCenterBean.ResultDTO.RecordsDTO resultDTO = recordsDTOS.get(position);
        holder.orderNum.setText("订单号:"+resultDTO.getOrderNo());
        // Only the six codes 10, 20, 30, 40, 41 and 42 map to labels. Any other code leaves the
        // label the recycled card last showed.
        switch (resultDTO.getOrderStatus()){
            case 10:
                holder.itemStatus.setText("待付款");
                break;
            case 20:
                holder.itemStatus.setText("待发货");
                break;
            case 30:
                holder.itemStatus.setText("待收货");
                break;
            case 40:
                holder.itemStatus.setText("已关闭");
                break;
            case 41:
                holder.itemStatus.setText("已取消");
                break;
            case 42:
                holder.itemStatus.setText("已完成");
                break;
        }
        // 适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new layout manager and ItemCommodityAdapter replace the recycled card's ones on each
        // bind, so the inner list never shows a previous order's products.
        holder.shangPinRv.setLayoutManager(layoutManager);
        ItemCommodityAdapter adapter = new ItemCommodityAdapter();  // 商品列表
        holder.shangPinRv.setAdapter(adapter);
        adapter.setContext(context);
        adapter.setProductListDTOS(resultDTO.getProductList());

        // Values are appended as Java prints them. For example, totalNum 2 gives 共2件 and a
        // couponPrice of 5 gives 优惠￥5.
        holder.commodityNum.setText("共"+resultDTO.getTotalNum()+"件");
        holder.commodityPrice.setText(resultDTO.getPayPrice()+"");
        holder.yunFei.setText("(含运费：￥"+resultDTO.getFreightPrice()+")");
        holder.couponPrice.setText("优惠￥"+resultDTO.getCouponPrice());
    }

    @Override
    public int getItemCount() {
        return recordsDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView orderNum;
        TextView itemStatus;
        RecyclerView shangPinRv;
        TextView commodityNum;  // 商品数量
        TextView commodityPrice;    // 商品总价
        TextView yunFei;    // 运费
        TextView couponPrice;   // 优惠

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The order number goes into the company_name view and the status into the pay_status
            // view.
            orderNum = itemView.findViewById(R.id.company_name);
            itemStatus = itemView.findViewById(R.id.pay_status);
            shangPinRv = itemView.findViewById(R.id.item_order_list_Rv);
            couponPrice = itemView.findViewById(R.id.all_coupon_price);
            commodityNum = itemView.findViewById(R.id.shangPin_num);
            commodityPrice = itemView.findViewById(R.id.item_list_price);
            yunFei = itemView.findViewById(R.id.item_YunFei);
        }
    }
}
