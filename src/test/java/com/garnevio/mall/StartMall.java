/*
 * Runs the whole app once under Robolectric so it can be looked at by hand. It restarts MallServer
 * from its seed and logs in if the login property is set. It builds MainActivity and follows the
 * first activity that MainActivity started. It then picks a tab if asked, lets pending answers
 * arrive, renders the window into a 1080×1920 PNG and prints every visible text.
 */
package com.garnevio.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garnevio.mall.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): starts the backend stand-in, launches MyApplication and the launcher
 * activity under Robolectric, prints the texts on the screen and writes target/screen.png.
 * -Dlogin=PHONE:PASSWORD logs in first, so the main screen shows; -Dtab=N picks its tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMall {

    @Test
    public void start() throws Exception {
        MallTestSupport.startServer();
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // The property is split on ':' into phone and password. Text after a second ':' is
            // ignored, and a value without ':' throws ArrayIndexOutOfBoundsException.
            MallTestSupport.loginAs(login.split(":")[0], login.split(":")[1]);
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity may start another activity during setup, for example when no token is
        // stored. That intent is replayed as a new activity so the output shows the screen the
        // user would reach. Only one such redirect is followed.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // Tab 0 is already selected, so only positive values select. An index past the last tab
        // makes getTabAt return null.
        int tab = Integer.getInteger("tab", 0);
        if (tab > 0) {
            ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(tab).select();
        }
        // The app's answers come in on other threads; two seconds of looper time let them post
        // their updates before the screen is drawn.
        MallTestSupport.settle(2000);
        View screen = activity.getWindow().getDecorView();
        // Measure and layout are called by hand at 1080×1920. The bitmap has the same size, so the
        // drawing fills it exactly.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist or the
        // stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : MallTestSupport.texts(screen)) {
            System.out.println(text);
        }
        System.out.println("== picture: target/screen.png ==");
    }
}
