/*
 * Binds one home-page row that shows products from three subjects of the home data: four products
 * of the first subject, then two each from the second and third. The constructor looks up every
 * image and text view once. bindHolder2 fills them with Glide images, ￥-prefixed prices, names and
 * recommend texts, then wires each image to open CommodityDetailActivity for its product. Each
 * click listener reads the product id from the passed list when tapped, so the list must keep its
 * contents for taps to match what is on screen.
 */
package com.garnevio.mall.ui.homeholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;

import java.util.List;

/**
 * 首页item_2
 */
public class HomeTwoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Four slots filled from the first subject's products, indices 0 to 3, in order.
     */
    ImageView itemImage1, itemImage2, itemImage3, itemImage4;
    TextView itemPrice1, itemPrice2, itemPrice3, itemPrice4;

    /**
     * Four slots filled from the second and third subjects: slots 1 and 2 take products 0 and 1 of
     * subject 1, and slots 3 and 4 take products 0 and 1 of subject 2.
     */
    ImageView hotImage1,hotImage2,hotImage3,hotImage4;
    TextView hotPrice1,hotPrice2,hotPrice3,hotPrice4,hotTitle1,hotTitle2,hotTitle3,hotTitle4,
            hotContent1,hotContent2,hotContent3,hotContent4;



    /**
     * Resolves all twenty-four views from the row layout once, so binding does no further lookups.
     */
    public HomeTwoViewHolder(@NonNull View itemView) {
        super(itemView);
        itemImage1=itemView.findViewById(R.id.hot_image_1);
        itemImage2=itemView.findViewById(R.id.hot_image_2);
        itemImage3=itemView.findViewById(R.id.hot_image_3);
        itemImage4=itemView.findViewById(R.id.hot_image_4);
        itemPrice1=itemView.findViewById(R.id.hot_price_1);
        itemPrice2=itemView.findViewById(R.id.hot_price_2);
        itemPrice3=itemView.findViewById(R.id.hot_price_3);
        itemPrice4=itemView.findViewById(R.id.hot_price_4);

        hotImage1=itemView.findViewById(R.id.hot_product_image1);
        hotImage2=itemView.findViewById(R.id.hot_product_image2);
        hotImage3=itemView.findViewById(R.id.hot_product_image3);
        hotImage4=itemView.findViewById(R.id.hot_product_image4);

        hotPrice1=itemView.findViewById(R.id.hot_product_price1);
        hotPrice2=itemView.findViewById(R.id.hot_product_price2);
        hotPrice3=itemView.findViewById(R.id.hot_product_price3);
        hotPrice4=itemView.findViewById(R.id.hot_product_price4);

        hotTitle1=itemView.findViewById(R.id.hot_product_name1);
        hotTitle2=itemView.findViewById(R.id.hot_product_name2);
        hotTitle3=itemView.findViewById(R.id.hot_product_name3);
        hotTitle4=itemView.findViewById(R.id.hot_product_name4);

        hotContent1=itemView.findViewById(R.id.hot_product_detail1);
        hotContent2=itemView.findViewById(R.id.hot_product_detail2);
        hotContent3=itemView.findViewById(R.id.hot_product_detail3);
        hotContent4=itemView.findViewById(R.id.hot_product_detail4);
    }
    /**
     * Needs at least three subjects, at least four products in the first and at least two in each
     * of the other two. With fewer, the matching get call throws IndexOutOfBoundsException and the
     * slots after it are not filled.
     */
    public void bindHolder2(Context context ,List<HomeOneBean.ResultDTO.SubjectVoListDTO> subjectVoListDTO){
        // Glide loads each image asynchronously into its view, so the call returns before the
        // picture appears.
        Glide.with(context).load(subjectVoListDTO.get(0).getProductSpuVoList().get(0).getProductImg()).into(itemImage1);
        Glide.with(context).load(subjectVoListDTO.get(0).getProductSpuVoList().get(1).getProductImg()).into(itemImage2);
        Glide.with(context).load(subjectVoListDTO.get(0).getProductSpuVoList().get(2).getProductImg()).into(itemImage3);
        Glide.with(context).load(subjectVoListDTO.get(0).getProductSpuVoList().get(3).getProductImg()).into(itemImage4);
        // The price is appended after the yuan sign as is, so a price of 59 shows as ￥59.
        itemPrice1.setText("￥"+subjectVoListDTO.get(0).getProductSpuVoList().get(0).getPrice());
        itemPrice2.setText("￥"+subjectVoListDTO.get(0).getProductSpuVoList().get(1).getPrice());
        itemPrice3.setText("￥"+subjectVoListDTO.get(0).getProductSpuVoList().get(2).getPrice());
        itemPrice4.setText("￥"+subjectVoListDTO.get(0).getProductSpuVoList().get(3).getPrice());

        // Hot slots 1 and 2 come from subject 1 and slots 3 and 4 from subject 2; subject 0 is not
        // used in this block.
        Glide.with(context).load(subjectVoListDTO.get(1).getProductSpuVoList().get(0).getProductImg()).into(hotImage1);
        Glide.with(context).load(subjectVoListDTO.get(1).getProductSpuVoList().get(1).getProductImg()).into(hotImage2);
        Glide.with(context).load(subjectVoListDTO.get(2).getProductSpuVoList().get(0).getProductImg()).into(hotImage3);
        Glide.with(context).load(subjectVoListDTO.get(2).getProductSpuVoList().get(1).getProductImg()).into(hotImage4);

        hotPrice1.setText("￥"+subjectVoListDTO.get(1).getProductSpuVoList().get(0).getPrice());
        hotPrice2.setText("￥"+subjectVoListDTO.get(1).getProductSpuVoList().get(1).getPrice());
        hotPrice3.setText("￥"+subjectVoListDTO.get(2).getProductSpuVoList().get(0).getPrice());
        hotPrice4.setText("￥"+subjectVoListDTO.get(2).getProductSpuVoList().get(1).getPrice());

        // Concatenating with an empty string turns the name into a String for setText, so a null
        // name shows as the text null.
        hotTitle1.setText(subjectVoListDTO.get(1).getProductSpuVoList().get(0).getProductName()+"");
        hotTitle2.setText(subjectVoListDTO.get(1).getProductSpuVoList().get(1).getProductName()+"");
        hotTitle3.setText(subjectVoListDTO.get(2).getProductSpuVoList().get(0).getProductName()+"");
        hotTitle4.setText(subjectVoListDTO.get(2).getProductSpuVoList().get(1).getProductName()+"");

        // The recommend text of each product fills its content view, with the same null handling
        // as the titles.
        hotContent1.setText(subjectVoListDTO.get(1).getProductSpuVoList().get(0).getRecommend()+"");
        hotContent2.setText(subjectVoListDTO.get(1).getProductSpuVoList().get(1).getRecommend()+"");
        hotContent3.setText(subjectVoListDTO.get(2).getProductSpuVoList().get(0).getRecommend()+"");
        hotContent4.setText(subjectVoListDTO.get(2).getProductSpuVoList().get(1).getRecommend()+"");

        // Each listener builds an Intent for CommodityDetailActivity carrying the product id under
        // the key baseId and starts it from the bound context.
        itemImage1.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            // The id is looked up when the image is tapped, not when binding, so it reflects the
            // list's contents at tap time.
            intent.putExtra("baseId",subjectVoListDTO.get(0).getProductSpuVoList().get(0).getId());
            context.startActivity(intent);

        });
        itemImage2.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(0).getProductSpuVoList().get(1).getId());
            context.startActivity(intent);

        });
        itemImage3.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(0).getProductSpuVoList().get(2).getId());
            context.startActivity(intent);

        });
        itemImage4.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(0).getProductSpuVoList().get(3).getId());
            context.startActivity(intent);

        });
        // Hot listeners use the same subject and product indices as the images they sit on; for
        // example, hotImage3 opens product 0 of subject 2.
        hotImage1.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(1).getProductSpuVoList().get(0).getId());
            context.startActivity(intent);

        });
        hotImage2.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(1).getProductSpuVoList().get(1).getId());
            context.startActivity(intent);

        });
        hotImage3.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(2).getProductSpuVoList().get(0).getId());
            context.startActivity(intent);

        });
        // Binding again replaces each listener, since a view holds only one click listener, so a
        // recycled holder opens the products of its latest bind.
        hotImage4.setOnClickListener(v->{
            Intent intent=new Intent(context, CommodityDetailActivity.class);
            intent.putExtra("baseId",subjectVoListDTO.get(2).getProductSpuVoList().get(1).getId());
            context.startActivity(intent);

        });
    }
}
