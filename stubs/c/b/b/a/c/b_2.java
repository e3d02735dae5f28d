// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.c;

/** Wraps an object to hand it to the remote service. */
public class b_2 {
    public b_2(Object object) {
    }
}
