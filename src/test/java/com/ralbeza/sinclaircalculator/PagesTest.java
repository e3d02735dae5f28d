/*
 * Fills in both pages of MainActivity through their bindings, as a user would, and checks each
 * page's label against values the test computes itself. Every typed text or spinner pick is
 * followed by settle, which runs the main looper for a simulated second, so the change has reached
 * the label before it is read.
 */
package com.ralbeza.sinclaircalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.fragment.RobiFragmentBinding;
import app.binding.fragment.SinclairFragmentBinding;
import app.robi.RobiFragment;
import app.sinclair.SinclairFragment;

import com.ralbeza.sinclaircalculator.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both pages as a user fills them in; spinner index 0 is the hint, so a choice is its index + 1. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Set anew by start before each test; every test works on both pages of this one activity.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
    }

    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Finds the page among the activity's fragments by class and returns the binding attached to
     * its view, so it relies on the pager having created both pages.
     */
    private <T extends ViewDataBinding> T binding(Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        // A missing page fails the test here rather than with a null later.
        throw new AssertionError("no page " + page);
    }

    private static void type(TextView field, String text) {
        field.setText(text);
        settle();
    }

    private static void pick(AdapterView<?> spinner, int index) {
        spinner.setSelection(index);
        settle();
    }

    private String shows(double value) {
        // Formats with the same string resource as the labels, so comparisons match the shown
        // rounding rather than exact doubles.
        return activity.getString(R.string.sinclair_format, value);
    }

    private static double sinclair(double total, double bodyWeight, double a, double b) {
        // Computed apart from SinclairViewModel, as total × 10^(a·log10(w/b)²) with no cap at w ≥
        // b, so the tests use it only below b.
        return total * Math.pow(10, a * Math.pow(Math.log10(bodyWeight / b), 2));
    }

    private SinclairFragmentBinding fillSinclair() {
        SinclairFragmentBinding page = binding(SinclairFragment.class);
        // Age 25 keeps the age factor at 1; index 1 is men and metric, as the men's constants in
        // the next assertion show.
        type(page.ageEditText, "25");
        pick(page.genderSpinner, 1);
        type(page.weightEditText, "80");
        pick(page.unitSpinner, 1);
        type(page.totalEditText, "300");
        return page;
    }

    @Test
    public void sinclairScoreOrNullWhileAnInputIsMissing() {
        SinclairFragmentBinding page = fillSinclair();
        // About 300 × 1.223 ≈ 367 for men at 80 kg.
        assertEquals(shows(sinclair(300, 80, 0.751945030, 175.508)), page.sinclairLabel.getText().toString());
        // An empty total counts as missing, so the label must switch to sinclair_null instead of
        // keeping the last score.
        type(page.totalEditText, "");
        assertEquals(activity.getString(R.string.sinclair_null), page.sinclairLabel.getText().toString());
    }

    @Test
    public void sinclairRulesForSexUnitsBodyWeightAndAge() {
        SinclairFragmentBinding page = fillSinclair();
        // Index 2 is women: the same inputs with the women's constants.
        pick(page.genderSpinner, 2);
        assertEquals(shows(sinclair(300, 80, 0.783497476, 153.655)), page.sinclairLabel.getText().toString());
        pick(page.unitSpinner, 2);
        double pounds = 2.20462;
        // Both numbers are divided by 2.20462 first, so 300 lb and 80 lb are scored as about 136.1
        // kg and 36.3 kg.
        assertEquals(shows(sinclair(300 / pounds, 80 / pounds, 0.783497476, 153.655)), page.sinclairLabel.getText().toString());
        pick(page.unitSpinner, 1);
        // At or above the record body weight the coefficient is 1.
        type(page.weightEditText, "160");
        // 160 is at or above the women's 153.655, so the coefficient is 1 and the total stands.
        assertEquals(shows(300), page.sinclairLabel.getText().toString());
        type(page.ageEditText, "50");
        // Age 50 is index 20 in the women's table, factor 1.340, with the coefficient still 1.
        assertEquals(shows(300 * 1.340), page.sinclairLabel.getText().toString());
        // Past the women's table (80) its last factor holds.
        type(page.ageEditText, "95");
        assertEquals(shows(300 * 2.714), page.sinclairLabel.getText().toString());
        pick(page.genderSpinner, 1);
        type(page.ageEditText, "90");
        // For men, 160 is below 175.508, so the coefficient applies again; 90 is the last men's
        // age, factor 4.493.
        assertEquals(shows(sinclair(300, 160, 0.751945030, 175.508) * 4.493), page.sinclairLabel.getText().toString());
        // A body weight that is no number yet.
        type(page.weightEditText, ".");
        assertEquals(activity.getString(R.string.sinclair_null), page.sinclairLabel.getText().toString());
    }

    /** Men and metric are preset; picks senior and "+109", then types both lifts. */
    private RobiFragmentBinding fillRobi() {
        RobiFragmentBinding page = binding(RobiFragment.class);
        pick(page.ageSpinner, 3);
        pick(page.categorySpinner, 10);
        // Pins down that index 10 is +109 for senior men.
        assertEquals("+109", page.categorySpinner.getSelectedItem());
        type(page.snatchEditText, "200");
        type(page.cleanAndJerkEditText, "284");
        return page;
    }

    @Test
    public void robiPointsOrNullWhileALiftIsMissing() {
        RobiFragmentBinding page = fillRobi();
        // 200 + 284 = 484 must give exactly 1000 points, as 79 + 100 = 179 does below for women's
        // juniors at 45 kg.
        assertEquals(shows(1000), page.robiSummaryView.getText().toString());
        type(page.cleanAndJerkEditText, "");
        assertEquals(activity.getString(R.string.sinclair_null), page.robiSummaryView.getText().toString());
    }

    @Test
    public void robiCategoriesFollowSexAndAgeGroup() {
        RobiFragmentBinding page = fillRobi();
        pick(page.unitSpinner, 2);
        // Imperial divides the lifts by 2.20462, and the points fall by that ratio raised to the
        // exponent here: about 1000 × 0.0724 ≈ 72.4.
        assertEquals(shows(1000 * Math.pow(1 / 2.20462, 3.321928095)), page.robiSummaryView.getText().toString());
        // Youth drops 109: the list ends in +102 and the chosen +109 is cleared.
        pick(page.ageSpinner, 1);
        assertEquals(10, page.categorySpinner.getAdapter().getCount());
        assertEquals("+102", page.categorySpinner.getAdapter().getItem(9));
        assertNull(page.categorySpinner.getSelectedItem());
        // With no category, the page shows the null string, as it does for a missing lift.
        assertEquals(activity.getString(R.string.sinclair_null), page.robiSummaryView.getText().toString());
        // Women juniors: 45 to 87, then +87; 45 kg has factor 179.
        pick(page.unitSpinner, 1);
        pick(page.genderSpinner, 2);
        pick(page.ageSpinner, 2);
        assertEquals("45", page.categorySpinner.getAdapter().getItem(0));
        assertEquals("+87", page.categorySpinner.getAdapter().getItem(9));
        // Index 1 is 45, the first category; 79 + 100 = 179 equals its factor, so the score is
        // exactly 1000.
        pick(page.categorySpinner, 1);
        type(page.snatchEditText, "79");
        type(page.cleanAndJerkEditText, "100");
        assertEquals(shows(1000), page.robiSummaryView.getText().toString());
    }
}
