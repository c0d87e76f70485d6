/*
 * Robolectric tests of the account screens (VIP centre, settings, profile, addresses, collections,
 * footprints and coupons), each driven through its views against the server that setUp starts and
 * logs in to. A test opens activities with open, types or clicks, then polls with waitFor until a
 * text, a row count, a toast or the activity's finishing state shows the server's answer. Later
 * steps in a test read what earlier clicks saved, so steps cannot be reordered. The rows and
 * assertStarted helpers come from the sibling test classes.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.open;
import static com.garnevio.mall.MallTestSupport.screenTexts;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static com.garnevio.mall.ui.HomeTest.assertStarted;
import static com.garnevio.mall.ui.ProductPagesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.ui.activity.AddressListActivity;
import com.garnevio.mall.ui.activity.ChangeAddressActivity;
import com.garnevio.mall.ui.activity.CommodityDetailActivity;
import com.garnevio.mall.ui.activity.CouponActivity;
import com.garnevio.mall.ui.activity.CouponCenterActivity;
import com.garnevio.mall.ui.activity.ImproveDataActivity;
import com.garnevio.mall.ui.activity.LoginActivity;
import com.garnevio.mall.ui.activity.MyCollectionActivity;
import com.garnevio.mall.ui.activity.MyRecordActivity;
import com.garnevio.mall.ui.activity.MySettingActivity;
import com.garnevio.mall.ui.activity.VipCenterActivity;
import com.garnevio.mall.util.MMKVUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

    /**
     * Runs before each test, so every test begins with the server started and user 13800000001
     * logged in with password 123456, and the steps below assume that login.
     */
    @Before
    public void setUp() throws Exception {
        MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
    }

    /**
     * Replaces the whole text of the view with that id. A ClassCastException follows if the id is
     * not an EditText on the screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void vipCentreShowsThePackageAndSwitchesButtonsForMembers() {
        // open is given mVip and isVip, and the screen must then act as a member's. The package
        // text and the price 399 appear, the get button is INVISIBLE (hidden but still taking its
        // space) and the buy button is GONE.
        VipCenterActivity member = open(VipCenterActivity.class, "mVip", "isVip");
        waitFor(() -> screenTexts(member).contains("vip会员"));
        assertTrue(screenTexts(member).contains("399"));
        assertEquals(View.INVISIBLE, member.findViewById(R.id.get_vip_btn).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.buy_vip_btn).getVisibility());
        // With mVip set to vip the two visibilities swap. They are checked without waiting, so
        // they must hold as soon as open returns.
        VipCenterActivity other = open(VipCenterActivity.class, "mVip", "vip");
        assertEquals(View.GONE, other.findViewById(R.id.get_vip_btn).getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.buy_vip_btn).getVisibility());
    }

    @Test
    public void passwordChangeChecksTheOldOneAndLogoutClearsTheToken() {
        MySettingActivity setting = open(MySettingActivity.class);
        // The wrong old password must be refused with the toast 原密码错误 before the right one is
        // tried.
        type(setting, R.id.setting_old_pwd, "wrong");
        type(setting, R.id.setting_new_pwd, "888888");
        setting.findViewById(R.id.setting_change_pwd).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password is retyped. The new-password field still holds 888888 from above,
        // so this click changes 123456 to 888888.
        type(setting, R.id.setting_old_pwd, "123456");
        setting.findViewById(R.id.setting_change_pwd).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with 888888 shows the change was stored on the server.
        MallTestSupport.loginAs("13800000001", "888888");
        setting.findViewById(R.id.setting_logout).performClick();
        // Logout must leave no token key in MMKV (decodeString gives null), and LoginActivity must
        // be the next started activity.
        assertNull(MMKVUtil.getMmkv().decodeString("token"));
        assertStarted(shadowOf(setting).getNextStartedActivity(), LoginActivity.class);
    }

    @Test
    public void improveDataSavesRealAndCompanyName() {
        ImproveDataActivity improve = open(ImproveDataActivity.class);
        // Waiting for the real name 王美 from the server makes sure the form is filled before the
        // company name is typed and saved.
        waitFor(() -> ((TextView) improve.findViewById(R.id.improve_real_name)).getText().toString().equals("王美"));
        type(improve, R.id.improve_company_name, "新店");
        improve.findViewById(R.id.improve_save).performClick();
        // Saving must finish the screen, and a fresh ImproveDataActivity must then read 新店 back
        // from the server.
        waitFor(improve::isFinishing);
        ImproveDataActivity again = open(ImproveDataActivity.class);
        waitFor(() -> ((TextView) again.findViewById(R.id.improve_company_name)).getText().toString().equals("新店"));
    }

    @Test
    public void addressesAreEditedDeletedAndSelected() {
        // The controller is kept so the list can be paused and resumed below. Two addresses are
        // expected at the start.
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = controller.get();
        waitFor(() -> rows(list, R.id.list_rv) == 2);
        assertTrue(screenTexts(list).contains("浙江省杭州市西湖区文三路1号"));
        // clickAndGetStarted returns the Intent the change button started. ChangeAddressActivity
        // is built from it so it gets the same extras, and its detail field must show the first
        // address, 文三路1号.
        Intent edit = MallTestSupport.clickAndGetStarted(list.findViewById(R.id.change_address));
        ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class, edit).setup().get();
        assertEquals("文三路1号", ((TextView) change.findViewById(R.id.address_detail)).getText().toString());
        type(change, R.id.address_detail, "文三路9号");
        change.findViewById(R.id.address_save).performClick();
        waitFor(change::isFinishing);
        // The edit only shows after this pause/resume cycle, so the test relies on the list
        // reloading when it is resumed.
        controller.pause().resume();
        waitFor(() -> screenTexts(list).contains("浙江省杭州市西湖区文三路9号"));
        // findViewById returns the first matching view in the tree, so this deletes the first
        // address, the one just edited.
        list.findViewById(R.id.del_address).performClick();
        waitFor(() -> rows(list, R.id.list_rv) == 1);
        // RecyclerView only creates row views when it is laid out, so this layout comes before
        // finding the remaining row's select button.
        MallTestSupport.layOut(list.getWindow().getDecorView(), 4000);
        list.findViewById(R.id.select_address_item_btn).performClick();
        // Selecting must finish the list at once and return the address as a JSON string in the
        // result extra "address". The remaining address must be a2.
        assertTrue(list.isFinishing());
        assertTrue(shadowOf(list).getResultIntent().getStringExtra("address").contains("\"id\":\"a2\""));
    }

    @Test
    public void collectionListsCollectedProductsAndLongPressRemoves() {
        // Collecting p5 on its detail page first gives the collection list exactly one row.
        CommodityDetailActivity detail = open(CommodityDetailActivity.class, "baseId", "p5");
        waitFor(() -> ((TextView) detail.findViewById(R.id.detail_name)).getText().length() > 0);
        detail.findViewById(R.id.detail_collect).performClick();
        waitFor(() -> ((TextView) detail.findViewById(R.id.detail_collect)).getText().toString().equals("已收藏"));
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        waitFor(() -> rows(collection, R.id.list_rv) == 1);
        // Laid out so the row's views exist before findViewById looks for its button.
        MallTestSupport.layOut(collection.getWindow().getDecorView(), 4000);
        // A plain click on the row must open the product, passing p5 in baseId.
        Intent opened = MallTestSupport.clickAndGetStarted(collection.findViewById(R.id.item_collect_btn));
        assertEquals("p5", opened.getStringExtra("baseId"));
        View row = collection.findViewById(R.id.item_collect_btn);
        // A long press made by hand: ACTION_DOWN at time 0, the main looper advanced 1000 ms so
        // the view's pending long-press check runs, then ACTION_UP at 1000 ms. Because the long
        // press is handled, the UP does not also count as a click, which the null next started
        // activity checks. The long press must remove the only row.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor(() -> rows(collection, R.id.list_rv) == 0);
        assertNull(shadowOf(collection).getNextStartedActivity());
    }

    @Test
    public void footprintsAndClaimedCouponsShowOnTheirScreens() {
        // Opening p6's detail page is the only step before the record screen, which must then list
        // that product.
        open(CommodityDetailActivity.class, "baseId", "p6");
        MyRecordActivity record = open(MyRecordActivity.class);
        // The expected text includes its leading spaces exactly as the row shows them.
        waitFor(() -> screenTexts(record).contains("       防晒喷雾"));
        CouponCenterActivity center = open(CouponCenterActivity.class);
        waitFor(() -> rows(center, R.id.list_rv) == 2);
        MallTestSupport.layOut(center.getWindow().getDecorView(), 4000);
        // Claims the first coupon, whose row must then read 已领取.
        center.findViewById(R.id.item_dialog_coupon_btn).performClick();
        waitFor(() -> screenTexts(center).contains("已领取"));
        // The toast count is taken before the claimed coupon is clicked again. After settle(500)
        // no new toast may have appeared, so a second claim stays silent.
        int toasts = ShadowToast.shownToastCount();
        center.findViewById(R.id.item_dialog_coupon_btn).performClick();
        MallTestSupport.settle(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // My coupons must then hold exactly one row, the claimed 新人券.
        CouponActivity mine = open(CouponActivity.class);
        waitFor(() -> rows(mine, R.id.list_rv) == 1);
        assertTrue(screenTexts(mine).contains("新人券"));
    }
}
