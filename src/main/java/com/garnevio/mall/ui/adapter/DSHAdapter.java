/*
 * Shows one card per order awaiting receipt, with the shop logo and name, item count, postage,
 * paid price and coupon discount from an OrderListBean record. The host passes a Context through
 * setContext and the records through setList. onCreateViewHolder inflates through that Context, so
 * setContext has to come first. Every bind rebuilds a vertical inner list for the order's products
 * and wires the buttons to the SelectShouHuo callback, which the host registers with
 * setSelectShouHuo before any row can be tapped.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货: the orders awaiting receipt. Each row nests its own product list and forwards the three
 * button taps to SelectShouHuo.
 */
public class DSHAdapter extends RecyclerView.Adapter<DSHAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called. setList swaps in the
     * caller's own list and redraws every row, so a null list makes getItemCount throw.
     */
    private List<OrderListBean.ResultDTO.RecordsDTO> mList = new ArrayList<>();
    private Context context;

    private SelectShouHuo selectShouHuo;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setList(List<OrderListBean.ResultDTO.RecordsDTO> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dsh_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

       OrderListBean.ResultDTO.RecordsDTO recordsDTO = mList.get(position);

        // Glide ties the load to the context and replaces any earlier load on the recycled
        // ImageView.
        Glide.with(context).load(recordsDTO.getCompanyPic()).into(holder.dshImage);
        holder.dshName.setText(recordsDTO.getCompanyName());
        // Numbers are joined into the text as Java prints them. For example, totalNum 3 shows 共3件
        // and a postage of 6 shows (含运费：￥6).
        holder.dshNum.setText("共"+recordsDTO.getTotalNum()+"件");
        holder.dshYunFei.setText("(含运费：￥"+recordsDTO.getTotalPostage()+")");
        holder.dshPrice.setText(""+recordsDTO.getPayPrice());

        // A new layout manager and OrderListItemAdapter are made on each bind and replace those
        // the recycled row held, so the inner list always shows this record's products. The order
        // id is passed along with the product list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        holder.dshItemRv.setLayoutManager(layoutManager);
        OrderListItemAdapter itemAdapter = new OrderListItemAdapter();
        holder.dshItemRv.setAdapter(itemAdapter);
        itemAdapter.setContext(context);
        itemAdapter.setmList(recordsDTO.getProductList(),recordsDTO.getOrderId());

        // The logistics and receipt taps report only the bound position, so the host looks the
        // record up in its own list. The after-sale tap instead passes the order id and refund
        // status directly.
        holder.dshWuLiu.setOnClickListener(v -> {
            selectShouHuo.wuLiu(position);
        });

        holder.dshShouHuo.setOnClickListener(v -> {
            selectShouHuo.shouHuo(position);
        });

        holder.dshShouHou.setOnClickListener(v -> {
            selectShouHuo.shouHou(recordsDTO.getOrderId(),recordsDTO.getRefundStatus());
        });

        holder.dshCouponPrice.setText("优惠￥"+recordsDTO.getCouponPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView dshImage;
        TextView dshName;
        TextView dshNum;
        TextView dshYunFei;
        TextView dshPrice;
        TextView dshWuLiu;
        TextView dshShouHuo;
        RecyclerView dshItemRv;
        TextView dshShouHou;
        TextView dshCouponPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dshImage = itemView.findViewById(R.id.dsh_company_image);
            dshName = itemView.findViewById(R.id.dsh_company_name);
            dshNum = itemView.findViewById(R.id.dsh_shangPin_num);
            dshYunFei = itemView.findViewById(R.id.dsh_item_YunFei);
            dshPrice = itemView.findViewById(R.id.dsh_item_list_price);
            dshWuLiu = itemView.findViewById(R.id.dsh_to_wuLiu);
            dshShouHuo = itemView.findViewById(R.id.dsh_to_shouHuo);
            dshItemRv = itemView.findViewById(R.id.dsh_item_order_list_Rv);
            dshShouHou = itemView.findViewById(R.id.dsh_to_shouHou);
            dshCouponPrice = itemView.findViewById(R.id.dsh_coupon_price);

        }
    }

    /**
     * Implemented by the host to act on the row buttons. It must be set before any button is
     * tapped.
     */
    public interface SelectShouHuo{
        void wuLiu(int position);
        void shouHuo(int position);

        void shouHou(String orderId,int refundStatus);
    }

    public void setSelectShouHuo(SelectShouHuo selectShouHuo) {
        this.selectShouHuo = selectShouHuo;
    }
}
