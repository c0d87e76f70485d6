/*
 * Checks the brand tab (index 1) and the cart tab (index 2) of MainActivity for a logged-in user
 * against the server's seeded data. setUp restarts the server, so cart changes from one test never
 * reach another. It also stores coupon = 1, which keeps the home coupon pop-up from opening. Each
 * test opens a tab through openTab, reads the screen texts and judges each tap by the intent it
 * started.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.clickAndGetStarted;
import static com.garnevio.mall.MallTestSupport.screenTexts;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static com.garnevio.mall.ui.HomeTest.assertStarted;
import static com.garnevio.mall.ui.ProductPagesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.ui.activity.BrandSecondActivity;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;
import com.garnevio.mall.ui.activity.MainActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrandCartTest {

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
        MMKVUtil.getMmkv().encode("coupon", "1");
    }

    /**
     * Builds a fresh MainActivity, so the tab's data is loaded anew, and selects the tab. It then
     * polls until list_rv holds exactly the given number of rows; a count that never matches fails
     * after waitFor's 10 s limit. The 300 ms settle lets answers still in flight be shown before
     * the caller reads texts.
     */
    private MainActivity openTab(int tab, int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(tab).select();
        waitFor(() -> rows(main, R.id.list_rv) == rows);
        MallTestSupport.settle(300);
        return main;
    }

    @Test
    public void brandTabShowsAdsRecommendationsAndBrandsThatOpenTheirPage() {
        MainActivity main = openTab(1, 6);
        List<String> texts = screenTexts(main);
        assertTrue(texts.contains("推荐品牌"));
        assertTrue(texts.contains("木棉"));
        // findViewById returns the first brand row, which the seed links to brand b1.
        Intent brand = clickAndGetStarted(main.findViewById(R.id.brand_item_btn));
        assertStarted(brand, BrandSecondActivity.class);
        assertEquals("b1", brand.getStringExtra("brandId"));
        BannerImageAdapter<?> ads = (BannerImageAdapter<?>) ((Banner) main.findViewById(R.id.brand_banner)).getAdapter();
        assertEquals(2, ads.getRealCount());
        // A holder is created and bound by hand so the ad's click listener sits on an image view
        // the test can click, whatever page the banner happens to show.
        BannerImageHolder holder = ads.onCreateViewHolder(new FrameLayout(main), 0);
        ads.onBindViewHolder(holder, 1);
        // getRealPosition maps adapter position 1 back to an ad index. The expected id is "b" plus
        // that index plus 1, so index 0 gives b1.
        assertEquals("b" + (ads.getRealPosition(1) + 1), clickAndGetStarted(holder.imageView).getStringExtra("brandId"));
    }

    @Test
    public void cartShowsEachStoreWithItsItemsAndWhatWasAdded() {
        // The seeded cart gives two rows.
        MainActivity main = openTab(2, 2);
        List<String> texts = screenTexts(main);
        assertTrue(texts.contains("花间集"));
        assertTrue(texts.contains("玫瑰精华面霜"));
        assertTrue(texts.contains("x2"));
        assertTrue(texts.contains("保湿爽肤水"));
        // Adds seeded product p3 through its detail screen. The wait on detail_name makes sure the
        // product has loaded before the add-to-cart click.
        CommodityDetailActivity detail = MallTestSupport.open(CommodityDetailActivity.class, "baseId", "p3");
        waitFor(() -> ((TextView) detail.findViewById(R.id.detail_name)).getText().length() > 0);
        detail.findViewById(R.id.detail_add_cart).performClick();
        // A new MainActivity reloads the cart from the server, which now gives three rows.
        MainActivity again = openTab(2, 3);
        assertTrue(screenTexts(again).contains("氨基酸洗面奶"));
    }
}
