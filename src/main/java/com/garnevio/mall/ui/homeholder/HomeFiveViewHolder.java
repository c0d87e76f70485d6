/*
 * Holds one home list row containing a nested list of brand entries. The constructor finds the
 * nested RecyclerView once, and bindHolder5 gives it a layout manager, an adapter and the brand
 * list.
 */
package com.garnevio.mall.ui.homeholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.adapter.ItemFiveRvAdapter;

import java.util.List;

public class HomeFiveViewHolder extends RecyclerView.ViewHolder {
    RecyclerView homeFiveRv;
    ItemFiveRvAdapter fiveRvAdapter;



    public HomeFiveViewHolder(@NonNull View view) {
        super(view);

        homeFiveRv = view.findViewById(R.id.home_brand_rv);

    }



    /**
     * A new layout manager and adapter are created on every bind, so a recycled holder drops the
     * previous row's adapter.
     */
    public void bindHolder5(Context context, List<HomeOneBean.ResultDTO.BigBrandListDTO> bigBrandListDTOS){

        // A span count of 1 makes the grid lay items out one per row, like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,1);
        homeFiveRv.setLayoutManager(gridLayoutManager);
        fiveRvAdapter = new ItemFiveRvAdapter();
        homeFiveRv.setAdapter(fiveRvAdapter);
        fiveRvAdapter.setContext(context);
        fiveRvAdapter.setList(bigBrandListDTOS);

    }
}
