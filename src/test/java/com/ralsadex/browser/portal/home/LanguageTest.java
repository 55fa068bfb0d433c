/*
 * Robolectric tests that reach the language list through the home page's settings, pick a locale
 * there, and read the About screen's update-check button to see which language the app now shows.
 * Every screen is opened the same way: fromSettings opens settings from the home page, clicks a
 * row and starts the activity that the click's intent names. pick scans the list's data for the
 * locale's row, lays the list out so that row has a view, and clicks it. The first test pauses the
 * choreographer so the restart scheduled by the pick stays pending. The second test checks that
 * picking the language already in use stores nothing.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.AboutActivity;
import com.ralsadex.browser.portal.home.activity.LanguageSettingsActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.ConfigManager;

/**
 * The app language, picked in the settings' language list: the choice decides the texts of the
 * screens started after it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Opens settings with the home page's settings button, clicks the row with the given id, and
     * starts the activity named by the click's intent; T is inferred from the caller's variable.
     */
    private static <T extends android.app.Activity> T fromSettings(int rowId) throws ClassNotFoundException {
        return HomeStart.follow(HomeStart.click(HomeStart.openFromHome(R.id.setting_button), rowId));
    }

    /**
     * A fresh About screen is opened on each call, so its text shows the language in force at that
     * moment.
     */
    private static String checkButtonText() throws ClassNotFoundException {
        AboutActivity about = fromSettings(R.id.settings_item_about);
        return ((TextView) about.findViewById(R.id.portal_home_version_btn_check)).getText().toString();
    }

    private static void pick(LanguageSettingsActivity languages, Locale language) {
        int row = 0;
        // Looks up each row's entry by the activity's current locale key until it equals the
        // wanted locale; the loop has no bound, so a locale missing from the list runs row past
        // the list's end.
        while (!language.equals(languages.getMLanguagesList().get(row).get(languages.getLocale()))) {
            row++;
        }
        RecyclerView list = languages.findViewById(R.id.switch_recyclerview);
        // The row is scrolled to and laid out (at 1920x1080) so that it has a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(row);
        list.measure(0, 0);
        list.layout(0, 0, 1920, 1080);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the work the click posted to the main looper, so the pick has taken effect before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingALanguageChangesTheShownTexts() throws ClassNotFoundException {
        // Frames advance the clock only when asked: the restart the pick schedules (3.5 s, it ends
        // the process) then stays pending while the next screens open.
        ShadowChoreographer.setPaused(true);
        // Before any pick, the button shows its English text.
        assertEquals("Check for updates", checkButtonText());
        LanguageSettingsActivity languages = fromSettings(R.id.settings_item_language);
        pick(languages, Locale.FRANCE);
        // The loading animation stays visible while the picked language is applied.
        assertEquals(View.VISIBLE, languages.findViewById(R.id.portal_loading_anim).getVisibility());
        assertEquals("Rechercher des mises à jour", checkButtonText());
    }

    @Test
    public void pickingTheLanguageInUseChangesNothing() throws ClassNotFoundException {
        LanguageSettingsActivity languages = fromSettings(R.id.settings_item_language);
        // Picking the locale already in use hides the loading animation and stores no language
        // code.
        pick(languages, Locale.US);
        assertEquals(View.GONE, languages.findViewById(R.id.portal_loading_anim).getVisibility());
        assertEquals("", ConfigManager.getInstance("app_language").getString("app_language_code"));
    }
}
