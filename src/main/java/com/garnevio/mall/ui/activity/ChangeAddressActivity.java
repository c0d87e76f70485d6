/*
 * Fills six edit fields from the passed address, then on save posts the edited values with the
 * address id. Three parallel arrays drive both steps: ids[i] is the view, fields[i] the request
 * key and values[i] the starting text. Adding a field means extending all three arrays at the same
 * index.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.bean.AddressListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits the address passed under "changData" and saves it.
 */
public class ChangeAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        ((TextView) findViewById(R.id.title_text)).setText("编辑地址");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // Callers must pass changData, because every getter below reads from it.
        AddressListBean.ResultDTO address = (AddressListBean.ResultDTO) getIntent().getSerializableExtra("changData");
        int[] ids = {R.id.address_name, R.id.address_phone, R.id.address_province, R.id.address_city, R.id.address_district, R.id.address_detail};
        String[] fields = {"name", "phone", "province", "city", "district", "detail"};
        String[] values = {address.getName(), address.getPhone(), address.getProvince(), address.getCity(), address.getDistrict(), address.getDetail()};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) findViewById(ids[i])).setText(values[i]);
        }
        findViewById(R.id.address_save).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            // The id cannot be edited; it comes from the passed address and tells the server which
            // address to change.
            map.put("id", address.getId());
            for (int i = 0; i < ids.length; i++) {
                map.put(fields[i], ((EditText) findViewById(ids[i])).getText().toString().trim());
            }
            request(api().changeAddress(token(), map), bean -> finish());
        });
    }
}
