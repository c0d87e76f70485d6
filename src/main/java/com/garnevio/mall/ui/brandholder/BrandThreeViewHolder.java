/*
 * Holds one brand row and serves both the brand list and the recommendation strip. bindHolder3
 * unpacks a list record, while BrandTwoViewHolder calls bindBrand directly with fields from its
 * own bean type. Both paths end in bindBrand, which loads the image, sets the name and attaches
 * the click.
 */
package com.garnevio.mall.ui.brandholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.BrandListBean;
import com.garnevio.mall.ui.activity.BrandSecondActivity;

/**
 * One brand: its image and name. A tap opens the brand's page.
 */
public class BrandThreeViewHolder extends RecyclerView.ViewHolder {
    private View brandBtn;
    private ImageView brandImage;
    private TextView brandName;

    public BrandThreeViewHolder(@NonNull View view) {
        super(view);
        brandBtn = view.findViewById(R.id.brand_item_btn);
        brandImage = view.findViewById(R.id.brand_item_image);
        brandName = view.findViewById(R.id.brand_item_name);
    }

    public void bindHolder3(Context context, BrandListBean.ResultDTO.RecordsDTO brand) {
        bindBrand(context, brand.getId(), brand.getName(), brand.getBannerImg());
    }

    /**
     * Package-private, so BrandTwoViewHolder in the same package can bind its bean's fields here
     * without converting types. Only brandBtn reacts to taps.
     */
    void bindBrand(Context context, String brandId, String name, String image) {
        Glide.with(context).load(image).into(brandImage);
        brandName.setText(name);
        // Set again on each bind so a recycled row opens the brand it currently shows.
        brandBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, BrandSecondActivity.class);
            intent.putExtra("brandId", brandId);
            context.startActivity(intent);
        });
    }
}
