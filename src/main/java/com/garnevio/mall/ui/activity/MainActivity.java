/*
 * Acts as the app's entry point. It reads "token" from MMKV, and if that value is empty or absent
 * it starts LoginActivity and finishes before any layout is set. Otherwise it adds one tab per
 * title, and selecting a tab swaps the fragment at the same position into main_container. Because
 * a tab's position indexes both arrays, titles and fragments must stay the same length and order.
 */
package com.garnevio.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.fragment.BrandFragment;
import com.garnevio.mall.ui.fragment.CartFragment;
import com.garnevio.mall.ui.fragment.HomeFragment;
import com.garnevio.mall.ui.fragment.MyFragment;
import com.garnevio.mall.util.MMKVUtil;
import com.google.android.material.tabs.TabLayout;

/**
 * The launcher: four tabs, 首页, 品牌, 购物车 and 我的. With no stored token it opens the login
 * screen instead.
 */
public class MainActivity extends BaseActivity {
    private final String[] titles = {"首页", "品牌", "购物车", "我的"};
    /**
     * Each fragment is built once with the activity and reused. Every tab switch puts the same
     * instance back into the container.
     */
    private final Fragment[] fragments = {new HomeFragment(), new BrandFragment(), new CartFragment(), new MyFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips setContentView and the tab setup, so nothing is inflated behind
        // the login screen.
        if (TextUtils.isEmpty(MMKVUtil.getMmkv().decodeString("token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.main_tab_layout);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is already selected by the time the listener is attached, so no callback
        // shows its page. This call puts fragment 0 in place.
        showTab(0);
    }

    private void showTab(int position) {
        // commitNow runs the replace synchronously, so the container already holds the chosen
        // fragment when showTab returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragments[position])
                .commitNow();
    }
}
