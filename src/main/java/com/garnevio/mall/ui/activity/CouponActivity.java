package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;

public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title_text)).setText("CouponActivity");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
