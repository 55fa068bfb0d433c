/*
 * Drives SpinnerView the way a user would: it fills the list, opens the choices by clicking the
 * current-value row, and clicks the second choice. The listener records every item it is told
 * about, and its title callback supplies the text shown for each item. The test checks the text,
 * the open state, getCurrentSelect and the listener's record.
 */
package com.ralsadex.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsadex.browser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SpinnerView's pick: the list's first entry is the current value, clicking the row opens the
 * choices, and clicking one closes them, shows it and reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpinnerViewTest {

    @Test
    public void pickingAChoiceShowsAndReportsIt() {
        // The spinner needs a running activity to attach to, because its list opens as part of the
        // window's view tree.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerView spinner = new SpinnerView(activity);
        activity.setContentView(spinner);
        List<Object> picked = new ArrayList<>();
        spinner.setOnItemSelectedListener(new SpinnerView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                // Every selection is kept in order, including the one that setList makes, so the
                // final assertion sees the whole sequence.
                picked.add(item);
            }

            @Override
            public String onGetSelectedItemTitle(Object item) {
                return (String) item;
            }
        });
        // A fresh ArrayList is passed, so the spinner gets a list it can change without touching
        // the fixed-size list from Arrays.asList.
        spinner.setList(new ArrayList<>(Arrays.asList("English", "Deutsch", "Français")));
        TextView current = spinner.findViewById(R.id.item_spinner_current_text);
        assertEquals("English", current.getText().toString());

        spinner.findViewById(R.id.item_spinner_current_layout).performClick();
        // Runs whatever the click left queued on the main looper, so the open state is checked
        // after it takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(spinner.isSpinnerListShowing());

        ViewGroup grid = spinner.findViewById(R.id.item_spinner_gridview);
        // The grid holds one child per entry in list order, so index 1 is "Deutsch".
        View deutsch = grid.getChildAt(1);
        assertEquals("Deutsch", ((TextView) deutsch.findViewById(R.id.spinner_dropdown_item)).getText().toString());
        deutsch.performClick();

        assertFalse(spinner.isSpinnerListShowing());
        assertEquals("Deutsch", current.getText().toString());
        assertEquals("Deutsch", spinner.getCurrentSelect());
        // setList reports its first entry ("English") and the click reports "Deutsch", which gives
        // exactly these two entries in this order.
        assertEquals(Arrays.asList("English", "Deutsch"), picked);
    }
}
