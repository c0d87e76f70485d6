/*
 * Shows starred products as RecyclerView rows with the product image, a second image loaded from
 * the registration value, the name, the price and, when present, a struck-through VIP price.
 * Presses are handled inside the adapter: a press opens CommodityDetailActivity with the product
 * id under the extra key baseId. setContext must be called first, since inflation, image loading
 * and the activity start all use that context.
 */
package com.garnevio.mall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.StarProductBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPiecesAdapter extends RecyclerView.Adapter<MyPiecesAdapter.ViewHolder> {

    /**
     * Empty until setData stores the caller's list and redraws all rows. getItemCount reads its
     * size directly, so the list must not be null.
     */
    private List<StarProductBean.ResultDTO.RecordsDTO> mData = new ArrayList<>();
    private Context context;

    public void setData(List<StarProductBean.ResultDTO.RecordsDTO> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_pieces_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        StarProductBean.ResultDTO.RecordsDTO recordsDTO = mData.get(i);
        Glide.with(context).load(recordsDTO.getProductImg()).into(holder.itemPic);
        Glide.with(context).load(recordsDTO.getRegistration()).into(holder.itemCountryPic);
        holder.itemName.setText("       " + recordsDTO.getProductName());
        holder.itemPrice.setText("" + recordsDTO.getPrice());
        // A VIP price of 0 hides the second price with INVISIBLE, which keeps its space in the
        // layout so the row does not shift. Any other value, for example 59, shows ￥59 with the
        // strike-through.
        if (recordsDTO.getVipPrice() == 0) {
            holder.itemOldPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.itemOldPrice.setVisibility(View.VISIBLE);
            holder.itemOldPrice.setText("￥" + recordsDTO.getVipPrice());
            // The strike-through is added to the paint's flags, so anti-aliasing stays. The flag
            // then stays on this recycled view.
            holder.itemOldPrice.getPaint().setFlags(holder.itemOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Each bind replaces the listener, so a recycled holder opens the product last bound to it
        // and passes that product's id under the extra key baseId.
        holder.itemMyBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId", recordsDTO.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemPic;
        ImageView itemCountryPic;
        TextView itemName;
        TextView itemPrice;
        ImageView itemSelfPic;
        LinearLayout itemMyBtn;
        TextView itemOldPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPic = itemView.findViewById(R.id.item_pic_pro);
            itemCountryPic = itemView.findViewById(R.id.country_image);
            itemName = itemView.findViewById(R.id.item_brand_name);
            itemPrice = itemView.findViewById(R.id.item_brand_price);
            itemSelfPic = itemView.findViewById(R.id.item_self_support_show);
            itemMyBtn = itemView.findViewById(R.id.my_start_btn_view);
            itemOldPrice = itemView.findViewById(R.id.item_brand_old_price);
        }
    }
}
