/*
 * Holds a home list row with a nested RecyclerView, found once in the constructor.
 */
package com.garnevio.mall.ui.homeholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;

import java.util.List;

public class HomeThreeViewHolder extends RecyclerView.ViewHolder {
    RecyclerView itemThreeRv;

    public HomeThreeViewHolder(@NonNull View view) {
        super(view);
        itemThreeRv = view.findViewById(R.id.item_three_Rv);

    }

    /**
     * Each bind gives the nested list a new five-column grid layout manager; no adapter is set
     * here.
     */
    public void bindHolder3 (Context context, List<HomeOneBean.ResultDTO.ProductGroupVoListDTO> productGroupVoListDTOS){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        itemThreeRv.setLayoutManager(gridLayoutManager);

    }
}
