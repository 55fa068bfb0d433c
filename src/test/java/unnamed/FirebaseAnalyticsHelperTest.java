/*
 * Checks FirebaseAnalyticsHelper's gate: with fire_base_report_event set to "off" in the
 * "recommend" config, logEvent sends nothing; with "on", the event is logged under its own name.
 * Counts are taken relative to what was already logged when the test began, since the
 * FirebaseAnalytics instance outlives a single test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The usage opt-in of the consent screen decides whether events reach analytics. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsHelperTest {
    private int loggedBefore;

    @Before
    public void setUp() {
        // Clearing the cached helper makes getInstance build a new one, so each test starts from a
        // fresh helper.
        FirebaseAnalyticsHelper.instance = null;
        // This baseline makes logged() count only this test's events.
        loggedBefore = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().size();
    }

    private int logged() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().size() - loggedBefore;
    }

    @Test
    public void declinedUsageReportsNothing() {
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putString("fire_base_report_event", "off");
        FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_GET_STARTED_BTN");
        assertEquals(0, logged());
    }

    @Test
    public void acceptedUsageReportsEvents() {
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putString("fire_base_report_event", "on");
        FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_GET_STARTED_BTN");
        assertEquals(1, logged());
        // Index loggedBefore is the first event logged in this test.
        assertEquals("CLICK_GET_STARTED_BTN", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().get(loggedBefore).name);
    }
}
