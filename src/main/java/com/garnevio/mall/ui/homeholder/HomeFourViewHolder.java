/*
 * Holds a home list row with two nested lists: a grid of brand logos and a horizontal strip of
 * products. The constructor looks up both RecyclerViews. bindHolder4 then builds a fresh layout
 * manager and adapter for each one and passes it the list it shows.
 */
package com.garnevio.mall.ui.homeholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.adapter.ItemFourContentAdapter;
import com.garnevio.mall.ui.adapter.ItemFourTitleAdapter;

import java.util.List;

public class HomeFourViewHolder extends RecyclerView.ViewHolder {
    RecyclerView itemImageRv;
    /**
     * Despite the field name, this adapter receives the brand list.
     */
    ItemFourTitleAdapter imageAdapter;

    RecyclerView itemContentRv;
    ItemFourContentAdapter contentAdapter;


    public HomeFourViewHolder(@NonNull View view) {
        super(view);
        itemImageRv = view.findViewById(R.id.home_banner_image_rv);
        itemContentRv = view.findViewById(R.id.home_brand_list_rv);

    }



    public void bindHolder4(Context context, List<HomeOneBean.ResultDTO.ProductSpuVoListDTO> productSpuVoListDTOS, List<HomeOneBean.ResultDTO.LogoBrandListDTO>brandListDTOS){

        // Five columns, so brands wrap into rows of five; 12 brands fill two full rows and leave
        // two in a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        itemImageRv.setLayoutManager(gridLayoutManager);
        imageAdapter = new ItemFourTitleAdapter();
        itemImageRv.setAdapter(imageAdapter);
        imageAdapter.setContext(context);
        imageAdapter.setBrandListDTOS(brandListDTOS);
        // Horizontal orientation lets the products scroll sideways in a single line.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        itemContentRv.setLayoutManager(linearLayoutManager);
        contentAdapter = new ItemFourContentAdapter();
        itemContentRv.setAdapter(contentAdapter);
        contentAdapter.setContext(context);
        // Products go to the horizontal strip, not to the grid above it.
        contentAdapter.setList(productSpuVoListDTOS);

    }
}
