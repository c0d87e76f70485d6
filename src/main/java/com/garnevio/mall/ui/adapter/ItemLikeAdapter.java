/*
 * Renders product suggestions from the template home response, each as an image, a name and a
 * price. Tapping the image opens CommodityDetailActivity with the product id under "baseId". The
 * stored mContext drives inflation, Glide loads and navigation, so setContext must run before the
 * list creates its first holder. setList supplies the data and redraws it.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemLikeAdapter extends RecyclerView.Adapter<ItemLikeAdapter.ViewHolder> {
    private Context mContext;
    private List<TemplateHomeBean.ResultDTO.GuessLikeListDTO> mList = new ArrayList<>();

    /**
     * Replaces the list with the caller's own reference and redraws everything. It must not be
     * null, because getItemCount calls size on it.
     */
    public void setList(List<TemplateHomeBean.ResultDTO.GuessLikeListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_template_like_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TemplateHomeBean.ResultDTO.GuessLikeListDTO listDTO = mList.get(position);
        Glide.with(mContext).load(listDTO.getProductImg()).into(holder.likeImage);
        holder.likeTitle.setText(listDTO.getProductName());
        // A price of 25 shows as "￥25". A null price becomes "￥null" through string concatenation.
        holder.likePrice.setText("￥" + listDTO.getPrice());
        // Only the image is clickable, not the title or the price. The listener is set on every
        // bind, so it always targets the row's current product.
        holder.likeImage.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CommodityDetailActivity.class);
            intent.putExtra("baseId",listDTO.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView likeImage;
        private TextView likeTitle, likePrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            likeImage = itemView.findViewById(R.id.item_like_image);
            likeTitle = itemView.findViewById(R.id.item_like_title);
            likePrice = itemView.findViewById(R.id.item_like_price);
        }
    }
}
