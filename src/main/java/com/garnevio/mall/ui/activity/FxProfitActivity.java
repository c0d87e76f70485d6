/*
 * Chooses between two layouts from the fxShow extra. When the extra is false or missing, the
 * screen shows the none view and returns before building anything else. Otherwise it pairs three
 * titles with three fragments by index, serves them through a FragmentPagerAdapter, and links the
 * TabLayout to the pager, so the tabs take their labels from getPageTitle.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.fragment.FxRewardFragment;
import com.garnevio.mall.ui.fragment.FxUserFragment;
import com.garnevio.mall.ui.fxtab.FxDetailedFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的收益 ("fxShow"): for a distributor, tabs of withdrawals, rewards and promoted users; for
 * anyone else, a note that the user is not a distributor.
 */
public class FxProfitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fx_profit);
        ((TextView) findViewById(R.id.title_text)).setText("我的收益");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // A missing extra defaults to false, so only callers that pass true see the tabs.
        if (!getIntent().getBooleanExtra("fxShow", false)) {
            findViewById(R.id.fx_profit_none).setVisibility(View.VISIBLE);
            return;
        }
        String[] titles = {"提现记录", "奖励", "推广用户"};
        // Same order as titles; getItem and getPageTitle index both arrays with the same position.
        Fragment[] fragments = {new FxDetailedFragment(), new FxRewardFragment(), new FxUserFragment()};
        ViewPager pager = findViewById(R.id.fx_profit_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed, and the
        // others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.fx_profit_tabs)).setupWithViewPager(pager);
    }
}
