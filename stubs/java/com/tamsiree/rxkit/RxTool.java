package com.tamsiree.rxkit;

import android.content.Context;

/**
 * Stand-in for RxTool of RxKit (not served): it only keeps the context it is given.
 */
public class RxTool {
    private static Context context;

    public static void init(Context context) {
        RxTool.context = context;
    }
}
