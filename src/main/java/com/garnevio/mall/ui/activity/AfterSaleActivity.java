/*
 * Builds an after-sale request in three steps. The order's products are fetched into a list, and
 * tapping one sets chosen. Pictures are picked into a list shown as a three-column grid. submit
 * checks the input, then either sends at once or first uploads the pictures as multipart parts and
 * sends with the upload's result. send reads chosen and products, so it relies on submit having
 * checked chosen first.
 */
package com.garnevio.mall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.R;
import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.bean.OrderDetailBean;
import com.garnevio.mall.ui.adapter.AfterSaleAddPicAdapter;
import com.garnevio.mall.ui.adapter.AfterSaleCommodityListAdapter;
import com.garnevio.mall.util.GlideEngine;
import com.garnevio.mall.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请售后 for an order ("orderId"): pick the product, give the reason, add up to nine pictures.
 */
public class AfterSaleActivity extends BaseActivity {
    private String orderId;
    /**
     * Replaced by the order detail response; it starts empty, so it is not null before that reply
     * arrives.
     */
    private List<OrderDetailBean.ResultDTO.ProductListDTO> products = new ArrayList<>();
    /**
     * Final, so the list set on picAdapter is never swapped; choosePictures adds to it and the
     * delete callback removes from it.
     */
    private final List<LocalMedia> pictures = new ArrayList<>();
    /**
     * Index into products of the picked product; -1 means none, which submit rejects.
     */
    private int chosen = -1;
    private AfterSaleAddPicAdapter picAdapter;
    private EditText reasonEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ((TextView) findViewById(R.id.title_text)).setText("申请售后");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        orderId = getIntent().getStringExtra("orderId");
        reasonEdit = findViewById(R.id.after_sale_reason);
        TextView goodsText = findViewById(R.id.after_sale_goods);
        RecyclerView goodsRv = findViewById(R.id.after_sale_goods_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        AfterSaleCommodityListAdapter goodsAdapter = new AfterSaleCommodityListAdapter();
        goodsAdapter.setContext(this);
        goodsAdapter.setCommodity(index -> {
            chosen = index;
            goodsText.setText("已选：" + products.get(index).getSkuName());
        });
        goodsRv.setAdapter(goodsAdapter);
        request(api().orderDetail(token(), orderId), bean -> {
            products = bean.getResult().getProductList();
            goodsAdapter.setList(products);
        });
        RecyclerView picRv = findViewById(R.id.after_sale_pic_rv);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new AfterSaleAddPicAdapter();
        picAdapter.setContext(this);
        picAdapter.setSelectList(pictures);
        picAdapter.setPic(new AfterSaleAddPicAdapter.delPic() {
            @Override
            public void onClick(int position) {
                pictures.remove(position);
            }

            @Override
            public void onClickAdd() {
                choosePictures();
            }
        });
        picRv.setAdapter(picAdapter);
        findViewById(R.id.after_sale_submit).setOnClickListener(v -> submit());
    }

    private void choosePictures() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - pictures.size())
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The picked media are appended after the existing ones and the grid is
                        // redrawn.
                        pictures.addAll(result);
                        picAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Uploads the pictures (if any), then sends the request with their addresses. */
    private void submit() {
        // Needs a picked product and a non-empty reason before anything is uploaded or sent.
        if (chosen < 0 || TextUtils.isEmpty(reasonEdit.getText())) {
            new ToastUtil().showShortToast(this, "请选择商品并填写售后原因");
            return;
        }
        // With no pictures there is nothing to upload, so the request goes out with an empty pics
        // value.
        if (pictures.isEmpty()) {
            send("");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each picture becomes one form part named file, with its compressed file as an image/jpg
        // body; three pictures give three parts under the same name.
        for (LocalMedia picture : pictures) {
            File file = new File(picture.getCompressPath());
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file)));
        }
        // send runs in the upload's callback, with the upload's result string as pics.
        request(api().uploadAfterSale(token(), orderId, parts), bean -> send(bean.getResult()));
    }

    /**
     * Posts orderId, the chosen product's skuName, the trimmed reason and pics as one map; on
     * reply it shows a toast and closes.
     */
    private void send(String pics) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("skuName", products.get(chosen).getSkuName());
        map.put("reason", reasonEdit.getText().toString().trim());
        map.put("pics", pics);
        request(api().afterSale(token(), map), bean -> {
            new ToastUtil().showShortToast(this, "提交成功");
            finish();
        });
    }
}
