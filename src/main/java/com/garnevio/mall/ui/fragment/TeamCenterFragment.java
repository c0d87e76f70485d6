/*
 * Loads the team's records for the stored user as a single page of 10 and shows them through
 * FxIncomeListAdapter. The request runs on the IO scheduler and delivers on the main thread. Only
 * a code-200 reply fills the list, and errors are dropped. The subscription joins BaseFragment's
 * disposables.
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
import com.garnevio.mall.ui.adapter.FxIncomeListAdapter;
import com.garnevio.mall.util.MMKVUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One tab of the team centre: the team's consumption records in FxIncomeListAdapter.
 */
public class TeamCenterFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView incomeRv = view.findViewById(R.id.list_rv);
        incomeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        FxIncomeListAdapter incomeAdapter = new FxIncomeListAdapter();
        incomeAdapter.setContext(getActivity());
        incomeRv.setAdapter(incomeAdapter);
        Map<String, Object> map = new HashMap<>();
        // The user id is whatever MMKV holds under "logoUser" when the view is created.
        map.put("userId", MMKVUtil.getMmkv().decodeString("logoUser"));
        map.put("pageNo", 1);
        // Only the first 10 records are requested; no further pages are ever loaded.
        map.put("pageSize", 10);
        // The token is read separately from the user id, and both are read at view creation.
        disposables.add(RetrofitClient.getInstance().apiService().fxIncome(MMKVUtil.getMmkv().decodeString("token"), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Only the records of the page result reach the adapter.
                        incomeAdapter.setData(bean.getResult().getRecords());
                    }
                }, e -> {
                }));
        return view;
    }
}
