/*
 * Shows the addresses in a RecyclerView set up by listContent and fetches them through
 * loadAddresses. onResume calls loadAddresses, so the list is fetched each time the screen comes
 * to the front, including the first time after onCreate. The delete callback calls it again in the
 * reply callback, so the list is re-read from the server after a removal.
 */
package com.garnevio.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.ui.adapter.AddressListAdapter;

/**
 * The saved addresses. Delete removes one; selecting one returns it as JSON under "address" and
 * closes. The list reloads whenever the screen shows again (after an edit).
 */
public class AddressListActivity extends BaseActivity {
    private AddressListAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = listContent("收货地址");
        addressAdapter = new AddressListAdapter();
        addressAdapter.setContext(this);
        list.setAdapter(addressAdapter);
        addressAdapter.setSelectAddress(new AddressListAdapter.SelectAddress() {
            @Override
            public void delAddress(String addId) {
                request(api().delAddress(token(), addId), bean -> loadAddresses());
            }

            @Override
            public void onClick(String address) {
                // The adapter hands over the address as a string, and it goes back to the caller
                // unchanged.
                setResult(RESULT_OK, new Intent().putExtra("address", address));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    private void loadAddresses() {
        request(api().addressList(token()), bean -> addressAdapter.setData(bean.getResult()));
    }
}
