/*
 * Exercises the distribution screens against the seeded server as a logged-in user: the centre,
 * the team centre, the order centre and the profit pages. setUp restarts the server, so changes a
 * test makes (a team application, an extra spread record) stay in that test. It also stores level
 * 2. Tests open an activity with extras through MallTestSupport.open and poll with waitFor until
 * the answer is shown. Each action is judged by the intent it started, the toast it showed or the
 * dialog it raised.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.clickAndGetStarted;
import static com.garnevio.mall.MallTestSupport.open;
import static com.garnevio.mall.MallTestSupport.screenTexts;
import static com.garnevio.mall.MallTestSupport.waitFor;
import static com.garnevio.mall.MallTestSupport.withText;
import static com.garnevio.mall.ui.HomeTest.assertStarted;
import static com.garnevio.mall.ui.ProductPagesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.server.MallServer;
import com.garnevio.mall.ui.activity.FxCentreActivity;
import com.garnevio.mall.ui.activity.FxOrderCenterActivity;
import com.garnevio.mall.ui.activity.FxProfitActivity;
import com.garnevio.mall.ui.activity.TeamCenterActivity;
import com.garnevio.mall.ui.activity.VipCenterActivity;
import com.garnevio.mall.ui.fragment.FxUserFragment;
import com.garnevio.mall.util.MMKVUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    /**
     * Replaced whenever a test restarts the server, so edits made through store reach the instance
     * that is running.
     */
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
        // Stores the level that the My tab writes for a distributor, because these tests never
        // open that tab.
        MMKVUtil.getMmkv().encode("level", "2");
    }

    /**
     * Reads the current text of a TextView by id. An id whose view is not a TextView throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void centreModulesOpenTheirScreens() {
        FxCentreActivity centre = open(FxCentreActivity.class, "id", "1");
        waitFor(() -> screenTexts(centre).contains("会员中心"));
        View modules = centre.findViewById(R.id.item_mode_rv);
        // Each module is found by its label. The click is fired on the label's parent row view.
        assertStarted(clickAndGetStarted((View) withText(modules, "团队中心").getParent()), TeamCenterActivity.class);
        assertStarted(clickAndGetStarted((View) withText(modules, "订单中心").getParent()), FxOrderCenterActivity.class);
        assertStarted(clickAndGetStarted((View) withText(modules, "会员中心").getParent()), VipCenterActivity.class);
        // The invite module starts no activity, so the next started intent is null.
        assertNull(clickAndGetStarted((View) withText(modules, "邀请好友").getParent()));
    }

    @Test
    public void teamCentreCountsTheTeamListsItsRecordsAndApplies() {
        TeamCenterActivity team = open(TeamCenterActivity.class);
        // Waits for both the member count and the two tabs so that the later checks do not race
        // the loading.
        waitFor(() -> text(team, R.id.team_num).equals("3") && ((TabLayout) team.findViewById(R.id.team_tab_layout)).getTabCount() == 2);
        assertEquals("348.00", text(team, R.id.team_price));
        assertEquals(View.VISIBLE, team.findViewById(R.id.update_view).getVisibility());
        waitFor(() -> screenTexts(team).contains("小赵"));
        assertTrue(screenTexts(team).contains("分成比例：10%"));
        // The first click hides update_view. A second click then gives the toast saying the
        // application is submitted and under review.
        team.findViewById(R.id.update_btn).performClick();
        waitFor(() -> team.findViewById(R.id.update_view).getVisibility() == View.GONE);
        team.findViewById(R.id.update_btn).performClick();
        waitFor(() -> "已提交申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh screen loads from the same server and keeps update_view hidden, which shows the
        // server kept the application.
        TeamCenterActivity again = open(TeamCenterActivity.class);
        waitFor(() -> text(again, R.id.team_num).equals("3"));
        assertEquals(View.GONE, again.findViewById(R.id.update_view).getVisibility());
    }

    @Test
    public void orderCentreListsTheTeamsOrders() {
        FxOrderCenterActivity orders = open(FxOrderCenterActivity.class);
        // The seed gives the team four orders.
        waitFor(() -> rows(orders, R.id.fx_order_rv) == 4);
        assertTrue(screenTexts(orders).contains("订单号:FX001"));
        assertTrue(screenTexts(orders).contains("待付款"));
    }

    @Test
    public void profitIsOnlyForDistributors() {
        // The fxShow extra alone decides the page. With false only the fx_profit_none view shows;
        // with true the screen has three tabs.
        FxProfitActivity none = open(FxProfitActivity.class, "fxShow", false);
        assertEquals(View.VISIBLE, none.findViewById(R.id.fx_profit_none).getVisibility());
        FxProfitActivity profit = open(FxProfitActivity.class, "fxShow", true);
        assertEquals(3, ((TabLayout) profit.findViewById(R.id.fx_profit_tabs)).getTabCount());
    }

    @Test
    public void withdrawalsPageAndShowTheirReason() throws Exception {
        FxProfitActivity profit = open(FxProfitActivity.class, "fxShow", true);
        RecyclerView list = profit.findViewById(R.id.fx_commit_rv);
        // The first page of withdrawals holds 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // With the server stopped, load-more fails and shows the network-error toast. The 2.5 s
        // settle lets the refresh layout finish that failed load before the next one starts.
        server.stop();
        refresh.autoLoadMore();
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        MallTestSupport.settle(2500);
        // The restarted server begins from the seed again, so the user logs in anew to replace the
        // stored token. The retried load then adds 2 rows, 10 + 2 = 12.
        server = MallTestSupport.startServer();
        MallTestSupport.loginAs("13800000001", "123456");
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        MallTestSupport.settle(2500);
        // A further load after the last page must add nothing, so the count stays 12.
        refresh.autoLoadMore();
        MallTestSupport.settle(1000);
        assertEquals(12, list.getAdapter().getItemCount());
        ViewPager pager = profit.findViewById(R.id.fx_profit_pager);
        // Moving two pages away lets the pager drop the first page's view. The list is therefore
        // looked up again, and it reloads from page one with 10 rows.
        pager.setCurrentItem(2, false);
        MallTestSupport.settle(300);
        pager.setCurrentItem(0, false);
        RecyclerView again = profit.findViewById(R.id.fx_commit_rv);
        waitFor(() -> again.getAdapter().getItemCount() > 0);
        MallTestSupport.settle(300);
        assertEquals(10, again.getAdapter().getItemCount());
        // The list is laid out 4000 px tall so all 10 rows are bound and the invalid-withdrawal
        // label exists to be clicked.
        MallTestSupport.layOut(again, 4000);
        withText(again, "提现无效 | 查看原因").performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(MallTestSupport.texts(reason.getWindow().getDecorView()).contains("银行卡信息有误"));
        // Binds one holder to row 3 and then reuses it for row 0. Clicking its status must raise
        // no new dialog, so the latest dialog stays the same object.
        RecyclerView.ViewHolder row = again.getAdapter().createViewHolder(again, 0);
        again.getAdapter().bindViewHolder(row, 3);
        again.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.item_commit_status).performClick();
        assertSame(reason, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardsAndPromotedUsersListTheirTypeAndRefresh() {
        FxProfitActivity profit = open(FxProfitActivity.class, "fxShow", true);
        ViewPager pager = profit.findViewById(R.id.fx_profit_pager);
        // Page 1 holds the rewards list, where +20 appears, and page 2 the promoted users, where
        // +3 appears.
        pager.setCurrentItem(1);
        waitFor(() -> screenTexts(profit).contains("+20"));
        pager.setCurrentItem(2);
        waitFor(() -> screenTexts(profit).contains("+3"));
        // Adds a spread record with amount 7 straight into the server's store. Then every
        // FxUserFragment is pull-refreshed. The new +7 on screen shows that a refresh reloads from
        // the server.
        server.store.getAsJsonArray("spreads").add(JsonParser.parseString(
                "{\"userId\":\"u1\",\"promoteeId\":\"u5\",\"type\":\"0\",\"amount\":\"7\",\"promoteTime\":\"2026-12-01\"}"));
        // Every FxUserFragment in the pager is refreshed, so the test need not know which one
        // holds page 2.
        for (Fragment page : profit.getSupportFragmentManager().getFragments()) {
            if (page instanceof FxUserFragment) {
                ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            }
        }
        waitFor(() -> screenTexts(profit).contains("+7"));
    }
}
