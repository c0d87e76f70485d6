/*
 * Shows product groups as tiles with an image and a name. Tapping a tile opens
 * ClassifyItemListActivity with the group's id as "skip" and its name as "title". setContext must
 * be called before the first holder is inflated, since every inflation, image load and navigation
 * uses that stored context. setList replaces the data and redraws every tile.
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
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.activity.ClassifyItemListActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemThreeRvAdapter extends RecyclerView.Adapter<ItemThreeRvAdapter.ViewHolder> {

    private Context context;
    private List<HomeOneBean.ResultDTO.ProductGroupVoListDTO> mList = new ArrayList<>();

    public void setList(List<HomeOneBean.ResultDTO.ProductGroupVoListDTO> list) {
        // Keeps the caller's list as it is and redraws all tiles. A null list would throw in
        // getItemCount.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_three_rv_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeOneBean.ResultDTO.ProductGroupVoListDTO listDTO = mList.get(position);
        // Glide drops any pending load into this ImageView first, so a recycled tile does not
        // briefly get the old group's image from a late request.
        Glide.with(context).load(listDTO.getGroupImg()).into(holder.itemThreeViewImage);
        holder.itemThreeViewTitle.setText(listDTO.getGroupName());
        holder.itemBtn.setOnClickListener(v -> {
            Intent intent = new Intent(context, ClassifyItemListActivity.class);
            // Both extras come from the same bound entry, so the opened screen always receives a
            // matching id and title for the tapped tile.
            intent.putExtra("skip", listDTO.getId());
            intent.putExtra("title", listDTO.getGroupName());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // No null check is made here, so setList must always receive a list, which can be empty.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemThreeViewImage;
        TextView itemThreeViewTitle;
        LinearLayout itemBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemThreeViewImage = itemView.findViewById(R.id.item_three_view_image);
            itemThreeViewTitle = itemView.findViewById(R.id.item_three_view_title);
            itemBtn = itemView.findViewById(R.id.item_view_btn);
        }
    }
}
