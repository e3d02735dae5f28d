// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

/** The request configuration as sent to the remote service. */
public class cl2 {
    public cl2(c.b.b.a.a.o configuration) {
    }
}
