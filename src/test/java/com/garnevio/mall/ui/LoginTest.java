/*
 * Checks the login flow against MallServer. Without a stored token, MainActivity redirects to
 * LoginActivity and finishes; with one, it shows four tabs. The form stores the token and the user
 * id on success, shows the server's message for a wrong password and refuses empty fields before
 * any request. submit fills a fresh LoginActivity's form and clicks the button. Answers arrive
 * later, so tests that need them poll with waitFor.
 */
package com.garnevio.mall.ui;

import static com.garnevio.mall.MallTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garnevio.mall.MallTestSupport;
import com.garnevio.mall.R;
import com.garnevio.mall.ui.activity.LoginActivity;
import com.garnevio.mall.ui.activity.MainActivity;
import com.garnevio.mall.util.MMKVUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        MallTestSupport.startServer();
    }

    @Test
    public void startWithoutTokenOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The redirect is started during setup, so it is already queued when setup returns.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startWithTokenShowsFourTabs() {
        MallTestSupport.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(3).getText().toString());
    }

    @Test
    public void loginStoresTokenAndUserThenOpensMain() {
        LoginActivity login = submit("13800000001", "123456");
        // peek leaves the intent queued, so the next line's get still finds it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("u1", MMKVUtil.getMmkv().decodeString("logoUser"));
        assertTrue(MMKVUtil.getMmkv().decodeString("token").length() > 0);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        submit("13800000001", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login stores nothing, so no token is found.
        assertNull(MMKVUtil.getMmkv().decodeString("token"));
    }

    @Test
    public void emptyFieldShowsToastWithoutRequest() {
        LoginActivity login = submit("13800000001", "");
        // The toast is read right after the click without waiting, which shows the empty-field
        // check runs at once on the main thread.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private LoginActivity submit(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }
}
