// Replacement for the rate-prompt library (not served by any registry): only what MainActivity calls.
package c.d.a;

import android.content.Context;
import android.content.DialogInterface;

/** A cancelled prompt counts as "later". */
public final class e_2 implements DialogInterface.OnCancelListener {
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        g.askLater(context);
    }
}
