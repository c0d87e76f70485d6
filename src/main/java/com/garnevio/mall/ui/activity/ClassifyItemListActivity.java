/*
 * Builds a two-column grid titled from the intent and fills it with one request for the group's
 * products. Only the first page is requested, with a page size of 20, and no further pages are
 * loaded.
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
 * The products of one group ("skip"), under the group's name ("title").
 */
public class ClassifyItemListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent(getIntent().getStringExtra("title"));
        list.setLayoutManager(new GridLayoutManager(this, 2));
        MyPiecesAdapter piecesAdapter = new MyPiecesAdapter();
        piecesAdapter.setContext(this);
        list.setAdapter(piecesAdapter);
        Map<String, Object> map = new HashMap<>();
        // The group id comes from the skip extra and is sent as groupId; this request carries no
        // token.
        map.put("groupId", getIntent().getStringExtra("skip"));
        map.put("pageNo", 1);
        map.put("pageSize", 20);
        request(api().productList(map), bean -> piecesAdapter.setData(bean.getResult().getRecords()));
    }
}
