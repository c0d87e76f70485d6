/*
 * Loads and shows the spread records of the stored user, requested with type 1. onCreateView sets
 * up the RecyclerView and adapter, clears the record list and sends one request with the
 * "logoUser" id and the token, both read from MMKV. The response is observed on the main thread;
 * when its code is 200, its records replace the adapter's list, while any other code or an error
 * leaves the list as it was and shows nothing. The refresh layout is looked up but no listeners
 * are attached to it here, so there is one request each time the view is created.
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

public class FxRewardFragment extends BaseFragment {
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
        // Empties any records kept from an earlier view of this same fragment instance before the
        // new request goes out.
        recordsDTOS.clear();
        initData();
        
        return view;
    }
    private void initData() {
        String userId = MMKVUtil.getMmkv().decodeString("logoUser");
        String token = MMKVUtil.getMmkv().decodeString("token");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);

        // Type 1 selects this list; FxUserFragment calls the same fxSpread endpoint with type 0.
        map.put("type", 1);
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
                            // The field is reassigned to the response's list, not appended to, so
                            // the adapter shows exactly one response.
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
