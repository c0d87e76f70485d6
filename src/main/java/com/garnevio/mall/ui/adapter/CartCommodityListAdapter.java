/*
 * RecyclerView adapter for one store's cart items, reusing the order-item row layout and its view
 * ids. The host must call setContext before rows are created, because inflation and Glide both use
 * that context. setList swaps in the whole list and redraws every row.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.NewCartListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one store in the cart: image, name, price and count.
 */
public class CartCommodityListAdapter extends RecyclerView.Adapter<CartCommodityListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setList. setList keeps the caller's list
     * object itself, so changes the caller makes later appear only after another notify.
     */
    private List<NewCartListBean.ResultDTO.CartListDTO> mList = new ArrayList<>();

    public void setContext(Context context) {
        this.context = context;
    }

    public void setList(List<NewCartListBean.ResultDTO.CartListDTO> list) {
        mList = list;
        // notifyDataSetChanged rebinds every visible row with no per-item diffing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewCartListBean.ResultDTO.CartListDTO bean = mList.get(position);
        Glide.with(context).load(bean.getProductImg()).into(holder.itemImage);
        holder.itemName.setText(bean.getProductName());
        // Values are printed as the bean returns them. For example, price 12.5 and num 2 show as
        // "￥12.5" and "x2".
        holder.itemPrice.setText("￥" + bean.getPrice());
        holder.itemNum.setText("x" + bean.getNum());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the four views once per created row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemName;
        TextView itemPrice;
        TextView itemNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image_order_1);
            itemName = itemView.findViewById(R.id.item_name_order_1);
            itemPrice = itemView.findViewById(R.id.item_price_1);
            itemNum = itemView.findViewById(R.id.item_num_1);
        }
    }
}
