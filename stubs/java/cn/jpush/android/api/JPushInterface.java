package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service (not served): it registers nothing and receives no push.
 */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setChannel(Context context, String channel) {
    }
}
