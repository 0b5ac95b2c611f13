// Stand-in for the JPush SDK's entry point (cn.jpush.android.api.JPushInterface, not served by
// any registry here). Written from what this app calls: init registers the device once, giving
// it a random registration id kept in the app's SharedPreferences (so it stays the same across
// launches); getRegistrationID returns it, or "" before the first init. stopPush/resumePush keep
// the stopped flag there too. Nothing is received: there is no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";

    private static volatile boolean debugMode;

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Registers the device on first call: creates and stores its registration id. */
    public static synchronized void init(Context context) {
        SharedPreferences p = prefs(context);
        if (p.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            // The id is made here at random and kept locally; the real SDK gets it from the JPush
            // server, so it may come later.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            p.edit().putString(KEY_REGISTRATION_ID, id).apply();
            if (debugMode) Log.d(TAG, "registered, id " + id);
        }
    }

    /** The id given by init, or "" when the device was never registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
        if (debugMode) Log.d(TAG, "push stopped");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        if (debugMode) Log.d(TAG, "push resumed");
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }
}
