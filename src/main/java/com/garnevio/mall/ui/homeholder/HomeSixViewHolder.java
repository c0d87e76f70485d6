/*
 * Shows one product card from the StarProductBean records in the home list. The constructor finds
 * the image, text and container views once. bindHolder6 loads the product and registration images
 * with Glide, writes the name and prices, and sets a click listener that opens the detail screen
 * for this record. Holders are reused, so every bind rewrites each view it uses, including
 * visibility.
 */
package com.garnevio.mall.ui.homeholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.StarProductBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

public class HomeSixViewHolder extends RecyclerView.ViewHolder {
   ImageView sixImage;
   ImageView sixCountry;
   ImageView sixSelf;
   TextView sixTitle;
   TextView sixPrice;
   TextView sixOldPrice;
   ConstraintLayout itemSixBtn;

    public HomeSixViewHolder(@NonNull View view) {
        super(view);
        sixImage = view.findViewById(R.id.item_pic_pro);
        sixCountry = view.findViewById(R.id.country_image);
        sixSelf = view.findViewById(R.id.item_self_support_show);
        sixTitle = view.findViewById(R.id.item_brand_name);
        sixPrice = view.findViewById(R.id.item_brand_price);
        sixOldPrice = view.findViewById(R.id.item_product_list_old_price);
        itemSixBtn = view.findViewById(R.id.home_six_item_btn);

    }

    public void bindHolder6(Context context, StarProductBean.ResultDTO.RecordsDTO recordsDTO){
        Glide.with(context).load(recordsDTO.getProductImg()).into(sixImage);
        Glide.with(context).load(recordsDTO.getRegistration()).into(sixCountry);
        // Seven leading spaces indent the first line of the product name.
        sixTitle.setText("       " + recordsDTO.getProductName());
        // The price is shown after a yuan sign, so a price of 99 reads "￥99".
        sixPrice.setText("￥" + recordsDTO.getPrice());
        // A vipPrice of 0 hides the second price; INVISIBLE keeps its space so card heights stay
        // equal. A vipPrice of 199 shows "专柜价￥199" struck through.
        if (recordsDTO.getVipPrice() == 0) {
            sixOldPrice.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again here because a recycled card may have been hidden by an
            // earlier bind.
            sixOldPrice.setVisibility(View.VISIBLE);
            sixOldPrice.setText("专柜价￥" + recordsDTO.getVipPrice());
            sixOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The listener is replaced on each bind, so a recycled card opens the record it now shows.
        itemSixBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, CommodityDetailActivity.class);
            // The product goes under "baseId", as from every other caller of the detail screen.
            intent.putExtra("baseId",recordsDTO.getId());
            context.startActivity(intent);
        });
    }
}
