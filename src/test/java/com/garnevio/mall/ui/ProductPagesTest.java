/*
 * Robolectric tests of product browsing: the detail page, collecting, the cart, group and brand
 * lists, search, messages and the coupon centre. Each test opens a screen, waits until a
 * RecyclerView or a toast shows the server's answer, then checks texts and row counts. The rows
 * and text helpers here are package-visible and statically imported by MyScreensTest and
 * OrdersTest, so changing their signatures affects those classes too.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.open;
import static com.garnevio.mall.MallTestSupport.screenTexts;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.ui.activity.BrandSecondActivity;
import com.garnevio.mall.ui.activity.ClassifyItemListActivity;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;
import com.garnevio.mall.ui.activity.CouponCenterActivity;
import com.garnevio.mall.ui.activity.MessageActivity;
import com.garnevio.mall.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductPagesTest {

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
    }

    /**
     * Counts the adapter's items rather than laid-out rows, so it works before layout. It throws
     * NullPointerException while the list has no adapter, because getAdapter() is then null.
     */
    static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * The generic findViewById takes TextView from the return type. A view of another type throws
     * ClassCastException here.
     */
    static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * A filled brand list is taken as the sign that the product has loaded, so this wait never
     * ends for a product whose brand list stays empty.
     */
    private CommodityDetailActivity openDetail(String baseId) {
        CommodityDetailActivity detail = open(CommodityDetailActivity.class, "baseId", baseId);
        waitFor(() -> rows(detail, R.id.detail_brand_rv) > 0);
        return detail;
    }

    @Test
    public void detailShowsTheProductAndItsBrandsOtherProducts() {
        CommodityDetailActivity detail = openDetail("p1");
        // The name and the price are compared as shown text, with the ￥ sign and one decimal.
        assertEquals("玫瑰精华面霜", text(detail, R.id.detail_name).getText().toString());
        assertEquals("￥69.5", text(detail, R.id.detail_price).getText().toString());
        // Four other products of p1's brand are expected in the brand list.
        assertEquals(4, rows(detail, R.id.detail_brand_rv));
    }

    @Test
    public void collectTogglesAndIsKeptByTheServer() {
        // The collected state must survive on a fresh detail page, so it is kept by the server.
        // The second click must turn it back to 收藏.
        CommodityDetailActivity detail = openDetail("p2");
        detail.findViewById(R.id.detail_collect).performClick();
        waitFor(() -> text(detail, R.id.detail_collect).getText().toString().equals("已收藏"));
        CommodityDetailActivity again = openDetail("p2");
        waitFor(() -> text(again, R.id.detail_collect).getText().toString().equals("已收藏"));
        again.findViewById(R.id.detail_collect).performClick();
        waitFor(() -> text(again, R.id.detail_collect).getText().toString().equals("收藏"));
    }

    @Test
    public void addToCartAndUnknownProduct() {
        openDetail("p3").findViewById(R.id.detail_add_cart).performClick();
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // Opened without openDetail because an unknown product never fills the brand list. Only
        // the toast 商品不存在 is awaited.
        open(CommodityDetailActivity.class, "baseId", "nope");
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupAndBrandShowTheirProducts() {
        // With skip g1 and title 护肤, five products and the passed title are expected.
        ClassifyItemListActivity group = open(ClassifyItemListActivity.class, "skip", "g1", "title", "护肤");
        waitFor(() -> rows(group, R.id.list_rv) == 5);
        assertEquals("护肤", text(group, R.id.title_text).getText().toString());
        // open passes only brandId here, so the title 云裳 must come from the loaded brand. A
        // product name is matched with its leading spaces.
        BrandSecondActivity brand = open(BrandSecondActivity.class, "brandId", "b2");
        waitFor(() -> rows(brand, R.id.list_rv) == 5);
        assertEquals("云裳", text(brand, R.id.title_text).getText().toString());
        assertTrue(screenTexts(brand).contains("       保湿爽肤水"));
    }

    @Test
    public void searchFindsByKeywordAndAsksForOne() {
        SearchActivity search = open(SearchActivity.class);
        // An empty search is checked without waiting: the toast must appear on the click, and the
        // list stays at zero rows.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(search, R.id.list_rv));
        ((EditText) search.findViewById(R.id.search_edit)).setText("霜");
        // The keyword 霜 must match two products.
        search.findViewById(R.id.search_btn).performClick();
        waitFor(() -> rows(search, R.id.list_rv) == 2);
    }

    @Test
    public void messagesListSystemThenUserMessages() {
        MessageActivity messages = open(MessageActivity.class);
        // Waiting for 用户消息 lets both message lists load. Each expected entry is a title, its
        // content and its time joined by newlines.
        waitFor(() -> screenTexts(messages).contains("用户消息"));
        assertTrue(screenTexts(messages).contains("系统通知\n商城将于周末进行系统维护\n2026-12-01 10:00"));
        assertTrue(screenTexts(messages).contains("订单消息\n您的订单已发货\n2026-12-02 09:30"));
    }

    @Test
    public void claimingACouponMarksItsRow() {
        CouponCenterActivity center = open(CouponCenterActivity.class);
        waitFor(() -> rows(center, R.id.list_rv) == 2);
        MallTestSupport.layOut(center.getWindow().getDecorView(), 4000);
        // Claims the first coupon in the centre.
        center.findViewById(R.id.item_dialog_coupon_btn).performClick();
        waitFor(() -> screenTexts(center).contains("已领取"));
        // A new centre screen must still show 已领取 for the claimed coupon and 领取 for the other, so
        // the claim is kept by the server.
        CouponCenterActivity again = open(CouponCenterActivity.class);
        waitFor(() -> rows(again, R.id.list_rv) == 2);
        assertTrue(screenTexts(again).contains("已领取"));
        assertTrue(screenTexts(again).contains("领取"));
    }
}
