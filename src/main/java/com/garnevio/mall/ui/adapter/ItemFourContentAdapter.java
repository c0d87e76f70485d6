/*
 * Lists product cards, each with an image, a name, a regular price and a member price. Tapping a
 * card opens CommodityDetailActivity with the product id under "baseId". The context must be set
 * with setContext before the first holder is inflated. Data arrives through setList, which
 * replaces the list and refreshes every row.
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

public class ItemFourContentAdapter extends RecyclerView.Adapter<ItemFourContentAdapter.ViewHolder> {

    private Context context;
    private List<HomeOneBean.ResultDTO.ProductSpuVoListDTO> mList = new ArrayList<>();

    /**
     * Stores the given list itself, not a copy, so later edits to it appear only after another
     * notify call.
     */
    public void setList(List<HomeOneBean.ResultDTO.ProductSpuVoListDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_four_tcontent_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeOneBean.ResultDTO.ProductSpuVoListDTO vo = mList.get(position);
        Glide.with(context).load(vo.getProductImg()).into(holder.itemImage);
        holder.itemTitle.setText(vo.getProductName());
        // Concatenation turns the price into text as it is. A price of 19.9 shows as " ￥19.9" with
        // a leading space, while the member price below has none, and a null price would read "
        // ￥null".
        holder.itemPrice.setText(" ￥" + vo.getPrice());
        holder.itemVipPrice.setText("￥" + vo.getVipPrice());
        // The whole card container is the tap target. The lambda captures this bind's vo and is
        // replaced on each rebind, so a recycled card opens the product it now displays.
        holder.itemFourBtn.setOnClickListener(v -> {
            Intent intent = new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId", vo.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing, so setList(null) just empties the
        // view. An empty list also gives 0, and onBindViewHolder is then never called.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTitle, itemVipPrice, itemPrice;
        ConstraintLayout itemFourBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemVipPrice = itemView.findViewById(R.id.item_vip_price);
            itemPrice = itemView.findViewById(R.id.item_price);
            itemFourBtn = itemView.findViewById(R.id.four_btn_view);
        }
    }
}
