/*
 * Shows one list of order records in a vertical RecyclerView. onCreateView builds the list and its
 * adapter first, then sends a single request for page 1 with 10 rows and an empty order status,
 * using the token stored in MMKV under "token". The request runs on the IO scheduler and its
 * result is delivered on the main thread, where a code-200 response replaces the adapter's rows.
 * No refresh or paging is wired here, so the list is loaded once each time the view is created.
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
import com.garnevio.mall.bean.FxOrderCenterBean;
import com.garnevio.mall.ui.adapter.FxOrderAdapter;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FxOrderListFragment extends BaseFragment {
    private FxOrderAdapter fxOrderAdapter;
    private RecyclerView fxOrderRv;
    /**
     * Holds the records from the last successful response; it is reassigned to the response's list
     * rather than appended to, so it only ever reflects page 1.
     */
    private List<FxOrderCenterBean.ResultDTO.RecordsDTO> recordsDTOS = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_order_list, container, false);
        // initView comes first because the response callback writes into fxOrderAdapter, which
        // initView creates.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        String token = MMKVUtil.getMmkv().decodeString("token");
        Map<String, Object> map = new HashMap<>();
        // An empty string is sent rather than leaving the key out, so every request carries
        // orderStatus.
        map.put("orderStatus", "");
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        RetrofitClient.getInstance().apiService().fxOrderCenter(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FxOrderCenterBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        // The subscription is kept in the container inherited from BaseFragment
                        // instead of being dropped.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull FxOrderCenterBean fxOrderCenterBean) {
                        // Only code 200 changes the list. Any other code, or an error, leaves the
                        // adapter's current rows in place; an error is shown in a toast.
                        if (fxOrderCenterBean.getCode() == 200) {
                            // The field now refers to the response's list, and that list is passed
                            // straight to the adapter.
                            recordsDTOS = fxOrderCenterBean.getResult().getRecords();
                            fxOrderAdapter.setRecordsDTOS(recordsDTOS);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        new ToastUtil().showShortToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initView(@NonNull View view) {
        fxOrderRv = view.findViewById(R.id.fx_order_rv);
        // A vertical linear layout places one order record per row, top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fxOrderRv.setLayoutManager(layoutManager);
        fxOrderAdapter = new FxOrderAdapter();
        fxOrderRv.setAdapter(fxOrderAdapter);
        fxOrderAdapter.setContext(getActivity());
    }
}
