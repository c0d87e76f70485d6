/*
 * Shows a list of store sections, each row holding a title, a banner image and a nested grid of
 * that store's products. For every bind it creates a fresh ItemBrandListAdapter and a three-column
 * GridLayoutManager for the row's inner RecyclerView, then passes them the context and the
 * section's product list. setContext must be called before layout, because inflation, Glide and
 * the inner adapters all use mContext. setList replaces the sections and redraws them all.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;

import java.util.ArrayList;
import java.util.List;

public class ItemBrandViewAdapter extends RecyclerView.Adapter<ItemBrandViewAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 until setList is called. After that it holds the caller's
     * list reference.
     */
    private List<TemplateHomeBean.ResultDTO.StoreProductListDTO> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds only the adapter created by the most recent bind. Each row's inner RecyclerView keeps
     * its own adapter, so this field does not refer to any particular row.
     */
    private ItemBrandListAdapter listAdapter;

    public ItemBrandViewAdapter() {

    }

    public void setList(List<TemplateHomeBean.ResultDTO.StoreProductListDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_template_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TemplateHomeBean.ResultDTO.StoreProductListDTO bean = mList.get(position);
        holder.itemProductTitle.setText(bean.getTitle());
        Glide.with(mContext).load(bean.getImg()).into(holder.itemProductImage);

        // A new layout manager and a new adapter are attached on every bind, so a recycled row
        // never shows the previous section's products. With 3 columns, 7 products fill 3 grid
        // rows: 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.itemProductRv.setLayoutManager(layoutManager);
        listAdapter = new ItemBrandListAdapter();
        holder.itemProductRv.setAdapter(listAdapter);
        // The inner adapter's list is empty until setList, so it has no items to inflate before
        // this call supplies the context.
        listAdapter.setContext(mContext);
        listAdapter.setList(bean.getProductList());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemProductTitle;
        private ImageView itemProductImage;
        private RecyclerView itemProductRv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemProductTitle = itemView.findViewById(R.id.item_product_title);
            itemProductImage = itemView.findViewById(R.id.item_product_image);
            itemProductRv = itemView.findViewById(R.id.item_product_Rv);
        }
    }
}
