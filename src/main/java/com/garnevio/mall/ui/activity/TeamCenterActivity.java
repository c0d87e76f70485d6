/*
 * Shows the team summary screen. It reads the login token, user id and level from MMKV storage,
 * then starts two independent requests: one for the team totals and the upgrade offer, one for the
 * tab names. Each tab name becomes a pager page backed by its own new TeamCenterFragment, and the
 * tab strip is linked to the pager once the names arrive. The upgrade button sends a third request
 * that hides the upgrade panel on success. Every subscription goes into one CompositeDisposable
 * that onDestroy disposes, and every result is handled on the main thread.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.bean.BaseBean;
import com.garnevio.mall.bean.FxTeamTabsBean;
import com.garnevio.mall.bean.TeamCenterBean;
import com.garnevio.mall.ui.fragment.TeamCenterFragment;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamCenterActivity extends AppCompatActivity {
    private ImageView ivBack;
    private TextView teamPrice, teamNum;
    private TabLayout mLayout;
    /**
     * Tab titles and their pages are filled in the same loop, so index i of one matches index i of
     * the other; the pager adapter relies on this.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView updateBtn;
    private LinearLayout updateView;
    /**
     * Both are read from MMKV in onCreate before any request is built, because every request sends
     * at least one of them.
     */
    private String token, userId;
    /**
     * getTabs sets this and the upgrade click reads it later, so a click sends the level that was
     * stored when the tabs were requested.
     */
    private String mLevel;
    /**
     * Collects each request's subscription in its onSubscribe callback.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_team_center);
        // Views are looked up first because the request callbacks and click handlers write to
        // them.
        initView();
        token = MMKVUtil.getMmkv().decodeString("token");
        userId = MMKVUtil.getMmkv().decodeString("logoUser");
        initData();
        getTabs();
        // Listeners are attached last, after getTabs has stored mLevel, which the upgrade request
        // sends.
        onClickView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending answers are dropped, so none reaches the destroyed screen.
        disposables.dispose();
    }

    private void getTabs() {
        mLevel = MMKVUtil.getMmkv().decodeString("level");
        // Asks for this level's tab list. The network work runs on the io scheduler and the
        // callbacks on the main thread, so they can touch views.
        RetrofitClient.getInstance().apiService().fxTeamTabs(token, mLevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FxTeamTabsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(FxTeamTabsBean fxTeamTabsBean) {
                        // Only a 200 code fills the lists; any other code, or an error, leaves
                        // the screen without tabs.
                        if (fxTeamTabsBean.getCode() == 200) {
                            // Each returned tab adds one title and one new fragment; for example,
                            // three results give three titles and three pages. An empty result
                            // still reaches initTab and leaves a pager with no pages.
                            for (int i = 0; i < fxTeamTabsBean.getResult().size(); i++) {
                                mTitleList.add(fxTeamTabsBean.getResult().get(i).getName());
                                fragmentList.add(new TeamCenterFragment());

                            }
                            initTab();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a network error toast; nothing is retried.
                        new ToastUtil().showShortToast(TeamCenterActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onClickView() {
        ivBack.setOnClickListener(view -> finish());
        // Sends an upgrade application with the user id, the stored level and a fixed role name.
        updateBtn.setOnClickListener(view -> {
            Map<String, Object> map = new HashMap<>();
            map.put("applicantId", userId);
            map.put("applicantLevel", mLevel);
            map.put("applicantRole", "分销员");
            RetrofitClient.getInstance().apiService().fxUpdate(token, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            // A 200 code hides the upgrade panel; any other code keeps the panel
                            // and shows the server's message.
                            if (baseBean.getCode() == 200) {
                                updateView.setVisibility(View.GONE);
                            } else {
                                new ToastUtil().showShortToast(TeamCenterActivity.this, baseBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            new ToastUtil().showShortToast(TeamCenterActivity.this, "网络错误");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }

    /**
     * @method 获取总收入,总人数
     */
    private void initData() {
        // Fetches the team totals for this user. It runs alongside getTabs, so either answer may
        // arrive first.
        RetrofitClient.getInstance().apiService().teamCenter(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamCenterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TeamCenterBean teamCenterBean) {
                        if (teamCenterBean.getCode() == 200) {
                            // The promoted flag decides whether the upgrade panel is shown.
                            if (teamCenterBean.getResult().isPromoted()) {
                                updateView.setVisibility(View.VISIBLE);
                            } else {
                                updateView.setVisibility(View.GONE);
                            }
                            // Joining with an empty string turns each number into text, so setText
                            // receives a string rather than a number.
                            teamNum.setText("" + teamCenterBean.getResult().getTotalCount());
                            teamPrice.setText("" + teamCenterBean.getResult().getTotalPayment());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new ToastUtil().showShortToast(TeamCenterActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @method 初始化tab
     */
    private void initTab() {
        // Adds one tab per stored title before the adapter is built.
        for (int i = 0; i < mTitleList.size(); i++) {
            //获取TabLayout的Tab选项卡。
            mLayout.addTab(mLayout.newTab().setText(mTitleList.get(i)));
        }

        // Hands out the prebuilt fragments by index instead of creating them on demand; the count
        // comes from fragmentList and the titles from mTitleList.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int i) {
                return mTitleList.get(i);
            }
        };
        // After the adapter is set, the tab strip is linked to the pager, so tab taps change the
        // page and swipes change the selected tab.
        mViewPager.setAdapter(adapter);//ViewPager绑定适配器
        //为TabLayout选择ViewPager实现联动
        mLayout.setupWithViewPager(mViewPager);
        //设置tab的来自适配器的页面标题
        mLayout.setTabsFromPagerAdapter(adapter);
    }

    /***
     * @method 在onCreate获取控件
     */
    private void initView() {
        ivBack = findViewById(R.id.team_iv_back);
        teamNum = findViewById(R.id.team_num);
        teamPrice = findViewById(R.id.team_price);
        mLayout = findViewById(R.id.team_tab_layout);
        mViewPager = findViewById(R.id.team_view_pager);
        updateBtn = findViewById(R.id.update_btn);
        updateView = findViewById(R.id.update_view);

    }

}
