/*
 * Builds the home screen: a 4-column grid whose sections come from a home-page request, followed
 * by a paged product list. onCreateView resets paging, then initData fetches the home page with
 * the stored token; only on code 200 does it hand the data to the adapter, show the coupon dialog
 * if needed and start piecesList for product page 1. piecesList appends each page to mList and
 * stores the page result in resultDTO, whose page count load-more checks before asking for the
 * next page. Pull-to-refresh clears mList, resets page to 1 and repeats the whole chain from
 * initData.
 */
package com.garnevio.mall.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.base.BaseFragment;
import com.garnevio.mall.bean.HomeOneBean;
import com.garnevio.mall.bean.StarProductBean;
import com.garnevio.mall.ui.adapter.HomeAdapter;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The 1-based number of the last product page asked for; it is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Accumulates product records across pages; it is cleared only on view creation and on
     * refresh.
     */
    private List<StarProductBean.ResultDTO.RecordsDTO> mList = new ArrayList<>();
    /**
     * Starts as an empty result so initView can check it before any response; later holds the last
     * successful home-page result.
     */
    private HomeOneBean.ResultDTO mData = new HomeOneBean.ResultDTO();
    private HomeAdapter homeAdapter;
    /**
     * The last product page result, null until the first code-200 product response arrives.
     */
    private StarProductBean.ResultDTO resultDTO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        // Paging is reset here because the fragment instance, with its fields, can outlive an
        // earlier view.
        page = 1;
        mList.clear();
        initData();
        loadData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void showDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(View.inflate(getActivity(), R.layout.pop_window_home_dialog, null));
        // Not cancelable, so neither the back key nor a touch outside dismisses it; only the close
        // image does.
        dialog.setCancelable(false);
        dialog.show();
        // The close image is looked up on the dialog, from the content inflated into it above.
        ImageView view = dialog.findViewById(R.id.home_close_dialog);
        view.setOnClickListener(v -> {
            // Storing "1" under "coupon" is what stops initData from showing this dialog again.
            MMKVUtil.getMmkv().encode("coupon", "1");
            dialog.dismiss();
        });
    }

    private void loadData() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed after 2000 ms regardless of when the home-page response
            // arrives.
            refreshLayout.finishRefresh(2000);
            mList.clear();
            page = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The footer is closed after 2000 ms whether or not another page is requested.
            refreshLayout.finishLoadMore(2000);
            // resultDTO is only set once the first product page has arrived
            if (resultDTO != null && page < resultDTO.getPages()) {
                // Example: with getPages() returning 3 and page at 1, page becomes 2 and page 2 is
                // requested; once page reaches 3 the check fails and nothing is sent.
                page++;
                piecesList();
            }
        });
    }

    private void piecesList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        // Every product request sends type 1 and 10 rows; only pageNo changes between pages.
        map.put("type", 1);
        RetrofitClient.getInstance().apiService().product(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StarProductBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull StarProductBean bean) {
                        if (bean.getCode() == 200) {
                            // Kept so the next load-more can compare page against this result's
                            // page total.
                            resultDTO = bean.getResult();
                            // Records are appended, so pages build up in the order their responses
                            // arrive.
                            mList.addAll(bean.getResult().getRecords());
                            // The adapter is handed the whole accumulated list each time, not just
                            // the new page.
                            homeAdapter.setPiecesList(mList);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // The page that failed is asked for again by the next load-more.
                        page--;
                        new ToastUtil().showShortToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initData() {
        // The loading indicator is dismissed in onNext for any response code, and on an error.
        showLoading();
        String token = MMKVUtil.getMmkv().decodeString("token");
        RetrofitClient.getInstance().apiService().homePage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeOneBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull HomeOneBean bean) {
                        if (bean.getCode() == 200) {
                            mData = bean.getResult();
                            homeAdapter.setData(mData);
                            // The coupon pop-up shows until its close button has stored "1".
                            String coupon = MMKVUtil.getMmkv().decodeString("coupon");
                            if (!"1".equals(coupon)) {
                                showDialog();
                            }
                            // Products are requested only after a code-200 home response, so after
                            // a failed home load mList stays empty and resultDTO stays null, which
                            // also stops load-more from sending anything.
                            piecesList();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // The loading indicator is dismissed before the toast so it does not stay
                        // up after a failure.
                        dismissLoading();
                        new ToastUtil().showShortToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView(@NonNull View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView = view.findViewById(R.id.home_recycler);
        // Four spans per row; getSpanSize below decides how many of them each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span size is chosen from the item's view type as reported by the adapter.
                int type = recyclerView.getAdapter().getItemViewType(position);
                // TYPE_1 to TYPE_3 take getSpanCount(), which is 4 here, so each fills a whole
                // row.
                if (type == HomeAdapter.TYPE_1) {
                    return gridLayoutManager.getSpanCount();
                } else if (type == HomeAdapter.TYPE_2) {
                    return gridLayoutManager.getSpanCount();
                } else if (type == HomeAdapter.TYPE_3) {
                    return gridLayoutManager.getSpanCount();
                } else if (type == HomeAdapter.TYPE_4) {
                    // TYPE_4 also takes all 4 spans, one item per row.
                    return 4;
                } else if (type == HomeAdapter.TYPE_5) {
                    // TYPE_5 takes 2 of the 4 spans, so two TYPE_5 items share a row.
                    return 2;
                } else {
                    // Any other view type fills a whole row.
                    return 4;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        homeAdapter = new HomeAdapter();
        homeAdapter.setContext(getActivity());
        recyclerView.setAdapter(homeAdapter);
        // On a first creation mData is the empty default, so this is skipped; it applies when a
        // new view is built for an instance that already holds a home-page result.
        if (mData.getAdvertiseVoList() != null) {
            homeAdapter.setData(mData);
        }
    }
}
