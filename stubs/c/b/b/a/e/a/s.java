// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

import android.content.Context;

/** The SDK's flags. */
public class s {
    // Whether the SDK's initialization is available: not in this stand-in.
    public static final i<Boolean> v2 = new i<>(false);

    public static void a(Context context) {
    }
}
