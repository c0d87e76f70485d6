/*
 * Shows the user's coupons in a list filled by one request sent with an empty parameter map; no
 * select callback is set on the adapter here.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.DialogCouponAdapter;

import java.util.HashMap;

/**
 * The user's claimed coupons.
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("我的优惠券");
        DialogCouponAdapter couponAdapter = new DialogCouponAdapter();
        couponAdapter.setContext(this);
        list.setAdapter(couponAdapter);
        request(api().couponList(token(), new HashMap<>()), bean -> couponAdapter.setList(bean.getResult()));
    }
}
