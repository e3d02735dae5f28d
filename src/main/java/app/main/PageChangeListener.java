/*
 * Keeps the tab strip in step with the pager: when a page becomes selected, the tab at the same
 * index in the activity's cached tab_layout view is selected.
 */
package app.main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralbeza.sinclaircalculator.R;
import com.ralbeza.sinclaircalculator.main.MainActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {


    public final MainActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
                // getTabAt returns null for an index with no tab, and that case is skipped.
                final TabLayout.Tab tab =((TabLayout)activity.
                getCachedView(R.id.tab_layout)).getTabAt(position);
        if (tab != null) {
            tab.select();}
    }

    public PageChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
