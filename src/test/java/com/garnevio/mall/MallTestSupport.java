package com.garnevio.mall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevio.mall.server.MallServer;
import com.garnevio.mall.util.MMKVUtil;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start share: the backend stand-in with the default seed on the port of
 * base_url, a logged-in user, and waiting for the app's requests.
 */
public class MallTestSupport {
    private static MallServer server;

    /** Starts the backend stand-in anew, so each test begins with the seed's data. */
    public static MallServer startServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = MallServer.withSeed(null);
        server.start(MallServer.PORT);
        return server;
    }

    /** Logs the seed's user in at the server and stores what LoginActivity stores. */
    public static void loginAs(String phone, String password) {
        JsonObject result = server.login(phone, password);
        MMKVUtil.getMmkv().encode("token", result.get("token").getAsString());
        MMKVUtil.getMmkv().encode("logoUser", result.get("userId").getAsString());
    }

    /**
     * Runs the main looper, its clock 20 ms a step, until the condition holds (the app's requests
     * run on other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity with the extras (key, value, key, value...) and lays it out. */
    public static <T extends android.app.Activity> T open(Class<T> activity, Object... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activity);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (java.io.Serializable) extras[i + 1]);
            }
        }
        return org.robolectric.Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The shown texts of the activity's screen, laid out tall so that every list row is made. */
    public static List<String> screenTexts(android.app.Activity activity) {
        View screen = activity.getWindow().getDecorView();
        layOut(screen, 8000);
        return texts(screen);
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of the given type. */
    public static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays a view out at 1080 wide and the given height, so that a list creates all its rows. */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Clicks the view and returns the activity that the click started, or null. */
    public static Intent clickAndGetStarted(View view) {
        view.performClick();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper for a while, so that every answer that comes in that time is shown. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
