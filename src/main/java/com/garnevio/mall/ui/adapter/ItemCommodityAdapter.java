/*
 * Lists the products of one order line, showing for each a SKU image, a name, a joined spec
 * string, a quantity and the paid price. The class is package-private, so only code in this
 * package can create it. setContext must be called before layout, because inflation and Glide both
 * use the stored context. setProductListDTOS swaps the list and redraws all rows. The spec string
 * is built by parsing the product's specParam JSON each time a row is bound.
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxOrderCenterBean;
import com.garnevio.mall.bean.SelectSizeBean;

import java.util.ArrayList;
import java.util.List;

class ItemCommodityAdapter extends RecyclerView.Adapter<ItemCommodityAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount is 0 until setProductListDTOS is called. After that it holds
     * the caller's list reference.
     */
    private List<FxOrderCenterBean.ResultDTO.RecordsDTO.ProductListDTO> productListDTOS = new ArrayList<>();


    public ItemCommodityAdapter() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setProductListDTOS(List<FxOrderCenterBean.ResultDTO.RecordsDTO.ProductListDTO> productListDTOS) {
        this.productListDTOS = productListDTOS;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FxOrderCenterBean.ResultDTO.RecordsDTO.ProductListDTO bean = productListDTOS.get(position);
        // No placeholder is set, so a recycled row can briefly show the previous SKU image while
        // the new one loads.
        Glide.with(context).load(bean.getSkuImg()).into(holder.imageView);
        holder.mName.setText(bean.getSkuName());
        // Each parsed spec entry must have at least one item, because only the first item of each
        // entry is read.
        List<SelectSizeBean> sizeList = JSONObject.parseArray(bean.getSpecParam(), SelectSizeBean.class);
        StringBuffer guiGe = new StringBuffer();
        // The first item of each entry is appended after a space. For example, entries whose items
        // start with "Red" and "XL" give " Red XL", and an empty array gives an empty string.
        for (int i = 0; i < sizeList.size(); i++) {
            guiGe.append(" ").append(sizeList.get(i).getItem().get(0));
        }
        holder.mSize.setText(guiGe.toString());
        // The quantity gets an "x" prefix, so a skuNum of 2 shows as "x2".
        holder.mNum.setText("x" + bean.getSkuNum());
        // For example, a paid price of 88 shows as "￥88".
        holder.mPrice.setText("￥" + bean.getPayPrice());
    }

    @Override
    public int getItemCount() {
        return productListDTOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView mName;
        TextView mSize;
        TextView mNum;
        TextView mPrice;
        LinearLayout btnView;
        TextView itemStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image_order_1);
            mName = itemView.findViewById(R.id.item_name_order_1);
            mSize = itemView.findViewById(R.id.item_order_guige_1);
            mNum = itemView.findViewById(R.id.item_num_1);
            mPrice = itemView.findViewById(R.id.item_price_1);
            btnView = itemView.findViewById(R.id.btn_view);
            itemStatus = itemView.findViewById(R.id.item_order_status);
        }
    }
}
