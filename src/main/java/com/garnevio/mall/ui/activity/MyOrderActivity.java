/*
 * Lists orders for one status and wires each row action to a server call. onCreate builds
 * DSHAdapter only for status 30 and MyOrderListAllAdapter for every other value, so exactly one of
 * the two adapter fields is set. loadOrders runs in onResume, so the list refreshes on first show
 * and whenever the user returns from payment or after-sale screens. Actions go through
 * reloadAfter, which reloads the list once the server replies. The orders field mirrors the
 * adapter's list, so row positions index it.
 */
package com.garnevio.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.base.BaseActivity;
import com.garnevio.mall.bean.BaseBean;
import com.garnevio.mall.bean.OrderListBean;
import com.garnevio.mall.ui.adapter.DSHAdapter;
import com.garnevio.mall.ui.adapter.LogisticsAdapter;
import com.garnevio.mall.ui.adapter.MyOrderListAllAdapter;
import com.garnevio.mall.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The orders of one status ("index": 10 待付款, 20 待发货, 30 待收货, 42 已完成; none for all) and
 * their actions. Each action reloads the list.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Status code from the "index" extra. It defaults to 0, meaning all orders.
     */
    private int index;
    private List<OrderListBean.ResultDTO.RecordsDTO> orders = new ArrayList<>();
    private MyOrderListAllAdapter allAdapter;
    private DSHAdapter dshAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getIntent().getIntExtra("index", 0);
        String[] titles = {"全部订单", "待付款", "待发货", "待收货", "已完成"};
        // Picks the title: 0 gives 全部订单 and 42 gives slot 4, 已完成. Other codes are divided by ten;
        // for example 20 / 10 = 2 gives 待发货.
        RecyclerView list = listContent(titles[index == 0 ? 0 : index == 42 ? 4 : index / 10]);
        // This branch returns early, so allAdapter stays null and loadOrders routes results to
        // dshAdapter.
        if (index == 30) {
            dshAdapter = new DSHAdapter();
            dshAdapter.setContext(this);
            dshAdapter.setSelectShouHuo(new DSHAdapter.SelectShouHuo() {
                @Override
                public void wuLiu(int position) {
                    // The position indexes the orders field, which holds the list last given to
                    // the adapter.
                    showLogistics(orders.get(position).getOrderId());
                }

                @Override
                public void shouHuo(int position) {
                    // Confirming receipt reloads the list, so the order leaves this status-30 view
                    // once the server moves it.
                    reloadAfter(api().confirmReceipt(token(), orders.get(position).getOrderId()));
                }

                @Override
                public void shouHou(String orderId, int refundStatus) {
                    afterSale(orderId, refundStatus);
                }
            });
            list.setAdapter(dshAdapter);
            return;
        }
        allAdapter = new MyOrderListAllAdapter();
        allAdapter.setContext(this);
        allAdapter.setAllOrder(new MyOrderListAllAdapter.SelectAllOrder() {
            @Override
            public void toWuLiu(int i) {
                showLogistics(orders.get(i).getOrderId());
            }

            @Override
            public void toShouHuo(String orderId) {
                reloadAfter(api().confirmReceipt(token(), orderId));
            }

            @Override
            public void toZhiFu(int i, String orderId) {
                // Only the order id is used; the row position is not needed for payment.
                pay(orderId);
            }

            @Override
            public void toQuXiao(int i, String orderId) {
                reloadAfter(api().cancelOrder(token(), orderId));
            }

            @Override
            public void toShanChu(String orderId) {
                reloadAfter(api().delOrder(token(), orderId));
            }

            @Override
            public void toShouHou(String orderId, int refundStatus) {
                afterSale(orderId, refundStatus);
            }
        });
        list.setAdapter(allAdapter);
    }

    /**
     * Loading here rather than in onCreate refreshes the list every time the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrders();
    }

    private void loadOrders() {
        Map<String, Object> map = new HashMap<>();
        // Status 0 is sent as an empty string and any other code as decimal text, for example
        // "30".
        map.put("orderStatus", index == 0 ? "" : String.valueOf(index));
        map.put("pageNo", 1);
        map.put("pageSize", 50);
        request(api().orderList(token(), map), bean -> {
            orders = bean.getResult().getRecords();
            // dshAdapter is set only for status 30, so this null check picks the same adapter that
            // onCreate attached.
            if (dshAdapter != null) {
                dshAdapter.setList(orders);
            } else {
                allAdapter.setData(orders);
            }
        });
    }

    /**
     * Subscribes to any order action and ignores its result body, reloading the whole list in the
     * callback.
     */
    private void reloadAfter(Observable<BaseBean> action) {
        request(action, bean -> loadOrders());
    }

    /**
     * Fetches tracking events and shows them in a dialog. A new RecyclerView and adapter are built
     * for each call, and nothing is kept afterwards.
     */
    private void showLogistics(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        request(api().orderExpress(token(), map), bean -> {
            RecyclerView events = new RecyclerView(this);
            events.setLayoutManager(new LinearLayoutManager(this));
            LogisticsAdapter logisticsAdapter = new LogisticsAdapter();
            logisticsAdapter.setContext(this);
            events.setAdapter(logisticsAdapter);
            logisticsAdapter.setData(bean.getResult().getData());
            new AlertDialog.Builder(this).setTitle("物流信息").setView(events).setPositiveButton("确定", null).show();
        });
    }

    /** Asks the server for a WeChat prepay order, then hands it to WeChat; no WeChat, no payment. */
    private void pay(String orderId) {
        // JSON body carrying the order id and payType "wx".
        String body = "{\"orderId\":\"" + orderId + "\",\"payType\":\"wx\"}";
        request(api().payMethod(token(), RequestBody.create(MediaType.parse("application/json"), body)), bean -> {
            // The API object is created on each payment with a fixed app id string. The PayReq's
            // appId below comes from the server reply.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            if (!iwxapi.isWXAppInstalled()) {
                new ToastUtil().showShortToast(this, "未安装微信");
                return;
            }
            // Every PayReq field is copied from the server's prepay reply, and sendReq passes the
            // request to the WeChat app. This activity receives no result; the list refreshes on
            // the next onResume.
            PayReq req = new PayReq();
            req.appId = bean.getResult().getAppid();
            req.partnerId = bean.getResult().getPartnerid();
            req.prepayId = bean.getResult().getPrepayid();
            req.nonceStr = bean.getResult().getNoncestr();
            req.timeStamp = bean.getResult().getTimestamp();
            req.packageValue = bean.getResult().getPackageValue();
            req.sign = bean.getResult().getSign();
            iwxapi.sendReq(req);
        });
    }

    /**
     * A nonzero refundStatus means after-sale has already been requested, so only a toast is
     * shown. A value of 0 opens AfterSaleActivity with the order id.
     */
    private void afterSale(String orderId, int refundStatus) {
        if (refundStatus != 0) {
            new ToastUtil().showShortToast(this, "已申请售后");
            return;
        }
        startActivity(new Intent(this, AfterSaleActivity.class).putExtra("orderId", orderId));
    }
}
