/*
 * Fills one BrandAdapter from three independent requests: banner ads, recommended brands and the
 * first 20 brands. Each runs on the IO scheduler and delivers on the main thread, and each feeds
 * its own adapter setter, so the parts appear in whatever order replies arrive. Only replies with
 * code 200 are used; other codes and errors are dropped, leaving that part empty. Every
 * subscription goes into BaseFragment's disposables.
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
import com.garnevio.mall.ui.adapter.BrandAdapter;
import com.garnevio.mall.util.MMKVUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The 品牌 tab: the brand ads, the recommended brands and the brand list in BrandAdapter.
 */
public class BrandFragment extends BaseFragment {
    private BrandAdapter brandAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView brandRv = view.findViewById(R.id.list_rv);
        brandRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        brandAdapter = new BrandAdapter();
        brandAdapter.setContext(getActivity());
        brandRv.setAdapter(brandAdapter);
        // Runs on each onCreateView, so a recreated view builds a new adapter and sends all three
        // requests again.
        initData();
        return view;
    }

    private void initData() {
        // The token is read once and shared by the first two requests.
        String token = MMKVUtil.getMmkv().decodeString("token");
        // Passing an error consumer, even an empty one, ends a failed request here rather than
        // sending it to RxJava's global error handler.
        disposables.add(RetrofitClient.getInstance().apiService().brandBanner(token, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A nonzero reply other than 200 leaves the banner row without data.
                    if (bean.getCode() == 200) {
                        brandAdapter.setData(bean.getResult());
                    }
                }, e -> {
                }));
        disposables.add(RetrofitClient.getInstance().apiService().brandReco(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        brandAdapter.setRecList(bean.getResult());
                    }
                }, e -> {
                }));
        // The brand list is requested as page 1 with 20 entries and an empty string, and no token
        // is sent with it.
        disposables.add(RetrofitClient.getInstance().apiService().brandList(1, 20, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Only the records of the page result reach the adapter.
                        brandAdapter.setBrandList(bean.getResult().getRecords());
                    }
                }, e -> {
                }));
    }
}
