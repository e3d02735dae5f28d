// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.a;

/** An ad request. */
public class e_2 {
    public e_2(a_2 builder, Object extras) {
    }

    public static class a_2 {
    }
}
