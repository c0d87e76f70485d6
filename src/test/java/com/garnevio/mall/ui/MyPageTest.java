/*
 * Tests the My tab (index 3) of MainActivity. It covers the header and stored level for a
 * distributor and for a plain user, what happens when loads fail or the tab is left early, the
 * routes of its entries and shortcuts, nickname editing and avatar upload. openMy logs in, marks
 * the coupon pop-up closed and selects the tab. It then waits for the tab's entries and header and
 * lays the window out 4000 px tall. Some tests edit server.store before opening, so the app reads
 * the changed data.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.clickAndGetStarted;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static com.garnevio.mall.MallTestSupport.withText;
import static com.garnevio.mall.ui.HomeTest.assertStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.api.RetrofitClient;
import com.garnevio.mall.server.MallServer;
import com.garnevio.mall.ui.activity.AddressListActivity;
import com.garnevio.mall.ui.activity.CouponActivity;
import com.garnevio.mall.ui.activity.FxCentreActivity;
import com.garnevio.mall.ui.activity.FxProfitActivity;
import com.garnevio.mall.ui.activity.ImproveDataActivity;
import com.garnevio.mall.ui.activity.MainActivity;
import com.garnevio.mall.ui.activity.MyCollectionActivity;
import com.garnevio.mall.ui.activity.MyOrderActivity;
import com.garnevio.mall.ui.activity.MyRecordActivity;
import com.garnevio.mall.ui.activity.MySettingActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private MainActivity main;
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = MallTestSupport.startServer();
    }

    private void openMy(String phone, String password) {
        MallTestSupport.loginAs(phone, password);
        MMKVUtil.getMmkv().encode("coupon", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(3).select();
        RecyclerView tabs = main.findViewById(R.id.more_tab_rv);
        // && binds tighter than ||. The wait ends on 8 entries plus a real nickname, or, for the
        // seed's second user, who has no nickname, on 8 entries alone.
        waitFor(() -> tabs.getAdapter().getItemCount() == 8 && !"未设置昵称".equals(name()) || "13800000002".equals(phone) && tabs.getAdapter().getItemCount() == 8);
        MallTestSupport.settle(300);
        MallTestSupport.layOut(main.getWindow().getDecorView(), 4000);
    }

    private String name() {
        return ((TextView) main.findViewById(R.id.user_name)).getText().toString();
    }

    @Test
    public void vipDistributorSeesHisHeaderAndLevel() {
        // Moves the first user's first role to the end of the list before login. The test then
        // expects the VIP distributor header, so what the app shows follows role order.
        JsonArray roles = server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("roles");
        roles.add(roles.remove(0));
        openMy("13800000001", "123456");
        assertEquals("小美", name());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_see_vip_btn).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_btn_vip).getVisibility());
        // The tab's load stores level and realName for later screens.
        assertEquals("2", MMKVUtil.getMmkv().decodeString("level"));
        assertEquals("王美", MMKVUtil.getMmkv().decodeString("realName"));
        // The profit entry passes fxShow = true for a distributor. The VIP button sends mVip
        // "isVip", where a plain user's button sends "vip".
        Intent profit = clickAndGetStarted((View) withText(main.findViewById(R.id.more_tab_rv), "我的收益").getParent());
        assertTrue(profit.getBooleanExtra("fxShow", false));
        assertEquals("isVip", clickAndGetStarted(main.findViewById(R.id.my_see_vip_btn)).getStringExtra("mVip"));
    }

    @Test
    public void plainUserHasNoNicknameNorDistributorLevel() {
        openMy("13800000002", "654321");
        assertEquals("未设置昵称", name());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_btn_vip).getVisibility());
        // A plain user never gets a level stored.
        assertNull(MMKVUtil.getMmkv().decodeString("level"));
        Intent profit = clickAndGetStarted((View) withText(main.findViewById(R.id.more_tab_rv), "我的收益").getParent());
        assertFalse(profit.getBooleanExtra("fxShow", true));
        assertEquals("vip", clickAndGetStarted(main.findViewById(R.id.my_btn_vip)).getStringExtra("mVip"));
    }

    @Test
    public void failedLoadsCloseTheLoadingAndSaySo() {
        MallTestSupport.loginAs("13800000001", "123456");
        MMKVUtil.getMmkv().encode("coupon", "1");
        server.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the server stopped, the loading dialog from the first load is shown. It must close
        // once the single network-error toast appears.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(3).select();
        // Selecting the My tab shows the loading dialog again. It closes after the tab's failed
        // loads raise at least one more toast.
        assertTrue(loading.isShowing());
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        MallTestSupport.settle(300);
        assertFalse(loading.isShowing());
    }

    @Test
    public void leavingTheMyTabDropsItsPendingAnswers() {
        MallTestSupport.loginAs("13800000001", "123456");
        MMKVUtil.getMmkv().encode("coupon", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabLayout = main.findViewById(R.id.main_tab_layout);
        tabLayout.getTabAt(3).select();
        RecyclerView tabs = main.findViewById(R.id.more_tab_rv);
        // Leaving for tab 1 right after selecting the My tab must make its answers be dropped. A
        // second later the entries list is still empty and no level is stored.
        tabLayout.getTabAt(1).select();
        MallTestSupport.settle(1000);
        assertEquals(0, tabs.getAdapter().getItemCount());
        assertNull(MMKVUtil.getMmkv().decodeString("level"));
    }

    @Test
    public void tabsShortcutsAndSettingsOpenTheirScreens() {
        openMy("13800000001", "123456");
        View tabs = main.findViewById(R.id.more_tab_rv);
        Intent centre = clickAndGetStarted((View) withText(tabs, "分销中心").getParent());
        assertStarted(centre, FxCentreActivity.class);
        assertEquals("1", centre.getStringExtra("id"));
        // Each entry's label is paired with the activity its row must start.
        Object[][] routes = {{"优惠券", CouponActivity.class}, {"收货地址", AddressListActivity.class}, {"完善资料", ImproveDataActivity.class},
                {"浏览足迹", MyRecordActivity.class}, {"我的收藏", MyCollectionActivity.class}, {"我的收益", FxProfitActivity.class}};
        for (Object[] route : routes) {
            assertStarted(clickAndGetStarted((View) withText(tabs, (String) route[0]).getParent()), (Class<?>) route[1]);
        }
        // The customer-service entry starts nothing and shows a not-installed toast instead.
        assertNull(clickAndGetStarted((View) withText(tabs, "微信客服").getParent()));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        int[] shortcuts = {R.id.my_dai_fukuan_btn, R.id.my_dai_fahuo_btn, R.id.my_dai_shouhuo_btn, R.id.my_dai_pingjia_btn};
        // Each order shortcut passes its own index extra, in the same order as the ids above.
        int[] indexes = {10, 20, 30, 42};
        for (int i = 0; i < shortcuts.length; i++) {
            Intent orders = clickAndGetStarted(main.findViewById(shortcuts[i]));
            assertStarted(orders, MyOrderActivity.class);
            assertEquals(indexes[i], orders.getIntExtra("index", 0));
        }
        // The all-orders entry passes no index extra.
        assertFalse(clickAndGetStarted(main.findViewById(R.id.my_order_all)).hasExtra("index"));
        assertStarted(clickAndGetStarted(main.findViewById(R.id.my_setting_view)), MySettingActivity.class);
    }

    @Test
    public void nicknameDialogRefusesEmptyAndSavesAName() {
        openMy("13800000001", "123456");
        main.findViewById(R.id.user_change_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = withText(dialog.getWindow().getDecorView(), "确定");
        // Confirming with an empty field shows a toast and leaves the dialog open.
        confirm.performClick();
        assertEquals("请填入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The first EditText in the dialog is the nickname field.
        EditText edit = MallTestSupport.firstOf(dialog.getWindow().getDecorView(), EditText.class);
        edit.setText("新昵称");
        confirm.performClick();
        waitFor(() -> "新昵称".equals(name()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarIsUploadedAndShownByItsAddress() throws Exception {
        openMy("13800000001", "123456");
        // The storage permission is granted so the avatar click goes on to the picker.
        shadowOf(main).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.user_avatar).performClick();
        // PictureSelectionConfig.listener is static and set once the picker starts. The test calls
        // it directly with one picked file to stand for the user's choice.
        waitFor(() -> PictureSelectionConfig.listener != null);
        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the user info back through the app's own client with the stored token. Then it
        // downloads the avatar address. Getting the same three bytes shows the upload reached the
        // server and that the returned address serves the file.
        String avatar = RetrofitClient.getInstance().apiService().infoDetail(MMKVUtil.getMmkv().decodeString("token"))
                .blockingFirst().getResult().getAvatar();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }
}
