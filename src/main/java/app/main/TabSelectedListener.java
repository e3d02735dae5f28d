/*
 * Reacts to a tab being chosen by paging the activity's main_content pager to the tab's index, and
 * ignores unselect and reselect events.
 */
package app.main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralbeza.sinclaircalculator.R;
import com.ralbeza.sinclaircalculator.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {


    public final MainActivity activity;



    /**
     * Moves the main_content pager to the tab's position. PageChangeListener selects the tab for
     * a changed page, which keeps the two in step.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // For a null tab the helper call throws, so the explicit throw is never reached.
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }

        final ViewPager pager = (ViewPager) activity
                .getCachedView(R.id.main_content);
        // A null result for main_content fails here with the view's name, before setCurrentItem is
        // called.
        Intrinsics.checkNotNullExpressionValue(pager, "main_content");
        pager.setCurrentItem(tab.getPosition());
    }

    public TabSelectedListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Leaving a tab needs no work, because choosing the next tab moves the pager.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Choosing the tab that is already selected does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
