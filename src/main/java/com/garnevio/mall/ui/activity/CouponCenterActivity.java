/*
 * Lists claimable coupons and claims one through the adapter's callbacks. claimPosition holds the
 * last position reported by onPosition. When a claim request returns, setStatus marks that
 * position with status 1, so the row updated is whichever position was reported last.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.DialogCouponAdapter;

import java.util.HashMap;

/**
 * The coupons to claim. A claimed coupon's row turns to 已领取.
 */
public class CouponCenterActivity extends BaseActivity {
    /**
     * Last row reported by the adapter; it is 0 until one is reported.
     */
    private int claimPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("领券中心");
        DialogCouponAdapter couponAdapter = new DialogCouponAdapter();
        couponAdapter.setContext(this);
        list.setAdapter(couponAdapter);
        couponAdapter.setSelectCoupon(new DialogCouponAdapter.SelectCoupon() {
            @Override
            public void onClick(String couponId) {
                request(api().getCoupon(token(), couponId), bean -> couponAdapter.setStatus("1", claimPosition));
            }

            @Override
            public void onPosition(int position) {
                claimPosition = position;
            }
        });
        request(api().detailCouponList(token(), new HashMap<>()), bean -> couponAdapter.setList(bean.getResult()));
    }
}
