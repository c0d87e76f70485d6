/*
 * Tests the home tab of MainActivity for a logged-in user: its sections, paging, coupon pop-up,
 * banner routing and tap targets. Each test first calls openHome. openHome builds the activity,
 * waits until home_recycler has its 14 first-load items, then lays it out 20000 px tall so every
 * section's views exist. assertStarted is shared with the other UI tests.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.clickAndGetStarted;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.ui.activity.BrandSecondActivity;
import com.garnevio.mall.ui.activity.ClassifyItemListActivity;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;
import com.garnevio.mall.ui.activity.CouponCenterActivity;
import com.garnevio.mall.ui.activity.MainActivity;
import com.garnevio.mall.ui.activity.MessageActivity;
import com.garnevio.mall.ui.activity.SearchActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both fields are set afresh by each openHome call.
     */
    private MainActivity main;
    private RecyclerView home;

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.findViewById(R.id.home_recycler);
        // 14 is the item count after the first load; the paging test counts from it.
        waitFor(() -> home.getAdapter().getItemCount() == 14);
        MallTestSupport.layOut(home, 20000);
    }

    @Test
    public void homeShowsEverySectionAndTheFirstStarProducts() {
        openHome();
        List<String> texts = MallTestSupport.texts(home);
        assertTrue(texts.contains("护肤"));
        // The expected texts include the exact leading spaces and currency signs the app writes,
        // so a change to those formats makes these checks fail.
        assertTrue(texts.contains("￥69.5"));
        assertTrue(texts.contains("气垫粉底"));
        assertTrue(texts.contains(" ￥153.5"));
        assertTrue(texts.contains("       玫瑰精华面霜"));
        assertTrue(texts.contains("专柜价￥91.0"));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.home_brand_rv)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.home_banner_image_rv)).getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheLast() {
        openHome();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // One load-more adds 2 items (14 → 16), which is the last page. A second load leaves 16,
        // and a pull refresh goes back to the first page's 14.
        refresh.autoLoadMore();
        waitFor(() -> home.getAdapter().getItemCount() == 16);
        MallTestSupport.settle(2500);
        refresh.autoLoadMore();
        MallTestSupport.settle(1000);
        assertEquals(16, home.getAdapter().getItemCount());
        refresh.autoRefresh();
        waitFor(() -> home.getAdapter().getItemCount() == 14);
    }

    @Test
    public void couponPopUpShowsUntilClosed() {
        openHome();
        // setUp stores no coupon flag, so the pop-up appears on the first open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.home_close_dialog).performClick();
        assertFalse(dialog.isShowing());
        // Closing the pop-up writes coupon = 1, which stops it on the next open.
        assertEquals("1", MMKVUtil.getMmkv().decodeString("coupon"));
        ShadowDialog.reset();
        openHome();
        // Passes only if no shown dialog has the close button. Other dialogs, such as a loading
        // dialog, may still appear.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.home_close_dialog));
        }
    }

    @Test
    public void bannerOpensTheScreenOfItsSkipType() {
        openHome();
        Banner banner = home.findViewById(R.id.home_banner);
        BannerImageAdapter<?> adapter = (BannerImageAdapter<?>) banner.getAdapter();
        // Four slots, one per real ad. The adapter may hold more positions than ads. Each position
        // is mapped through getRealPosition, so each ad's intent lands at its real index, and
        // later positions overwrite earlier ones for the same ad.
        Intent[] started = new Intent[4];
        for (int position = 0; position < adapter.getItemCount(); position++) {
            BannerImageHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
            adapter.onBindViewHolder(holder, position);
            started[adapter.getRealPosition(position)] = clickAndGetStarted(holder.imageView);
        }
        // Each ad's skip type picks a screen: product detail with baseId, category list with group
        // id and title, brand page, and coupon centre.
        assertStarted(started[0], CommodityDetailActivity.class);
        assertEquals("p1", started[0].getStringExtra("baseId"));
        assertStarted(started[1], ClassifyItemListActivity.class);
        assertEquals("g2", started[1].getStringExtra("skip"));
        assertEquals("彩妆", started[1].getStringExtra("title"));
        assertStarted(started[2], BrandSecondActivity.class);
        assertEquals("b1", started[2].getStringExtra("brandId"));
        assertStarted(started[3], CouponCenterActivity.class);
    }

    @Test
    public void tapsOpenTheirScreens() {
        openHome();
        // findViewById returns the first match in the laid-out list, so each id hits the first
        // item of its section, and the seed ties that item to the expected id.
        assertStarted(clickAndGetStarted(home.findViewById(R.id.home_search_layout)), SearchActivity.class);
        assertStarted(clickAndGetStarted(home.findViewById(R.id.home_message)), MessageActivity.class);
        Intent group = clickAndGetStarted(home.findViewById(R.id.item_view_btn));
        assertStarted(group, ClassifyItemListActivity.class);
        assertEquals("g1", group.getStringExtra("skip"));
        assertEquals("护肤", group.getStringExtra("title"));
        assertEquals("p1", clickAndGetStarted(home.findViewById(R.id.hot_image_1)).getStringExtra("baseId"));
        assertEquals("p9", clickAndGetStarted(home.findViewById(R.id.four_btn_view)).getStringExtra("baseId"));
        assertEquals("p1", clickAndGetStarted(home.findViewById(R.id.home_six_item_btn)).getStringExtra("baseId"));
        Intent brand = clickAndGetStarted(home.findViewById(R.id.item_brand_image));
        assertStarted(brand, BrandSecondActivity.class);
        assertEquals("b1", brand.getStringExtra("brandId"));
    }

    /**
     * Compares only the class name of the intent's target. A null intent throws
     * NullPointerException instead of failing the assertion.
     */
    static void assertStarted(Intent intent, Class<?> activity) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }
}
