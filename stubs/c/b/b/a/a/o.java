// Stand-in for the mobile-ads SDK (not served by any registry): only what MainActivity calls; no ad service behind it.
package c.b.b.a.a;

/** The request configuration; -1 means not set. */
public class o {
    public int a = -1;
    public int b = -1;
}
