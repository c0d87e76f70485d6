/*
 * Shows a paged list of records fetched from the server inside a pull-to-refresh layout.
 * onCreateView builds the list and adapter, requests page one, then attaches the refresh and
 * load-more listeners. initData sends the saved token with pageNo set to mPage and pageSize 10. It
 * runs the call on an IO thread and handles the reply on the main thread, appending records to
 * mList and handing the whole list to the adapter. Refresh clears the list and starts again at
 * page one. Load-more moves mPage forward only while it is below the page count reported by the
 * last successful reply.
 */
package com.garnevio.mall.ui.fxtab;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.base.BaseFragment;
import com.garnevio.mall.bean.FxCommitListBean;
import com.garnevio.mall.ui.adapter.FxCommitListAdapter;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FxDetailedFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private FxCommitListAdapter commitListAdapter;
    /**
     * One-based page number that initData reads as pageNo, so callers set it before each request.
     */
    private int mPage = 1;
    /**
     * Rows from every page loaded so far; each successful reply appends to it and passes the same
     * list to the adapter again.
     */
    private List<FxCommitListBean.ResultDTO.RecordsDTO> mList = new ArrayList<>();
    /**
     * Last successful reply's page data; it stays null until the first code 200 reply, so
     * load-more does nothing before then.
     */
    private FxCommitListBean.ResultDTO resultDTO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fx_profit_detail,container,false);
        initView(view);
        // The fragment can outlive its view, so clearing and resetting the page here makes a
        // recreated view start again from page one instead of showing the old rows.
        mList.clear();
        mPage = 1;
        initData();
        loadData();
        return view;
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.fx_commit_rv);
        // 布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        commitListAdapter = new FxCommitListAdapter();
        mRecyclerView.setAdapter(commitListAdapter);
        commitListAdapter.setContext(getActivity());
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The token saved in MMKV under "token" goes as the first argument of the request.
        String token = MMKVUtil.getMmkv().decodeString("token");
        Map<String, Object>map = new HashMap<>();
        map.put("pageNo",mPage);
        map.put("pageSize",10);
        RetrofitClient.getInstance().apiService().fxDetailed(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FxCommitListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is kept in the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull FxCommitListBean fxCommitListBean) {
                        // Only code 200 changes the list. Any other code, or an error, leaves the
                        // rows and resultDTO as they were; an error also steps mPage back.
                        if (fxCommitListBean.getCode() == 200) {
                            resultDTO = fxCommitListBean.getResult();
                            mList.addAll(fxCommitListBean.getResult().getRecords());
                            commitListAdapter.setmList(mList);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The page that failed is asked for again by the next load-more.
                        mPage--;
                        new ToastUtil().showShortToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadData () {
        // finishRefresh(2000) stops the spinner after a fixed 2000 ms delay, whether or not the
        // request has finished.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(2000);
            mList.clear();
            mPage = 1;
            initData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(2000);
            // With 3 pages reported, mPage 2 becomes 3 and loads the last page; at mPage 3 no
            // request is made.
            if (resultDTO != null && mPage < resultDTO.getPages()) {
                mPage +=1;
                initData();
            }
        });
    }
}
