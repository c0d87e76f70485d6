/*
 * Shows browsing history as a two-column grid, filled once from the first page of up to 50
 * records. Nothing reloads it, so new footprints appear only when the screen is opened again.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.MyPiecesAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 浏览足迹: the products the user has opened.
 */
public class MyRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("浏览足迹");
        // Two products per row, the same grid the search results use.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        MyPiecesAdapter piecesAdapter = new MyPiecesAdapter();
        piecesAdapter.setContext(this);
        list.setAdapter(piecesAdapter);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        // The adapter is local and captured by the callback, which hands it the records when the
        // reply arrives.
        request(api().FootprintList(token(), map), bean -> piecesAdapter.setData(bean.getResult().getRecords()));
    }
}
