// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

/** A flag of the SDK with its value. */
public class i<T> {
    public final T a;

    public i(T a) {
        this.a = a;
    }
}
