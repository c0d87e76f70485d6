/*
 * Lists products from a brand section of the product detail response as cards showing an image, a
 * name and a price. Tapping a card opens CommodityDetailActivity with the product id under
 * "baseId". setContext must be called before the first holder is created, because inflation, Glide
 * and navigation all use the stored context. setList replaces the data and refreshes every row.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.ProductDetailBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemShopsListAdapter extends RecyclerView.Adapter<ItemShopsListAdapter.ViewHolder> {
    private Context context;
    private List<ProductDetailBean.ResultDTO.BrandDetailsDTO.ListDTO> mList = new ArrayList<>();

    /**
     * Holds the given list reference, not a copy, so edits to it appear only after another notify
     * call. Passing null would make getItemCount throw.
     */
    public void setList(List<ProductDetailBean.ResultDTO.BrandDetailsDTO.ListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_detail_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetailBean.ResultDTO.BrandDetailsDTO.ListDTO listDTO = mList.get(position);
        Glide.with(context).load(listDTO.getProductImg()).into(holder.itemDetailImage);
        holder.itemDetailTitle.setText(listDTO.getProductName());
        // A price of 88 shows as "￥88", and a null price would show as "￥null".
        holder.itemDetailPrice.setText("￥" + listDTO.getPrice());
        // The whole card container is the tap target. The listener is replaced on each bind, so a
        // recycled card opens the product it now shows.
        holder.itemShopsBtn.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId", listDTO.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so mList must never be null.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemShopsBtn;
        ImageView itemDetailImage;
        TextView itemDetailTitle, itemDetailPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemShopsBtn=itemView.findViewById(R.id.item_comm_btn);
            itemDetailImage = itemView.findViewById(R.id.item_pin_pai_detail_image);
            itemDetailTitle = itemView.findViewById(R.id.item_pin_pai_detail_name);
            itemDetailPrice = itemView.findViewById(R.id.item_pin_pai_detail_price);
        }
    }

}
