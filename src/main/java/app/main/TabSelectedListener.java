package app.main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralbeza.sinclaircalculator.R;
import com.ralbeza.sinclaircalculator.main.MainActivity;

import e.j.b.e_2;

public final class TabSelectedListener implements TabLayout.d_2 {


    public final MainActivity activity;



    /**
     * Moves the main_content pager to the tab's d position. PageChangeListener selects the tab for
     * a changed page, which keeps the two in step.
     */
    @Override
    public void c(TabLayout.g tab) {
        // A null tab ends in a throw.
        if (tab == null) {
            e_2.e("tab");
            throw null;
        }

        final ViewPager pager = (ViewPager) activity
                .getCachedView(R.id.main_content);
        e_2.b(pager, "main_content");
        pager.setCurrentItem(tab.d);
    }

    public TabSelectedListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g tab) {

    }

    @Override
    public void b(TabLayout.g tab) {

    }
}
