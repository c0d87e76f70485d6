/*
 * Shows the guess-you-like section as a two-column grid. Each bind sets a GridLayoutManager and a
 * new ItemLikeAdapter on the inner RecyclerView and passes it the context and the list.
 */
package com.garnevio.mall.ui.templateholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.adapter.ItemLikeAdapter;

import java.util.List;

/**
 * 猜你喜欢
 */
public class LikeViewHolder extends RecyclerView.ViewHolder {
    private TextView likeTitle;
    private RecyclerView likeRv;
    private ItemLikeAdapter likeAdapter;
    public LikeViewHolder(@NonNull View itemView) {
        super(itemView);
        likeTitle=itemView.findViewById(R.id.item_like_title);
        likeRv=itemView.findViewById(R.id.item_like_Rv);
    }
    public void bindHolderLike(Context context, List<TemplateHomeBean.ResultDTO.GuessLikeListDTO> list ){
        // Span count 2 places items row by row, so items 0 and 1 share the first row and item 2
        // starts the second.
        GridLayoutManager manager=new GridLayoutManager(context,2);
        likeRv.setLayoutManager(manager);
        likeAdapter = new ItemLikeAdapter();
        likeRv.setAdapter(likeAdapter);
        likeAdapter.setContext(context);
        likeAdapter.setList(list);
    }
}
