package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigManager;

/**
 * The app language: the choice LanguageSettingsActivity stores (app_language code and country)
 * decides the texts of the screens started after it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private static String checkButtonText() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        return ((TextView) about.findViewById(R.id.portal_home_version_btn_check)).getText().toString();
    }

    @Test
    public void choosingALanguageChangesTheShownTexts() {
        assertEquals("Check for updates", checkButtonText());
        ConfigManager.getInstance("app_language").putString("app_language_code", "fr");
        ConfigManager.getInstance("app_language").putString("app_language_country", "FR");
        assertEquals("Rechercher des mises à jour", checkButtonText());
    }
}
