// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package b.u;

import android.util.Log;

/** The SDK's logger. */
public class t {
    private static final String TAG = "Ads";

    public static void c3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void y3(String message) {
        Log.w(TAG, message);
    }

    public static void g3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
