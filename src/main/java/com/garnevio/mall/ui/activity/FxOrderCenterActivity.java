/*
 * Hosts FxOrderListFragment in a titled frame with a back button. The fragment is placed in
 * fragment_container, and the activity itself loads no data.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.fragment.FxOrderListFragment;

/**
 * 订单中心: the distributor's team orders, in FxOrderListFragment.
 */
public class FxOrderCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ((TextView) findViewById(R.id.title_text)).setText("订单中心");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // replace rather than add, so whatever is already in fragment_container is removed first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FxOrderListFragment()).commit();
    }
}
