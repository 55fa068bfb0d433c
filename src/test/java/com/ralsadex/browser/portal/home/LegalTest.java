/*
 * Robolectric tests of the legal section in settings, opened from the home page. Each row is
 * clicked, and the test checks what follows: an intent to the browser page carrying the expected
 * URL, the ad-tracking and usage-report switches written to the "recommend" config and shown
 * again, and the Privacy Policy link inside the do-not-sell text. openLegal repoints the ARouter
 * context, opens settings and clicks the legal row. The click helper drains the main looper after
 * each tap so that posted work has run before the assertions. A stub server runs once for the
 * class and serves the legal page, which the do-not-sell test fetches directly.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.portal.home.activity.ImprovementActivity;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ConfigManager;
import unnamed.ServiceLocator3;

/**
 * The legal page of the settings, from the home page: terms and privacy notice in the browser
 * page, the ad tracking and do-not-sell pages, and the usage-report (improvement) choice.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalTest {
    /**
     * Starts the stub server once for every test in the class; StubServer.baseUrl gives its
     * address for the expected do-not-sell URL.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * performClick alone leaves the work the click posted on the main looper, so the looper is
     * drained before returning.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsActivity openLegal() throws ClassNotFoundException {
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        // Opens settings through the home page's settings button, then opens the legal section on
        // the same screen.
        SettingsActivity settings = HomeStart.openFromHome(R.id.setting_button);
        click(settings.findViewById(R.id.settings_item_legal));
        return settings;
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static void assertOpensInBrowser(String url, Intent next) {
        // The target activity is compared by its class name, and the page address by the intent's
        // "extra_url" extra.
        assertEquals("com.ralsadex.browser.portal.browse.activity.BrowsePageActivity", next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("extra_url"));
    }

    @Test
    public void termsOpenInTheBrowserPage() throws ClassNotFoundException {
        SettingsActivity settings = openLegal();
        // The expected URL comes from the MiddleWareApi instance that ServiceLocator3 returns, the
        // same lookup the app uses, so no address is written into the test.
        assertOpensInBrowser(ServiceLocator3.get(MiddleWareApi.class).getTermsUrl(), HomeStart.click(settings, R.id.settings_terms));
    }

    @Test
    public void doNotSellRowOpensTheLegalPageOfTheAppLanguage() throws Exception {
        Intent next = HomeStart.click(openLegal(), R.id.settings_not_sell);
        // The path ends in "en", the app's language code while English is in use.
        String url = StubServer.baseUrl() + "api/v4/tbroswer/legalPage/en";
        assertOpensInBrowser(url, next);
        // Fetching the same URL from the stub server shows that the page the row opens really
        // serves the do-not-sell heading.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Do not sell my information</h1>"));
        }
    }

    @Test
    public void adTrackingChoiceIsKeptAndShownAgain() throws ClassNotFoundException {
        SettingsActivity settings = openLegal();
        // Opens the ad-tracking choice inside the settings screen; index 0 of getCompoundDrawables
        // is the left drawable, which marks the selected option.
        click(settings.findViewById(R.id.settings_ad_tracking));
        assertEquals("Ad tracking", text(settings, R.id.title));
        TextView on = settings.findViewById(R.id.button_on);
        TextView off = settings.findViewById(R.id.button_off);
        assertNotNull(off.getCompoundDrawables()[0]); // nothing stored outside Europe: off
        click(on);
        // Tapping "on" writes "on" under "ad_tracking_switch" in the "recommend" config.
        assertEquals("on", ConfigManager.get("recommend").getString("ad_tracking_switch"));

        // A newly opened settings screen shows "on" selected and "off" unmarked, so the choice is
        // read back from storage.
        settings = openLegal();
        click(settings.findViewById(R.id.settings_ad_tracking));
        assertNotNull(((TextView) settings.findViewById(R.id.button_on)).getCompoundDrawables()[0]);
        assertNull(((TextView) settings.findViewById(R.id.button_off)).getCompoundDrawables()[0]);
    }

    @Test
    public void doNotSellTextLinksThePrivacyNotice() throws ClassNotFoundException {
        SettingsActivity settings = openLegal();
        click(settings.findViewById(R.id.settings_ad_privacy));
        assertEquals("Do not sell my information", text(settings, R.id.title));
        TextView content = settings.findViewById(R.id.content);
        Spanned shown = (Spanned) content.getText();
        // The notice text carries clickable spans; the first one must cover exactly "Privacy
        // Policy".
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals("Privacy Policy", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
        // Calls the span's onClick directly, as a tap on the link would; the intent this starts is
        // read back from the shadow application's queue of started activities.
        links[0].onClick(content);
        assertOpensInBrowser(ServiceLocator3.get(MiddleWareApi.class).getNoticeUrl(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void usageReportChoiceIsStored() throws ClassNotFoundException {
        // The usage-report choice is its own activity, reached by following the intent from the
        // improvement row.
        ImprovementActivity improvement = HomeStart.follow(HomeStart.click(openLegal(), R.id.settings_experience_improvement));
        TextView on = improvement.findViewById(R.id.button_on);
        TextView off = improvement.findViewById(R.id.button_off);
        // Each tap stores "on" or "off" under "fire_base_report_event" and moves the left marker
        // to the tapped option, so on then off checks both directions.
        click(on);
        assertEquals("on", ConfigManager.get("recommend").getString("fire_base_report_event"));
        assertNull(off.getCompoundDrawables()[0]);
        click(off);
        assertEquals("off", ConfigManager.get("recommend").getString("fire_base_report_event"));
        assertNotNull(off.getCompoundDrawables()[0]);
        assertNull(on.getCompoundDrawables()[0]);
    }
}
