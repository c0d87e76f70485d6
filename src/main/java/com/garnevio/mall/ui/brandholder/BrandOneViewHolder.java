/*
 * Binds the banner row of the brand page. Each bindHolder1 call gives the Banner a fresh image
 * adapter over the list passed in. That adapter loads each picture with Glide and attaches a click
 * that opens BrandSecondActivity with the entry's skip id as "brandId".
 */
package com.garnevio.mall.ui.brandholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.BrandBannerBean;
import com.garnevio.mall.ui.activity.BrandSecondActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * Brand page row 0: a banner of the brand ads. A tap opens the brand the ad names.
 */
public class BrandOneViewHolder extends RecyclerView.ViewHolder {
    private Banner banner;

    public BrandOneViewHolder(@NonNull View view) {
        super(view);
        banner = view.findViewById(R.id.brand_banner);
    }

    public void bindHolder1(Context context, List<BrandBannerBean.ResultDTO> bannerList) {
        // A new adapter and a new indicator replace the previous ones on every bind.
        banner.setAdapter(new BannerImageAdapter<BrandBannerBean.ResultDTO>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BrandBannerBean.ResultDTO data, int position, int size) {
                Glide.with(context).load(data.getPic()).into(holder.imageView);
                // The listener is set on each bind because banner image views are reused across
                // entries; it captures the current entry.
                holder.imageView.setOnClickListener(view -> {
                    Intent intent = new Intent(context, BrandSecondActivity.class);
                    // Uses the same "brandId" extra key as the brand rows, so BrandSecondActivity
                    // reads both the same way.
                    intent.putExtra("brandId", data.getSkipId());
                    context.startActivity(intent);
                });
            }
        }).setIndicator(new RectangleIndicator(context));
    }
}
