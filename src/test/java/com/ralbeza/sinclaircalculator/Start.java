/*
 * A Robolectric run with no assertions. It selects the tab given by the tab system property, lets
 * the main looper run for a simulated second and prints every tab, marking the shown one. It then
 * walks the view tree of each resumed page depth first, printing spinners, fields and labels.
 */
package com.ralbeza.sinclaircalculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralbeza.sinclaircalculator.main.MainActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens MainActivity under Robolectric as a user opens the app and prints what the
 * screen shows. -Dtab=1 taps the second tab first. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Integer.getInteger gives 0 when the property is absent or not a number; an index past
        // the last tab makes getTabAt return null, and this line throws.
        tabs.getTabAt(Integer.getInteger("tab", 0)).select();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            System.out.println("Tab: " + tab.getText() + (tab.isSelected() ? " (shown)" : ""));
        }
        // Only resumed fragments are printed, so a page the pager has created but not resumed is
        // left out.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) {
                print(page.getView());
            }
        }
    }

    private static void print(View view) {
        // Tested before the ViewGroup branch, which would otherwise take a spinner, since a
        // spinner is an AdapterView and so a ViewGroup.
        if (view instanceof MaterialSpinner) {
            MaterialSpinner spinner = (MaterialSpinner) view;
            System.out.println("Spinner " + spinner.getHint() + ": " + spinner.getSelectedItem());
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("Field " + field.getHint() + ": " + field.getText());
        } else if (view instanceof TextView) {
            System.out.println("Label: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
