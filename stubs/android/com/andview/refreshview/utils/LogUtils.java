// Stand-in for the XRefreshView library's log helper (com.andview.refreshview.utils.LogUtils,
// not served by any registry here): writes to android.util.Log under one tag.
package com.andview.refreshview.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "XRefreshView";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
