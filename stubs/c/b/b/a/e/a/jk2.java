// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

import android.content.Context;

/** The SDK's settings manager: one instance, set up once by its caller. */
public class jk2 {
    private static jk2 instance;

    public final Object a = new Object();
    public boolean c_4;
    public aj2 b_4;
    public final c.b.b.a.a.o e = new c.b.b.a.a.o();
    public kk2 f;

    public static synchronized jk2 c() {
        if (instance == null) {
            instance = new jk2();
        }
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new aj2();
        }
    }

    /** The SDK's version. */
    public String a() {
        return "stand-in";
    }
}
