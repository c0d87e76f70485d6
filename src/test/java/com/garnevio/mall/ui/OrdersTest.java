/*
 * Robolectric tests of the order list and after-sale screens: they open MyOrderActivity under a
 * status filter, act on a row's buttons and check toasts, row counts and the screens that follow.
 * The orders helper is the common entry point: it opens the list, waits for the expected number of
 * rows and lays the window out so row buttons can be found. Each test relies on setUp's login and
 * on order states that its own earlier steps change, such as a cancelled order leaving filter 10.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.open;
import static com.garnevio.mall.MallTestSupport.screenTexts;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static com.garnevio.mall.ui.HomeTest.assertStarted;
import static com.garnevio.mall.ui.ProductPagesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.ui.activity.AfterSaleActivity;
import com.garnevio.mall.ui.activity.MyOrderActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
    }

    /**
     * A non-null index is passed as the extra "index", and null opens the list unfiltered. In the
     * lambda, rows(...) still calls the statically imported method although the int parameter is
     * also named rows, because Java keeps method and variable names apart. The layout step creates
     * the row views, without which findViewById on a row's button finds nothing.
     */
    private MyOrderActivity orders(Integer index, int rows) {
        MyOrderActivity orders = index == null ? open(MyOrderActivity.class) : open(MyOrderActivity.class, "index", index);
        waitFor(() -> rows(orders, R.id.list_rv) == rows);
        MallTestSupport.layOut(orders.getWindow().getDecorView(), 8000);
        return orders;
    }

    @Test
    public void eachFilterShowsItsOrders() {
        // Unfiltered, five orders are expected, one of them reading 已取消.
        assertTrue(screenTexts(orders(null, 5)).contains("已取消"));
        // Under filter 10 the single order shows the pay and show-type views and hides the
        // logistics view.
        MyOrderActivity unpaid = orders(10, 1);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_status_view).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.view_show_type).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.wuLiu_status_view).getVisibility());
        // Filters 20, 30 and 42 each hold one order, told apart by 待发货, the 查看物流 button and the
        // quantity x1.
        assertTrue(screenTexts(orders(20, 1)).contains("待发货"));
        assertTrue(screenTexts(orders(30, 1)).contains("查看物流"));
        assertTrue(screenTexts(orders(42, 1)).contains("x1"));
    }

    @Test
    public void payAsksWechatWhichIsNotHereThenCancelAndDelete() {
        MyOrderActivity unpaid = orders(10, 1);
        unpaid.findViewById(R.id.pay_price_item).performClick();
        // No WeChat app is installed under Robolectric, so paying must end at the toast 未安装微信.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling must take the order out of filter 10.
        unpaid.findViewById(R.id.quXiao_item).performClick();
        waitFor(() -> rows(unpaid, R.id.list_rv) == 0);
        // All five orders are still listed, the cancelled one included. Deleting from the first
        // row leaves four.
        MyOrderActivity all = orders(null, 5);
        all.findViewById(R.id.delete_status_view).performClick();
        waitFor(() -> rows(all, R.id.list_rv) == 4);
        // Confirming receipt on the first remaining row must be refused with the toast 订单状态错误.
        all.findViewById(R.id.to_shouHuo).performClick();
        waitFor(() -> "订单状态错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void awaitingReceiptShowsLogisticsAndConfirms() {
        MyOrderActivity shipped = orders(30, 1);
        shipped.findViewById(R.id.dsh_to_wuLiu).performClick();
        // Both checks are needed: getLatestDialog is null until a dialog has been shown, and the
        // wait ends only once that dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog logistics = ShadowDialog.getLatestDialog();
        // The dialog's own window is laid out so its rows exist before their texts are searched
        // for 快件已揽收.
        MallTestSupport.layOut(logistics.getWindow().getDecorView(), 2000);
        assertTrue(MallTestSupport.texts(logistics.getWindow().getDecorView()).contains("快件已揽收"));
        shipped.findViewById(R.id.dsh_to_shouHuo).performClick();
        // Confirming receipt must empty filter 30 and move the order to filter 42, which then
        // holds two orders.
        waitFor(() -> rows(shipped, R.id.list_rv) == 0);
        orders(42, 2);
    }

    @Test
    public void afterSaleSendsTheProductReasonAndPictures() throws Exception {
        MyOrderActivity shipped = orders(30, 1);
        // The after-sale screen is built from the started Intent so it receives the order's
        // extras. It must list two goods.
        Intent intent = MallTestSupport.clickAndGetStarted(shipped.findViewById(R.id.dsh_to_shouHou));
        assertStarted(intent, AfterSaleActivity.class);
        AfterSaleActivity afterSale = Robolectric.buildActivity(AfterSaleActivity.class, intent).setup().get();
        waitFor(() -> rows(afterSale, R.id.after_sale_goods_rv) == 2);
        MallTestSupport.layOut(afterSale.getWindow().getDecorView(), 4000);
        // Submitting with nothing chosen is checked without waitFor, so the refusal toast must
        // appear during the click itself.
        afterSale.findViewById(R.id.after_sale_submit).performClick();
        assertEquals("请选择商品并填写售后原因", ShadowToast.getTextOfLatestToast());
        // Picks the first goods row (findViewById finds the first match) before the reason is
        // typed.
        afterSale.findViewById(R.id.item_btn).performClick();
        ((EditText) afterSale.findViewById(R.id.after_sale_reason)).setText("破损");
        // The click must leave the static PictureSelectionConfig.listener set. The test then hands
        // it one LocalMedia whose compress path is an empty temp file.
        afterSale.findViewById(R.id.item_add_pic_btn).performClick();
        File picture = File.createTempFile("refund", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // With one picture added, the picture list must have two rows.
        assertEquals(2, rows(afterSale, R.id.after_sale_pic_rv));
        afterSale.findViewById(R.id.after_sale_submit).performClick();
        // Submitting must finish the screen and show the toast 提交成功.
        waitFor(afterSale::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On a fresh filter 30 list, the same order's after-sale button must now answer only with
        // 已申请售后.
        orders(30, 1).findViewById(R.id.dsh_to_shouHou).performClick();
        assertEquals("已申请售后", ShadowToast.getTextOfLatestToast());
    }
}
