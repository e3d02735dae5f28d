/*
 * Supplies the main pager's two pages as fragments, with getItem building a new one for each
 * position.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.robi.RobiFragment;
import app.sinclair.SinclairFragment;

/**
 * Hands out the two pages: the Sinclair page first, then the Robi page.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the visible page is resumed, while the other stays started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the Robi page, so getCount and this test must change
        // together.
        return position == 0 ? new SinclairFragment() : new RobiFragment();
    }
}
