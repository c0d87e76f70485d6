/*
 * Lists the products of an order so that one can be chosen for an after-sale request. Each row
 * shows the SKU image, name, quantity, price and a specification summary built from the product's
 * JSON spec field. A tap on a row passes its position to the selectCommodity listener. setContext
 * has to be called first, because both inflation and image loading use it.
 */
package com.garnevio.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.OrderDetailBean;
import com.garnevio.mall.bean.SelectSizeBean;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleCommodityListAdapter extends RecyclerView.Adapter<AfterSaleCommodityListAdapter.ViewHolder> {
    private Context context;
    private List<OrderDetailBean.ResultDTO.ProductListDTO> mList = new ArrayList<>();
    private selectCommodity commodity;

    public void setCommodity(selectCommodity commodity) {
        this.commodity = commodity;
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setList(List<OrderDetailBean.ResultDTO.ProductListDTO> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.after_sale_commodity_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OrderDetailBean.ResultDTO.ProductListDTO productListDTO = mList.get(position);
        Glide.with(context).load(productListDTO.getSkuImg()).into(holder.itemImage);
        holder.itemTitle.setText(productListDTO.getSkuName());
        // Quantity gets an "x" prefix and price a "￥" prefix; for example, 2 and 59.9 show as "x2"
        // and "￥59.9".
        holder.itemNumber.setText("x" + productListDTO.getSkuNum());
        holder.itemBackPrice.setText("￥" + productListDTO.getPrice());
        // The spec field is a JSON array that fastjson parses into one SelectSizeBean per
        // specification.
        List<SelectSizeBean> specParamList = JSON.parseArray(productListDTO.getSpecParam(), SelectSizeBean.class);
        String guiGeStr = "";
        for (int i = 0; i < specParamList.size(); i++) {
            // Only the first item of each specification is used, each preceded by a space; first
            // items "Red" and "XL" give " Red XL".
            guiGeStr = guiGeStr + " " + specParamList.get(i).getItem().get(0);
        }
        holder.itemGuiGe.setText(guiGeStr);
        holder.itemBtn.setOnClickListener(view -> {
            // The listener receives the position bound here, so it indexes the list given to
            // setList.
            commodity.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTitle, itemGuiGe, itemStatus, itemNumber, itemBackPrice;
        LinearLayout itemBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBtn = itemView.findViewById(R.id.item_btn);
            itemImage = itemView.findViewById(R.id.item_income_detail_image);
            itemTitle = itemView.findViewById(R.id.item_income_detail_title);
            itemGuiGe = itemView.findViewById(R.id.item_income_detail_guige);
            itemStatus = itemView.findViewById(R.id.item_income_detail_kuCun);
            itemNumber = itemView.findViewById(R.id.item_income_detail_num);
            itemBackPrice = itemView.findViewById(R.id.back_price_income_detail);

        }
    }

    /**
     * Implemented by the owning screen to act on the chosen product index.
     */
    public interface selectCommodity {
        void onClick(int index);
    }
}
