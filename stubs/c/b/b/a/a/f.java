// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.a;

import android.content.Context;

/** A banner size. */
public class f {
    public static final f l = new f(50);

    private final int heightDp;

    private f(int heightDp) {
        this.heightDp = heightDp;
    }

    /** The height in pixels. */
    public int a(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
