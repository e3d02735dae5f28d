// Replacement for the rate-prompt library (not served by any registry): only what MainActivity calls.
package c.d.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "Rate": opens the app's store page; the prompt does not come back. */
public final class b_2 implements DialogInterface.OnClickListener {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        g.optOut(context);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
