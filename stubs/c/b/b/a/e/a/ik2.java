// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

import android.content.Context;

/** The initialization listener handed to the remote service. */
public class ik2 {
    public ik2(jk2 manager, Context context) {
    }
}
