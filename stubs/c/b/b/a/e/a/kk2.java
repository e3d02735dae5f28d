// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.e.a;

public class kk2 {
    public kk2(jk2 manager) {
    }
}
