/*
 * Shows three images taken from the first three entries of the given list. Each one opens
 * CommodityDetailActivity with that entry's id under the key baseId.
 */
package com.garnevio.mall.ui.templateholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.List;

/**
 * 三张图展示
 */
public class ThreeImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView image1,image2,image3;
    public ThreeImageViewHolder(@NonNull View itemView) {
        super(itemView);
        image1=itemView.findViewById(R.id.image_one);
        image2=itemView.findViewById(R.id.image_two);
        image3=itemView.findViewById(R.id.image_three);
    }
    public void bindHolderThreeImage(Context context, List<TemplateHomeBean.ResultDTO.ImitateListDTO> list){
        // A null list keeps the images and listeners from any earlier bind. Otherwise at least
        // three entries are required, or get throws IndexOutOfBoundsException partway through
        // binding.
        if (list == null){
            return;
        }
        // Entry 0 goes to image1, entry 1 to image2 and entry 2 to image3; ids are read from the
        // list at tap time.
        Glide.with(context).load(list.get(0).getImg()).into(image1);
        image1.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",list.get(0).getId());
            context.startActivity(intent);
        });
        Glide.with(context).load(list.get(1).getImg()).into(image2);
        image2.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",list.get(1).getId());
            context.startActivity(intent);
        });
        Glide.with(context).load(list.get(2).getImg()).into(image3);
        // Binding again replaces the listener, so taps follow the latest bound list.
        image3.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",list.get(2).getId());
            context.startActivity(intent);
        });
    }
}
