/*
 * Shows one store section's products as tappable tiles, each with an image, a name and a ￥ price.
 * In the code shown, ItemBrandViewAdapter creates one of these per bound section and places it in
 * a three-column grid. Tapping a tile opens CommodityDetailActivity with the product id under
 * "baseId". setContext must be called before setList so that inflation, image loading and the
 * click handler all have a context.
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
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemBrandListAdapter extends RecyclerView.Adapter<ItemBrandListAdapter.ViewHolder> {

    /**
     * Starts empty so a freshly created adapter reports zero tiles until setList supplies data.
     * After that it holds the caller's list reference.
     */
    private List<TemplateHomeBean.ResultDTO.StoreProductListDTO.ProductListDTO> mList = new ArrayList<>();
    private Context mContext;

    public ItemBrandListAdapter() {

    }

    /**
     * Redraws every tile, because each call can bring a different section's entire product list.
     */
    public void setList(List<TemplateHomeBean.ResultDTO.StoreProductListDTO.ProductListDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_template_brand_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TemplateHomeBean.ResultDTO.StoreProductListDTO.ProductListDTO bean = mList.get(position);
        // No placeholder is set, so a recycled tile keeps its old image until the new load
        // completes.
        Glide.with(mContext).load(bean.getProductImg()).into(holder.listImage);
        holder.listTitle.setText(bean.getProductName());
        // For example, a price of 59 shows as "￥59".
        holder.listPrice.setText("￥" + bean.getPrice());
        //商品详情
        holder.itemBtn.setOnClickListener(view -> {
            // The listener is replaced on every bind and captures that position's bean, so a
            // recycled tile opens the product it currently displays.
            Intent intent = new Intent(mContext, CommodityDetailActivity.class);
            intent.putExtra("baseId",bean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView listImage;
        private TextView listTitle;
        private TextView listPrice;
        private LinearLayout itemBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            listImage = itemView.findViewById(R.id.item_product_list_image);
            listTitle = itemView.findViewById(R.id.item_product_list_title);
            listPrice = itemView.findViewById(R.id.item_product_list_price);
            itemBtn = itemView.findViewById(R.id.item_product_view_btn);
        }
    }
}
