// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

/** Reads the SDK's flags. */
public class xh2 {
    public static final xh2 j = new xh2();

    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(i<T> flag) {
            return flag.a;
        }
    }
}
