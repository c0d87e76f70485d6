/*
 * Checks that the phone and password are filled in, then calls loginUser directly through
 * RetrofitClient instead of the base request helper. The call runs on the IO scheduler, and the
 * reply is handled on the main thread. A reply with code 200 stores the token and user id and
 * opens MainActivity; any other code shows the server's message, and a failed call shows a network
 * error. The loading view is dismissed in both callbacks.
 */
package com.garnevio.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Phone and password login. On success the token and the user id are stored under "token" and
 * "logoUser", and the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    private EditText phoneEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneEdit = findViewById(R.id.login_phone);
        passwordEdit = findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
    }

    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        // The phone is trimmed, but the password is kept as typed, so spaces count as part of it.
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            new ToastUtil().showShortToast(this, "请输入手机号和密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        showLoading();
        RetrofitClient.getInstance().apiService().loginUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    dismissLoading();
                    // Only 200 counts as success; the token and logoUser values are written before
                    // MainActivity starts.
                    if (loginBean.getCode() == 200) {
                        MMKVUtil.getMmkv().encode("token", loginBean.getResult().getToken());
                        MMKVUtil.getMmkv().encode("logoUser", loginBean.getResult().getUserId());
                        startActivity(new Intent(this, MainActivity.class));
                        // finish removes the login screen, so pressing back from MainActivity does
                        // not return here.
                        finish();
                    } else {
                        new ToastUtil().showShortToast(this, loginBean.getMessage());
                    }
                }, e -> {
                    dismissLoading();
                    new ToastUtil().showShortToast(this, "网络错误");
                });
    }
}
