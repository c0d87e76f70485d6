/*
 * Shows one row per big-brand entry: a banner image loaded with Glide above a horizontal nested
 * list of that brand's products, which a fresh HomeBrandListAdapter fills. The caller sets the
 * context and then supplies data through setList. Inflation, image loads, the nested layout
 * manager and navigation all use that stored context. Tapping the banner opens BrandSecondActivity
 * with the entry's id under "brandId".
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.activity.BrandSecondActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemFiveRvAdapter extends RecyclerView.Adapter<ItemFiveRvAdapter.ViewHolder> {
    private Context context;
    private List<HomeOneBean.ResultDTO.BigBrandListDTO> mList = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row. The list must
     * not be null, because getItemCount reads its size directly.
     */
    public void setList(List<HomeOneBean.ResultDTO.BigBrandListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's, so setContext must be called before
        // the RecyclerView creates its first holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_five_rv_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeOneBean.ResultDTO.BigBrandListDTO listDTO = mList.get(position);
        Glide.with(context).load(listDTO.getBannerImg()).into(holder.brandImage);
        // Each bind builds a new child adapter for this row's products, so a recycled row never
        // keeps the previous brand's items.
        HomeBrandListAdapter adapter = new HomeBrandListAdapter();
        holder.itemRv.setAdapter(adapter);
        adapter.setContext(context);
        adapter.setProductListDTOS(listDTO.getProductList());
        // The lambda captures this bind's listDTO, and rebinding replaces the listener, so the
        // banner always opens the brand the row now shows.
        holder.brandImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, BrandSecondActivity.class);
            intent.putExtra("brandId", listDTO.getId());
            context.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView brandImage;
        RecyclerView itemRv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            brandImage = itemView.findViewById(R.id.item_brand_image);
            itemRv = itemView.findViewById(R.id.item_brand_rv);
            // Built once per holder and reused across binds. It reads the adapter's context field,
            // which is already set because holders are only created in onCreateViewHolder.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemRv.setLayoutManager(manager);
        }
    }
}
