/*
 * Checks only that Robolectric can create the application and that this leaves GlobalContext
 * holding a non-null app context.
 */
package com.ralsadex.browser;

import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void applicationStarts() {
        // Getting the application makes Robolectric create it and run its onCreate before the
        // check.
        RuntimeEnvironment.getApplication();
        assertNotNull(GlobalContext.getAppContext());
    }
}
