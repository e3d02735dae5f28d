// Replacement for the rate-prompt library (not served by any registry): only what MainActivity calls.
package c.d.a;

import android.content.Context;
import android.content.DialogInterface;

/** "No": the prompt does not come back. */
public final class d_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        g.optOut(context);
    }
}
