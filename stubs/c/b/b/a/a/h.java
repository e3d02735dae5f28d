// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.a;

import android.content.Context;
import android.view.View;

/** The banner view: takes the size's height and serves no ad. */
public class h extends View {
    public h(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        setMinimumHeight(size.a(getContext()));
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the request: no ad is served and no connection opened. */
    public void a(e_2 request) {
    }
}
