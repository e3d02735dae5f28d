package app.main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralbeza.sinclaircalculator.R;
import com.ralbeza.sinclaircalculator.main.MainActivity;

public final class PageChangeListener implements ViewPager.i {


    public final MainActivity activity;

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }

    /**
     * Selects the tab at the new page position, the reverse of TabSelectedListener.
     */
    @Override
    public void c(int position) {
                final TabLayout.g tab =((TabLayout)activity.
                getCachedView(R.id.tab_layout)).g(position);
        // If the lookup gives null for this position, nothing is selected.
        if (tab != null) { ;
            tab.a();}
    }

    public PageChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
