/*
 * Searches products by keyword. Each tap on the search button trims the text and, if anything is
 * left, requests the first 20 results and replaces the grid's contents. Results use the same
 * two-column MyPiecesAdapter as the browsing history.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.MyPiecesAdapter;
import com.garnevio.mall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Product search by keyword; an empty keyword asks for one and sends nothing.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.title_text)).setText("搜索");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.list_rv);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        MyPiecesAdapter piecesAdapter = new MyPiecesAdapter();
        piecesAdapter.setContext(this);
        list.setAdapter(piecesAdapter);
        EditText searchEdit = findViewById(R.id.search_edit);
        findViewById(R.id.search_btn).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so no request is sent.
            String keyword = searchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                new ToastUtil().showShortToast(this, "请输入搜索内容");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("keyword", keyword);
            map.put("pageNo", 1);
            map.put("pageSize", 20);
            // Each search replaces the previous results in the adapter; nothing is appended.
            request(api().searchList(token(), map), bean -> piecesAdapter.setData(bean.getResult().getRecords()));
        });
    }
}
