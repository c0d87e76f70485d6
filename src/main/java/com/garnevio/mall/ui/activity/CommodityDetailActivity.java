/*
 * Loads one product by baseId and fills the image, name, price, collect state and the brand's
 * product list from a single detail response. Opening the screen also sends a footprint request
 * whose reply is ignored. The collect field mirrors the button text through showCollect, and the
 * button's click reads it to choose between removing and adding. spu builds the spuId map shared
 * by the footprint, collect and add-to-cart requests.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.util.ToastUtil;
import com.garnevio.mall.ui.adapter.ItemShopsListAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * A product ("baseId"): its image, name and price, and the same brand's other products. It can be
 * collected or uncollected and added to the cart; opening it records a footprint.
 */
public class CommodityDetailActivity extends BaseActivity {
    private String baseId;
    /**
     * Whether the product is collected; only showCollect writes it, so the field and the button
     * text stay in step.
     */
    private boolean collect;
    private TextView collectBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        baseId = getIntent().getStringExtra("baseId");
        ((TextView) findViewById(R.id.title_text)).setText("商品详情");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        collectBtn = findViewById(R.id.detail_collect);
        RecyclerView brandRv = findViewById(R.id.detail_brand_rv);
        brandRv.setLayoutManager(new LinearLayoutManager(this));
        ItemShopsListAdapter shopsAdapter = new ItemShopsListAdapter();
        shopsAdapter.setContext(this);
        brandRv.setAdapter(shopsAdapter);
        request(api().productDetail(token(), baseId), bean -> {
            Glide.with(this).load(bean.getResult().getProductImg()).into((ImageView) findViewById(R.id.detail_image));
            ((TextView) findViewById(R.id.detail_name)).setText(bean.getResult().getProductName());
            ((TextView) findViewById(R.id.detail_price)).setText("￥" + bean.getResult().getPrice());
            showCollect(bean.getResult().isCollect());
            shopsAdapter.setList(bean.getResult().getBrandDetails().getList());
        });
        // Sent without waiting for the detail reply; the empty callback discards the response.
        request(api().FootprintAdd(token(), spu()), bean -> {
        });
        collectBtn.setOnClickListener(v -> {
            if (collect) {
                // Removing sends baseId directly, while adding sends the spuId map; the state
                // flips only in the reply callback.
                request(api().collectionDel(token(), baseId), bean -> showCollect(false));
            } else {
                request(api().collectionAdd(token(), spu()), bean -> showCollect(true));
            }
        });
        findViewById(R.id.detail_add_cart).setOnClickListener(v -> {
            // A fresh map from spu with num set to 1, so each tap adds one unit.
            Map<String, Object> map = spu();
            map.put("num", 1);
            request(api().addCart(token(), map), bean -> new ToastUtil().showShortToast(this, "已加入购物车"));
        });
    }

    /**
     * Returns a new map on each call, so callers can add keys without affecting other requests.
     */
    private Map<String, Object> spu() {
        Map<String, Object> map = new HashMap<>();
        map.put("spuId", baseId);
        return map;
    }

    private void showCollect(boolean collect) {
        this.collect = collect;
        collectBtn.setText(collect ? "已收藏" : "收藏");
    }
}
