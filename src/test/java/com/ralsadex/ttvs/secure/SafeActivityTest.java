/*
 * Checks two guards of the BaseActivity subclass. A startActivity that no activity resolves does
 * not throw and leaves the page open, whereas the same start on a plain Activity throws. getIntent
 * returns a SafeIntent even after the intent is set to null, so extras read as absent or as their
 * default.
 */
package com.ralsadex.ttvs.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralsadex.ttvs.BaseActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TTVS base activity keeps its subclasses running where the framework calls throw. */
@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest {
    /** A page of a TTVS module, as the platform's modules extend the base. */
    public static class ModulePage extends BaseActivity {
    }

    @Test
    public void aStartNothingHandlesLeavesThePageOpenAndAMissingIntentReadsAsEmpty() {
        ModulePage page = Robolectric.buildActivity(ModulePage.class).setup().get();
        // The module is on (the platform stand-in turns no module off): the page stays.
        assertFalse(page.isFinishing());

        // A start that no activity answers throws in the framework; the base swallows it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent nowhere = new Intent("com.example.NO_SUCH_ACTION");
        android.app.Activity plain = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A plain Activity is used to show that this start throws without the base class.
        assertThrows(ActivityNotFoundException.class, () -> plain.startActivity(nowhere));
        // The same start through the subclass returns normally.
        page.startActivity(nowhere);
        assertFalse(page.isFinishing());

        // The page reads its intent as a SafeIntent, an empty one when it was given none.
        page.setIntent(null);
        Intent intent = page.getIntent();
        assertTrue(intent instanceof SafeIntent);
        assertNull(intent.getStringExtra("url"));
        // The missing extra gives back the supplied default, 7.
        assertEquals(7, intent.getIntExtra("count", 7));
    }
}
