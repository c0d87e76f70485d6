/*
 * Prefills the real name and company name from an info request, then on save posts both trimmed
 * values and closes after the reply. The save button works before the prefill arrives; if tapped
 * then, it sends whatever is in the fields at that moment.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料: the user's real name and company name.
 */
public class ImproveDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_data);
        ((TextView) findViewById(R.id.title_text)).setText("完善资料");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        EditText realName = findViewById(R.id.improve_real_name);
        EditText companyName = findViewById(R.id.improve_company_name);
        request(api().infoDetail(token()), bean -> {
            realName.setText(bean.getResult().getRealName());
            companyName.setText(bean.getResult().getCompanyName());
        });
        findViewById(R.id.improve_save).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("realName", realName.getText().toString().trim());
            // Both keys are always sent, so an empty field goes out as an empty string.
            map.put("companyName", companyName.getText().toString().trim());
            request(api().changeInfo(token(), map), bean -> {
                new ToastUtil().showShortToast(this, "保存成功");
                finish();
            });
        });
    }
}
