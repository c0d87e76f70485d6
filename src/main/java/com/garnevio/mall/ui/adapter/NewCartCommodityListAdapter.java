/*
 * Groups cart items by store. Each outer row shows a store logo and name and holds an inner
 * RecyclerView whose CartCommodityListAdapter lists that store's cart entries. The host supplies
 * the context and the list of stores, and each bind builds a new inner adapter and feeds it the
 * store's cart list.
 */
package com.garnevio.mall.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.NewCartListBean;

import java.util.ArrayList;
import java.util.List;

public class NewCartCommodityListAdapter extends RecyclerView.Adapter<NewCartCommodityListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Reassigned on every bind, so it holds only the inner adapter of the most recently bound row,
     * not one per store.
     */
    private CartCommodityListAdapter commodityListAdapter;
    /**
     * Empty until setList stores the caller's list and redraws every row. A null list would make
     * getItemCount throw.
     */
    private List<NewCartListBean.ResultDTO> mList = new ArrayList<>();

    public void setList(List<NewCartListBean.ResultDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses mContext, so setContext must run before rows are created.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_cart_commdity_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        NewCartListBean.ResultDTO resultDTO = mList.get(i);
        Glide.with(mContext).load(resultDTO.getStoreLogo()).into(holder.shopImage);
        holder.shopName.setText(resultDTO.getStoreName());
        // A fresh vertical layout manager and adapter on every bind keep a recycled row from
        // showing another store's items. The inner adapter gets the context before its list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        holder.mRv.setLayoutManager(manager);
        commodityListAdapter = new CartCommodityListAdapter();
        holder.mRv.setAdapter(commodityListAdapter);
        commodityListAdapter.setContext(mContext);
        commodityListAdapter.setList(resultDTO.getCartList());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView shopImage;
        TextView shopName;
        RecyclerView mRv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_new_cart_select_icon);
            shopImage = itemView.findViewById(R.id.item_new_cart_shop_image);
            shopName = itemView.findViewById(R.id.item_new_cart_shop_name);
            mRv = itemView.findViewById(R.id.item_new_cart_item_rv);
        }
    }
}
