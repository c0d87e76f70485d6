package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (not served): it only keeps the context it is given; the app stores nothing
 * through it.
 */
public class LitePal {
    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context;
    }
}
