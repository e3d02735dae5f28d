// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

import android.content.Context;

public class oa {
    public static oa b_4;

    public void b(Context context, String appId) {
    }
}
