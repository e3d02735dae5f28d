package app.main;

import b.l.d.r;
import b.l.d.w;

/**
 * Adds no behaviour of its own beyond the w constructor call.
 */
public final class MainPagerAdapter extends w {
    public MainPagerAdapter(r fragmentManager) {
        super(fragmentManager, 1);
    }
}
