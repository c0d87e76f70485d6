/*
 * Shows the products of one big-brand entry as cards, each with an image, a name, a VIP price and
 * a regular price. Tapping a card opens CommodityDetailActivity for that product. setContext must
 * be called before rows are created, because inflation, Glide and starting the activity all use
 * the stored context. setProductListDTOS swaps in a new list and redraws all cards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandListAdapter extends RecyclerView.Adapter<HomeBrandListAdapter.ViewHolder> {
    /**
     * Starts empty so the adapter reports zero items before setProductListDTOS is called. After
     * that call it holds the caller's list reference.
     */
    private List<HomeOneBean.ResultDTO.BigBrandListDTO.ProductListDTO> productListDTOS = new ArrayList<>();
    private Context context;

    public HomeBrandListAdapter() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setProductListDTOS(List<HomeOneBean.ResultDTO.BigBrandListDTO.ProductListDTO> productListDTOS) {
        this.productListDTOS = productListDTOS;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_brand_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeOneBean.ResultDTO.BigBrandListDTO.ProductListDTO dto = productListDTOS.get(position);
        // No placeholder or error image is set, so a failed load leaves the ImageView with
        // whatever the recycled holder last showed.
        Glide.with(context).load(dto.getProductImg()).into(holder.itemImage);
        holder.itemTitle.setText(dto.getProductName());
        // Both prices get a ￥ prefix through string concatenation. For example, a VIP price of 99
        // and a price of 129 show as "￥99" and "￥129".
        holder.itemVipPrice.setText("￥" + dto.getVipPrice());
        holder.itemPrice.setText("￥" + dto.getPrice());
        // The listener is set again on every bind and captures this position's dto, so a recycled
        // card always opens the product it currently shows.
        holder.itemBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId", dto.getId());
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context given to setContext is expected
            // to be an Activity.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return productListDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemBtn;
        ImageView itemImage;
        TextView itemTitle;
        TextView itemPrice;
        TextView itemVipPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBtn = itemView.findViewById(R.id.item_btn);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemPrice = itemView.findViewById(R.id.item_price);
            itemVipPrice = itemView.findViewById(R.id.item_vip_price);
        }
    }
}
