/*
 * Loads the cart once per view creation and shows one card per store through
 * NewCartCommodityListAdapter. The request runs on the IO scheduler and delivers on the main
 * thread. Only a code-200 reply fills the list; other codes and errors leave it empty. The
 * subscription is added to BaseFragment's disposables.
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
import com.garnevio.mall.ui.adapter.NewCartCommodityListAdapter;
import com.garnevio.mall.util.MMKVUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The 购物车 tab: the cart, one card a store, in NewCartCommodityListAdapter.
 */
public class CartFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView cartRv = view.findViewById(R.id.list_rv);
        cartRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kept in a local variable; the RecyclerView and the reply callback are the only holders
        // of it.
        NewCartCommodityListAdapter cartAdapter = new NewCartCommodityListAdapter();
        cartAdapter.setContext(getActivity());
        cartRv.setAdapter(cartAdapter);
        // The token is read from MMKV at view creation, so a token that changes later takes effect
        // only when the view is rebuilt.
        disposables.add(RetrofitClient.getInstance().apiService().cartList(MMKVUtil.getMmkv().decodeString("token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // The result is handed over as it arrives; each element is one store's
                        // card.
                        cartAdapter.setList(bean.getResult());
                    }
                }, e -> {
                }));
        // The view returns before the reply arrives, so the cart starts empty and fills in
        // afterwards.
        return view;
    }
}
