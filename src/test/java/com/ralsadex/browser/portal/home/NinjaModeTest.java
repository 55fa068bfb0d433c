/*
 * Robolectric test of ninja mode: OK on the ninja page opens a home page whose window background
 * has the ninja color, and Exit opens one without it. windowColor reads the decor view's
 * background color, so the two home pages can be compared.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.browser.portal.home.activity.NinjaModelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Incognito (ninja) mode, from the home page's ninja button: OK brings the home page back in its
 * private look, Exit in its usual one.
 */
@RunWith(RobolectricTestRunner.class)
public class NinjaModeTest {
    /**
     * Returns the color of the decor view's background, or 0 when that background is not a plain
     * ColorDrawable.
     */
    private static int windowColor(MainPageActivity home) {
        Drawable background = home.getWindow().getDecorView().getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    @Test
    public void okOpensTheHomePageInNinjaModeAndExitLeavesIt() throws ClassNotFoundException {
        NinjaModelActivity ninja = HomeStart.openFromHome(R.id.ninjia_button);
        MainPageActivity home = HomeStart.follow(HomeStart.click(ninja, R.id.portal_home_ok));
        // OK closes the ninja page as it starts the home page.
        assertTrue(ninja.isFinishing());
        int ninjaColor = home.getColor(R.color.ninja_mode);
        assertEquals(ninjaColor, windowColor(home));

        NinjaModelActivity again = HomeStart.follow(HomeStart.click(home, R.id.ninjia_button));
        // The home page started by Exit has a window color other than the ninja color.
        assertNotEquals(ninjaColor, windowColor(HomeStart.follow(HomeStart.click(again, R.id.portal_home_exit))));
    }
}
