/*
 * Shows the user's collected products from one page of up to 50 entries, in the list that
 * listContent provides. The records field holds the same list object given to the adapter, so a
 * position from the adapter's delete callback indexes the entry the user pressed. After a delete,
 * the whole page is fetched again rather than the row being removed locally.
 */
package com.garnevio.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.bean.CollectionListBean;
import com.garnevio.mall.ui.adapter.MyCollectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The collected products: a tap opens the product, a long press uncollects it.
 */
public class MyCollectionActivity extends BaseActivity {
    private MyCollectionAdapter collectionAdapter;
    /**
     * Replaced by the server's list on each load and passed to the adapter unchanged, which keeps
     * positions aligned.
     */
    private List<CollectionListBean.ResultDTO.RecordsDTO> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("我的收藏");
        collectionAdapter = new MyCollectionAdapter();
        collectionAdapter.setContext(this);
        list.setAdapter(collectionAdapter);
        collectionAdapter.setSelectSuccessful(new MyCollectionAdapter.SelectSuccessful() {
            @Override
            public void toDetail(String baseId) {
                startActivity(new Intent(MyCollectionActivity.this, CommodityDetailActivity.class).putExtra("baseId", baseId));
            }

            @Override
            public void delOnClick(int i) {
                // The entry's id is read at position i. The reload runs inside request's callback,
                // so it follows the server's reply to the delete.
                request(api().collectionDel(token(), records.get(i).getId()), bean -> loadCollections());
            }
        });
        loadCollections();
    }

    private void loadCollections() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        request(api().collectionList(token(), map), bean -> {
            // The field and the adapter are given the same new list, so later lookups by position
            // match what is on screen.
            records = bean.getResult().getRecords();
            collectionAdapter.setList(records);
        });
    }
}
