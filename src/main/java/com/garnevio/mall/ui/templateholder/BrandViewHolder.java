/*
 * Shows the store section as a vertical nested list. Each bind creates a LinearLayoutManager and a
 * fresh ItemBrandViewAdapter on the inner RecyclerView and hands it the context and the store
 * product list.
 */
package com.garnevio.mall.ui.templateholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.adapter.ItemBrandViewAdapter;

import java.util.List;

/**
 * 店铺组件
 */
public class BrandViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView mRv;
    private ItemBrandViewAdapter viewAdapter;
    public BrandViewHolder(@NonNull View itemView) {
        super(itemView);
        mRv = itemView.findViewById(R.id.item_brand_holder_rv);
    }

    /**
     * 店铺组件
     */
    public void bindHolderBrand(Context context, List<TemplateHomeBean.ResultDTO.StoreProductListDTO> list) {
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // A new adapter on every bind means a recycled holder drops whatever the previous adapter
        // held.
        viewAdapter = new ItemBrandViewAdapter();
        mRv.setAdapter(viewAdapter);
        viewAdapter.setContext(context);
        viewAdapter.setList(list);
    }
}
