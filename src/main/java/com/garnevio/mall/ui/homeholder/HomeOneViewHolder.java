/*
 * Holds the top row of the home list: search bar, message button, advertising banner and a
 * five-column category grid. The constructor finds these views once. bindHolder1 fills the grid
 * with product groups, gives the banner one page per advertisement, and sets click listeners that
 * start other activities through the given context. Each banner image chooses its target activity
 * from the advertisement's skipType, so one banner can link to products, categories, brands or
 * coupons.
 */
package com.garnevio.mall.ui.homeholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.activity.BrandSecondActivity;
import com.garnevio.mall.ui.activity.ClassifyItemListActivity;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;
import com.garnevio.mall.ui.activity.CouponCenterActivity;
import com.garnevio.mall.ui.activity.MessageActivity;
import com.garnevio.mall.ui.activity.SearchActivity;
import com.garnevio.mall.ui.adapter.ItemThreeRvAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class HomeOneViewHolder extends RecyclerView.ViewHolder {
    private ImageView messageBtn;
    /**
     * Public, unlike the other views, so code outside this class can reach the search layout.
     */
    public  ConstraintLayout searchBtn;
    private Banner banner;
    private RecyclerView homeClassifyRv;
    ItemThreeRvAdapter threeRvAdapter;

    public HomeOneViewHolder(@NonNull View view) {
        super(view);
        searchBtn = view.findViewById(R.id.home_search_layout);
        messageBtn = view.findViewById(R.id.home_message);
        banner = view.findViewById(R.id.home_banner);
        homeClassifyRv = view.findViewById(R.id.home_classify_rv);

    }

    /**
     * Everything is rebuilt on each call, including new adapters and new listeners that replace
     * the old ones.
     */
    public void bindHolder1(Context context, List<HomeOneBean.ResultDTO.AdvertiseVoListDTO> advertiseList, List<HomeOneBean.ResultDTO.ProductGroupVoListDTO>productGroupVoListDTOS) {
        // Five columns, so 10 product groups make two full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,5);
        homeClassifyRv.setLayoutManager(gridLayoutManager);
        threeRvAdapter = new ItemThreeRvAdapter();
        homeClassifyRv.setAdapter(threeRvAdapter);
        threeRvAdapter.setContext(context);
        threeRvAdapter.setList(productGroupVoListDTOS);

        // The banner adapter gets advertiseList, and onBindView runs for each page it shows.
        banner.setAdapter(new BannerImageAdapter<HomeOneBean.ResultDTO.AdvertiseVoListDTO>(advertiseList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeOneBean.ResultDTO.AdvertiseVoListDTO data, int position, int size) {
                // Glide loads the advertisement image URL into the page's own ImageView.
                Glide.with(context).load(data.getPic()).into(holder.imageView);
                // The listener captures this page's data, so each page opens its own target.
                holder.imageView.setOnClickListener(view -> {
                    // skipType decides the target. 0 opens product detail with "baseId". 1 opens a
                    // category list with "title" and "skip". 2 opens a brand page with "brandId".
                    // 5 opens the coupon centre. Any other value does nothing.
                    switch (data.getSkipType()) {
                        case 0:
                            Intent intent = new Intent(context, CommodityDetailActivity.class);
                            intent.putExtra("baseId",data.getSkipId());
                            context.startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(context, ClassifyItemListActivity.class);
                            intent1.putExtra("title",data.getTitle());
                            intent1.putExtra("skip",data.getSkipId());
                            context.startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, BrandSecondActivity.class);
                            intent2.putExtra("brandId",data.getSkipId());
                            context.startActivity(intent2);
                            break;
                        case 5:
                            Intent intent5 = new Intent(context, CouponCenterActivity.class);
                            context.startActivity(intent5);
                            break;
                    }

                });
            }
        }).setIndicator(new RectangleIndicator(context));
        // Normal and selected indicators share the same 20 dp width, so only their colours tell
        // them apart.
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(20));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(20));
        banner.setIndicatorNormalColor(Color.parseColor("#E4E5E7"));
        banner.setIndicatorSelectedColor(Color.parseColor("#333333"));
        // A radius of 0 draws square indicator bars, while setBannerRound(30f) rounds the banner
        // corners.
        banner.setIndicatorRadius(0);
        banner.setBannerRound(30f);

        // The search layout opens SearchActivity without extras.
        searchBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        });

        // The message icon opens MessageActivity without extras.
        messageBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, MessageActivity.class);
            context.startActivity(intent);
        });
    }
}
