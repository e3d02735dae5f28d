// Replacement for the rate-prompt library (not served by any registry): only what MainActivity calls.
package c.d.a;

import android.content.DialogInterface;

/** Forgets the dismissed dialog, so a later launch may show the prompt again. */
public final class f implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        g.g = null;
    }
}
