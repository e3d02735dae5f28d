/*
 * Checks MainActivity under Robolectric: each test starts it through start, then checks either the
 * two tabs and their pager, the banner container, or the rate prompt. The rate-prompt test starts
 * the activity many times within one test, so its launch count builds up in SharedPreferences
 * across start calls. Robolectric resets application state between tests, so each test begins from
 * a first launch.
 */
package com.ralbeza.sinclaircalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.main.MainPagerAdapter;
import app.robi.RobiFragment;
import app.sinclair.SinclairFragment;

import com.google.android.material.tabs.TabLayout;
import com.ralbeza.sinclaircalculator.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Advances the paused main looper by a simulated second and runs whatever falls due, so
        // posted fragment and layout work is done before the test looks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void opensTwoTabsOverThePagerAndTheAdContainer() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_sinclair), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.tab_robi), tabs.getTabAt(1).getText());
        // The pager's id is main_content; its adapter holds the two pages.
        MainPagerAdapter adapter = (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.main_content)).getAdapter();
        assertEquals(2, adapter.getCount());
        // Positions follow the tab titles: 0 is the Sinclair page and 1 the Robi page.
        assertTrue(adapter.getItem(0) instanceof SinclairFragment);
        assertTrue(adapter.getItem(1) instanceof RobiFragment);
    }

    @Test
    public void tabsAndPagesMoveTogether() {
        MainActivity activity = start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.main_content);
        // The looper must run after the select, so the pager's move has happened before its
        // current item is read.
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        // The other direction: moving the pager must select the matching tab.
        pager.setCurrentItem(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void addsTheBannerAtTheSizesHeight() {
        MainActivity activity = start();
        LinearLayout container = activity.findViewById(R.id.ad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof c.b.b.a.a.h);
        // In the stub, the size's height is round(50 × display density) pixels, for example 50 at
        // density 1.0, and the container must be exactly that tall.
        assertEquals(c.b.b.a.a.f.l.a(activity), container.getLayoutParams().height);
    }

    /** Starts the app until the rate prompt is due (the tenth launch) and returns its dialog. */
    private static AlertDialog launchUntilPrompted() {
        // Launches 1 to 9 must show no dialog; the tenth start is the first that may prompt.
        for (int launch = 1; launch < 10; launch++) {
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
        start();
        // The last dialog Robolectric saw, cast because the prompt is an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void ratePromptRemembersTheAnswer() {
        AlertDialog dialog = launchUntilPrompted();
        // The positive button is the rate answer, neutral is later and negative is no, each with a
        // string id from c.d.a.a_2.
        assertEquals(dialog.getContext().getString(c.d.a.a_2.rta_dialog_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(dialog.getContext().getString(c.d.a.a_2.rta_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(dialog.getContext().getString(c.d.a.a_2.rta_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(dialog.getContext().getString(c.d.a.a_2.rta_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // "Later": the count starts again, so the next launches show nothing.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the work the click posts, such as the dismissal, before the state is cleared.
        shadowOf(getMainLooper()).idle();
        // Without this, the nine null checks in the next launchUntilPrompted would see the old
        // dialog.
        ShadowDialog.reset();
        dialog = launchUntilPrompted();

        // "No": the prompt does not come back, however often the app starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The negative click must dismiss the dialog.
        assertFalse(dialog.isShowing());
        ShadowDialog.reset();
        // Twelve starts go past the tenth, where the prompt came before, and none may bring a
        // dialog.
        for (int launch = 0; launch < 12; launch++) {
            start();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
