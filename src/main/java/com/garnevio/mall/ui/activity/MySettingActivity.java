/*
 * Holds two independent actions. Password change sends both fields as typed to changePwd and shows
 * a toast on reply; it neither compares the values nor signs the user out. Logout removes "token"
 * from MMKV, so MainActivity's check will send the user to login again, and it starts
 * LoginActivity in a cleared task.
 */
package com.garnevio.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings: change the password, or log out (the stored token is cleared and login opens).
 */
public class MySettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.title_text)).setText("设置");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        EditText oldPwd = findViewById(R.id.setting_old_pwd);
        EditText newPwd = findViewById(R.id.setting_new_pwd);
        findViewById(R.id.setting_change_pwd).setOnClickListener(v -> {
            // TextUtils.isEmpty checks only for length zero, so a field holding just spaces
            // passes. SearchActivity, by contrast, trims first.
            if (TextUtils.isEmpty(oldPwd.getText()) || TextUtils.isEmpty(newPwd.getText())) {
                new ToastUtil().showShortToast(this, "请输入原密码和新密码");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // Values are sent untrimmed, exactly as entered.
            map.put("oldPassword", oldPwd.getText().toString());
            map.put("newPassword", newPwd.getText().toString());
            // On success only a toast appears. The stored token and the input fields are left as
            // they are.
            request(api().changePwd(token(), map), bean -> new ToastUtil().showShortToast(this, "修改成功"));
        });
        findViewById(R.id.setting_logout).setOnClickListener(v -> {
            // After removal, a later MainActivity start finds no token and opens login.
            MMKVUtil.getMmkv().removeValueForKey("token");
            // NEW_TASK with CLEAR_TASK drops every activity in the task before login starts, so
            // Back cannot return to screens opened with the old token.
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
