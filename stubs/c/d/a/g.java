// Replacement for the rate-prompt library (not served by any registry): only what MainActivity calls.
package c.d.a;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Date;

/** The prompt's state, kept in SharedPreferences and loaded by d(Context) at each launch. */
public final class g {
    private static final String PREFERENCES = "rate_prompt";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String LAUNCHES = "launches";
    private static final String OPTED_OUT = "opted_out";
    private static final String ASK_LATER = "ask_later";

    // First launch.
    public static Date a;
    // Launches since the first one, or since "later" was answered.
    public static int b;
    // Opted out: "rate" or "no" was answered.
    public static boolean c_4;
    // When "later" was answered; the first launch until then.
    public static Date d;
    public static final Settings e = new Settings();
    // The dialog shown, if any.
    public static WeakReference<Dialog> g;

    public static final class Settings {
        // Days after the first launch and after "later" before the prompt is due.
        public int b = 7;
        // Launches after which the prompt is due whatever the dates.
        public int c = 10;
        // String ids of the title, message, rate, no and later answers; 0 is the default string.
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public boolean i = true;
    }

    /** Records this launch and loads the state. */
    public static void d(Context context) {
        SharedPreferences preferences = preferences(context);
        long firstLaunch = preferences.getLong(FIRST_LAUNCH, System.currentTimeMillis());
        int launches = preferences.getInt(LAUNCHES, 0) + 1;
        preferences.edit().putLong(FIRST_LAUNCH, firstLaunch).putInt(LAUNCHES, launches).apply();
        a = new Date(firstLaunch);
        b = launches;
        c_4 = preferences.getBoolean(OPTED_OUT, false);
        d = new Date(preferences.getLong(ASK_LATER, firstLaunch));
    }

    static void optOut(Context context) {
        preferences(context).edit().putBoolean(OPTED_OUT, true).apply();
    }

    static void askLater(Context context) {
        preferences(context).edit().putLong(ASK_LATER, System.currentTimeMillis()).putInt(LAUNCHES, 0).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
