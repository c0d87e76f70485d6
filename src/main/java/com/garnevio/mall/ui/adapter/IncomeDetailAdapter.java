/*
 * Lists income-detail entries, each showing a product image, a name, a quantity, one spec value, a
 * price and a rebate amount. setContext must precede layout, because inflation and Glide both use
 * the stored context. setData replaces the entry list and redraws every row. The spec value comes
 * from parsing the entry's specParam JSON with fastjson each time a row is bound.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.FxIncomeDetailBean;
import com.garnevio.mall.bean.SelectSizeBean;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailAdapter extends RecyclerView.Adapter<IncomeDetailAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 until setData is called. After that call it holds the
     * caller's list reference.
     */
    private List<FxIncomeDetailBean.ResultDTO> mData = new ArrayList<>();
    private Context context;

    public IncomeDetailAdapter() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(List<FxIncomeDetailBean.ResultDTO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fx_income_detail_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FxIncomeDetailBean.ResultDTO bean = mData.get(position);
        Glide.with(context).load(bean.getProductImg()).into(holder.itemImage);
        holder.itemTitle.setText(bean.getProductName());
        // The quantity gets an "x" prefix, so a skuNum of 3 shows as "x3".
        holder.itemNumber.setText("x" + bean.getSkuNum());
        // specParam must hold a JSON array of SelectSizeBean. Only the first item of the first
        // entry is shown, so the array and that entry must have at least one element.
        List<SelectSizeBean> sizeList = JSON.parseArray(bean.getSpecParam(), SelectSizeBean.class);
        // The "" + converts the first spec item to text. For example, if the first parsed entry's
        // item list is ["M", "L"], the row shows "M", and later entries are ignored.
        holder.itemGuiGe.setText("" + sizeList.get(0).getItem().get(0));
        // The product price is shown without a currency sign, unlike the rebate line below.
        holder.itemPrice.setText("" + bean.getProductPrice());
        // The rebate amount follows a fixed label and a ￥ sign, so a distribution price of 5 shows
        // as that label followed by "￥5".
        holder.itemBackPrice.setText("返利：￥" + bean.getDistbPrice());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTitle;
        TextView itemGuiGe;
        TextView itemKuCun;
        TextView itemNumber;
        TextView itemPrice;
        TextView itemBackPrice;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_income_detail_image);
            itemTitle = itemView.findViewById(R.id.item_income_detail_title);
            itemGuiGe = itemView.findViewById(R.id.item_income_detail_guige);
            itemKuCun = itemView.findViewById(R.id.item_income_detail_kuCun);
            itemNumber = itemView.findViewById(R.id.item_income_detail_num);
            itemPrice = itemView.findViewById(R.id.item_income_detail_price);
            itemBackPrice = itemView.findViewById(R.id.back_price_income_detail);
        }
    }
}
