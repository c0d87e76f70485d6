/*
 * Sets up a two-column product grid with an empty title, then fills the title, the banner image
 * and the products from one brand detail request. The image view is made visible only when that
 * response arrives, so it stays hidden until then.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.MyPiecesAdapter;

/**
 * One brand ("brandId"): its name, its image and its products.
 */
public class BrandSecondActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("");
        list.setLayoutManager(new GridLayoutManager(this, 2));
        MyPiecesAdapter piecesAdapter = new MyPiecesAdapter();
        piecesAdapter.setContext(this);
        list.setAdapter(piecesAdapter);
        ImageView brandImage = findViewById(R.id.list_image);
        // All three parts come from the same result, so this single request fills the whole
        // screen.
        request(api().brandDetail(token(), getIntent().getStringExtra("brandId")), bean -> {
            ((TextView) findViewById(R.id.title_text)).setText(bean.getResult().getName());
            brandImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getResult().getBannerImg()).into(brandImage);
            piecesAdapter.setData(bean.getResult().getProductList());
        });
    }
}
