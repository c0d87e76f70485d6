/*
 * Fills the home-page hot-sale block: three fixed slots, each with an image, a ￥ price and a tap
 * that opens CommodityDetailActivity for that product. The constructor resolves the slot views
 * once. bindHolderHotSale maps list entries 0, 1 and 2 onto slots 1, 2 and 3.
 */
package com.garnevio.mall.ui.templateholder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.List;

/**
 * 首页热卖推荐组件
 */
public class HotSaleViewHolder extends RecyclerView.ViewHolder {
    /**
     * The slot layouts are looked up, but only the image inside each slot takes the click.
     */
    private RelativeLayout layout1;
    private ImageView image1;
    private TextView price1;

    private RelativeLayout layout2;
    private ImageView image2;
    private TextView price2;

    private RelativeLayout layout3;
    private ImageView image3;
    private TextView price3;

    public HotSaleViewHolder(@NonNull View itemView) {
        super(itemView);
        layout1=itemView.findViewById(R.id.item_one);
        image1=itemView.findViewById(R.id.item_1_image);
        price1=itemView.findViewById(R.id.price_1_text);
        layout2=itemView.findViewById(R.id.item_two);
        image2=itemView.findViewById(R.id.item_2_image);
        price2=itemView.findViewById(R.id.price_2_text);
        layout3=itemView.findViewById(R.id.item_three);
        image3=itemView.findViewById(R.id.item_3_image);
        price3=itemView.findViewById(R.id.price_3_text);
    }

    /**
     * 热卖推荐
     */
    public void bindHolderHotSale(Context context, List<TemplateHomeBean.ResultDTO.BestsellingGoodsDTO> list){
        // Logs the entry count before the null check, using 0 for a null list.
        Log.d("HotSale", "bindHolderHotSale: --------"+(list == null ? 0 : list.size()));
        // A null list leaves the slots showing whatever an earlier bind put there. A non-null list
        // needs at least three entries, or get throws IndexOutOfBoundsException.
        if (list == null){
            return;
        }
        // The first id is read once at bind time, while slots 2 and 3 read their ids from the list
        // when tapped.
        String id = list.get(0).getId();
        Glide.with(context).load(list.get(0).getProductImg()).into(image1);
        // A price of 128 shows as ￥128.
        price1.setText("￥"+list.get(0).getPrice());
        image1.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",id);
            context.startActivity(intent);

        });
        Glide.with(context).load(list.get(1).getProductImg()).into(image2);
        price2.setText("￥"+list.get(1).getPrice());
        image2.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",list.get(1).getId());
            context.startActivity(intent);
        });
        Glide.with(context).load(list.get(2).getProductImg()).into(image3);
        price3.setText("￥"+list.get(2).getPrice());
        image3.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",list.get(2).getId());
            context.startActivity(intent);

        });
    }
}
