/*
 * Shows a row of brand logos, one per entry, loading each entry's banner image with Glide. The
 * items have no click handling. setContext must come before inflation, and setBrandListDTOS swaps
 * in a new list and redraws every row.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;

import java.util.ArrayList;
import java.util.List;

public class ItemFourTitleAdapter extends RecyclerView.Adapter<ItemFourTitleAdapter.ViewHolder> {
    private Context context;
    private List<HomeOneBean.ResultDTO.LogoBrandListDTO> brandListDTOS = new ArrayList<>();

    /**
     * Stores the given list reference and refreshes all rows. A null list would make getItemCount
     * throw, so pass an empty list to clear it.
     */
    public void setBrandListDTOS(List<HomeOneBean.ResultDTO.LogoBrandListDTO> brandListDTOS) {
        this.brandListDTOS = brandListDTOS;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_four_title_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeOneBean.ResultDTO.LogoBrandListDTO dto = brandListDTOS.get(position);
        // Glide cancels any earlier request into the same ImageView before starting this one, so a
        // recycled holder does not end up showing the previous logo.
        Glide.with(context).load(dto.getBannerImg()).into(holder.itemBrandLogo);
    }

    @Override
    public int getItemCount() {
        return brandListDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemBrandLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBrandLogo = itemView.findViewById(R.id.item_brand_logo);
        }
    }
}
