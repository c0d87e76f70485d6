package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.OrderListBean;
import com.garnevio.mall.bean.SelectSizeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The product lines of one order in the order lists.
 */
public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.ViewHolder> {
    private Context context;
    private List<OrderListBean.ResultDTO.RecordsDTO.ProductListDTO> mList = new ArrayList<>();
    private String orderId;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setmList(List<OrderListBean.ResultDTO.RecordsDTO.ProductListDTO> mList, String orderId) {
        this.mList = mList;
        this.orderId = orderId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListBean.ResultDTO.RecordsDTO.ProductListDTO bean = mList.get(position);
        Glide.with(context).load(bean.getSkuImg()).into(holder.imageView);
        holder.mName.setText(bean.getSkuName());
        StringBuilder guiGe = new StringBuilder();
        for (SelectSizeBean size : JSON.parseArray(bean.getSpecParam(), SelectSizeBean.class)) {
            guiGe.append(" ").append(size.getItem().get(0));
        }
        holder.mSize.setText(guiGe.toString());
        holder.mNum.setText("x" + bean.getSkuNum());
        holder.mPrice.setText("￥" + bean.getPayPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView mName;
        TextView mSize;
        TextView mNum;
        TextView mPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image_order_1);
            mName = itemView.findViewById(R.id.item_name_order_1);
            mSize = itemView.findViewById(R.id.item_order_guige_1);
            mNum = itemView.findViewById(R.id.item_num_1);
            mPrice = itemView.findViewById(R.id.item_price_1);
        }
    }
}
