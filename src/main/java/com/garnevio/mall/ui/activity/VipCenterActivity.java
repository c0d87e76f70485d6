/*
 * Shows the VIP membership screen. It reads the login token from MMKV storage and a VIP flag from
 * the launching Intent, and the flag decides which of two buttons keeps its layout space. It then
 * fetches the role details and writes the name, cost, introduction and a customer service notice
 * into the text views. A loading indicator from BaseActivity is shown before the request and
 * dismissed when a result or an error arrives.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.bean.FxCheckRoleBean;
import com.garnevio.mall.util.MMKVUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VipCenterActivity extends BaseActivity {
    private TextView vipExplainText, vipPrice, vipShopping, vipKf;
    private ImageView vipIvBack, buyVipBtn, vipDetail, getVipBtn;
    private LinearLayout vipReadBtn;
    private String token;
    /**
     * onCreate overwrites this with the "mVip" Intent extra, which may be null when the extra is
     * absent.
     */
    private String isVip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_vip_center);
        token = MMKVUtil.getMmkv().decodeString("token");
        // Must be read before initView, which uses it to choose the button visibility.
        isVip = getIntent().getStringExtra("mVip");
        initView();
        initData();
        onClickView();
    }

    private void onClickView() {
        vipIvBack.setOnClickListener(view -> finish());
        buyVipBtn.setOnClickListener(view -> {
        });
        vipReadBtn.setOnClickListener(view -> {
        });
    }

    private void initView() {
        vipExplainText = findViewById(R.id.vip_explain_text);
        vipIvBack = findViewById(R.id.vip_iv_back);
        buyVipBtn = findViewById(R.id.buy_vip_btn);
        vipShopping = findViewById(R.id.vip_shopping);
        vipPrice = findViewById(R.id.vip_price);
        vipKf = findViewById(R.id.vip_keFu_num);
        vipReadBtn = findViewById(R.id.vip_read_btn);
        vipDetail = findViewById(R.id.vip_detail_image);
        getVipBtn = findViewById(R.id.get_vip_btn);
        // The constant is on the left, so a null extra falls through to the else branch instead of
        // throwing. In each branch one button is INVISIBLE, which keeps its layout space, and the
        // other is GONE, which takes none.
        if ("isVip".equals(isVip)) {
            getVipBtn.setVisibility(View.INVISIBLE);
            buyVipBtn.setVisibility(View.GONE);
        } else {
            getVipBtn.setVisibility(View.GONE);
            buyVipBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @method 获取Vip详情
     */
    private void initData() {
        // The indicator stays until onNext or onError dismisses it.
        showLoading();
        RetrofitClient.getInstance().apiService().fxCheckRole(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FxCheckRoleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FxCheckRoleBean fxCheckRoleBean) {
                        // The indicator is dismissed before the code check, so a non-200 answer
                        // also clears it but leaves the texts as laid out.
                        dismissLoading();
                        if (fxCheckRoleBean.getCode() == 200) {
                            vipShopping.setText(fxCheckRoleBean.getResult().getName());
                            vipPrice.setText(fxCheckRoleBean.getResult().getCost());
                            vipExplainText.setText(fxCheckRoleBean.getResult().getIntroduction());
                            // The customer service contact returned by the server is embedded in
                            // the middle of a fixed notice text.
                            vipKf.setText("会员权益一经开通概不退款，如有疑问请联系客服微信:"
                                    + fxCheckRoleBean.getResult().getCustomerService()
                                    + "购买后请进入店铺中心-完善资料，完善您的各项资料!期待您的加入!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
