/*
 * Shows the home-page advertising carousel. Each bind gives the Banner a new image adapter over
 * the advert's image URLs and styles its rectangle indicator. Tapping an image opens
 * CommodityDetailActivity for the id at the same position in the skip id list.
 */
package com.garnevio.mall.ui.templateholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.TemplateHomeBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * 首页轮播图
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    private Banner banner;
    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        banner=itemView.findViewById(R.id.template_banner);
    }
    /**
     * 轮播图
     */
    public void bindHolderBanner(Context context, TemplateHomeBean.ResultDTO.AdvertiseDTO advertiseDTO){
        // The adapter is built per bind over getImgList. skipIdList must hold at least as many
        // entries as the image list, since entry i is the target of image i.
        banner.setAdapter(new BannerImageAdapter<String>(advertiseDTO.getImgList()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(context).load(data).into(holder.imageView);
                holder.imageView.setOnClickListener(v->{
                    Intent intent=new Intent(context, CommodityDetailActivity.class);
                    // position is the index of data in the image list, so image 2 opens skip id 2.
                    intent.putExtra("baseId",advertiseDTO.getSkipIdList().get(position));
                    context.startActivity(intent);
                });
            }
        }).setIndicator(new RectangleIndicator(context));
        // Normal and selected bars share the 20dp width, so only the color marks the current page;
        // radius 0 gives square corners.
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(20));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(20));
        banner.setIndicatorNormalColor(Color.parseColor("#E4E5E7"));
        banner.setIndicatorSelectedColor(Color.parseColor("#333333"));
        banner.setIndicatorRadius(0);
    }
}
