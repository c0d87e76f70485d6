/*
 * Gives activities a shared loading dialog, the ApiService and the saved token, a request helper
 * that sorts answers by their code, and a setup for a titled list screen. request subscribes on
 * the IO scheduler and delivers on the main thread, so its onSuccess may touch views. listContent
 * replaces the whole content view, so it has to run before any other view lookup.
 */
package com.garnevio.mall.base;

import android.app.ProgressDialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.api.ApiService;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.bean.BaseBean;
import com.garnevio.mall.util.MMKVUtil;
import com.garnevio.mall.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loading;

    /**
     * The dialog is built once and reused, so later calls only show it again.
     */
    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    public void dismissLoading() {
        // The isShowing check makes a dismiss harmless when nothing is up, such as a dismiss
        // before any show.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected ApiService api() {
        return RetrofitClient.getInstance().apiService();
    }

    protected String token() {
        return MMKVUtil.getMmkv().decodeString("token");
    }

    /** Runs the request: a 200 answer goes to onSuccess, any other shows its message. */
    protected <T extends BaseBean> void request(Observable<T> call, Consumer<T> onSuccess) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any other code, such as 401 or 500, skips onSuccess and toasts the server's
                    // message. A failed call or an unreadable body goes to the error branch, which
                    // shows a fixed text.
                    if (bean.getCode() == 200) {
                        onSuccess.accept(bean);
                    } else {
                        new ToastUtil().showShortToast(this, bean.getMessage());
                    }
                }, e -> new ToastUtil().showShortToast(this, "网络错误"));
    }

    /** Shows activity_list with the title and a back button, and returns its vertical list. */
    protected RecyclerView listContent(String title) {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        return list;
    }
}
