/*
 * Shows the stored user's spread records requested with type 0, with pull-to-refresh. onCreateView
 * runs initView, clears the list, sends the first request and then attaches the refresh listeners
 * in loadData. The request carries the "logoUser" id and token from MMKV; a code-200 response
 * delivered on the main thread replaces the adapter's list, and anything else leaves it unchanged.
 * Pulling down repeats the same request from scratch, while pulling up only closes the footer, so
 * the list never grows beyond what one request returns.
 */
package com.garnevio.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.base.BaseFragment;
import com.garnevio.mall.bean.FxSpreadListBean;
import com.garnevio.mall.ui.adapter.FxUserListAdapter;
import com.garnevio.mall.util.MMKVUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FxUserFragment extends BaseFragment {
    private RecyclerView userRv;
    private SmartRefreshLayout refreshLayout;
    private int mPage = 1;
    private List<FxSpreadListBean.ResultDTO.RecordsDTO> recordsDTOS = new ArrayList<>();
    private FxUserListAdapter listAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_user, container, false);
        initView(view);
        recordsDTOS.clear();
        initData();
        // loadData only attaches listeners, and it needs refreshLayout, which initView has already
        // looked up.
        loadData();
        
        return view;
    }

    private void loadData() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed after 2000 ms whether or not the reload response has arrived by
            // then.
            refreshLayout.finishRefresh(2000);
            // The list is emptied and the page counter reset before the same request is sent
            // again.
            recordsDTOS.clear();
            mPage = 1;
            initData();
        });
        // Load-more makes no request; it only closes the footer after 2000 ms.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore(2000));
    }

    private void initData() {
        String userId = MMKVUtil.getMmkv().decodeString("logoUser");
        String token = MMKVUtil.getMmkv().decodeString("token");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Type 0 separates this list from FxRewardFragment's type 1 request on the same endpoint.
        map.put("type", 0);
        RetrofitClient.getInstance().apiService().fxSpread(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FxSpreadListBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // The subscription is kept in the container inherited from BaseFragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull FxSpreadListBean fxSpreadListBean) {
                        if (fxSpreadListBean.getCode() == 200) {
                            // The field is reassigned to the response's list, so a refresh shows
                            // exactly the new response.
                            recordsDTOS = fxSpreadListBean.getResult().getRecords();
                            listAdapter.setList(recordsDTOS);
                        }
                    }

                    // A failed request leaves the current rows in place with no message to the
                    // user.
                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initView(@NonNull View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        userRv = view.findViewById(R.id.fx_user_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userRv.setLayoutManager(manager);
        listAdapter = new FxUserListAdapter();
        userRv.setAdapter(listAdapter);
        listAdapter.setContext(getActivity());
    }
}
