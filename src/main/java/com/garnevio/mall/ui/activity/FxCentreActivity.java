/*
 * Sends one request with the tab id from the intent and the stored logoUser value, and hands the
 * result to FxCenterAdapter.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.FxCenterAdapter;
import com.garnevio.mall.util.MMKVUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 分销中心 ("id", the My page's tab): its sections, each a grid of modules.
 */
public class FxCentreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("分销中心");
        FxCenterAdapter centerAdapter = new FxCenterAdapter();
        centerAdapter.setContext(this);
        list.setAdapter(centerAdapter);
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // logoUser is the user id that LoginActivity stores after a successful login.
        map.put("userId", MMKVUtil.getMmkv().decodeString("logoUser"));
        request(api().fxCentre(token(), map), bean -> centerAdapter.setList(bean.getResult()));
    }
}
