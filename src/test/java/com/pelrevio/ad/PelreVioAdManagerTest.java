/*
 * Drives the floating VAST ad against the stub server. Two tests set the country code and the
 * suspension-ad JSON in the country config, clear the float-ad-complete flag and open the home
 * page, then poll the server's report counter and the AdRequester singleton. Impression totals are
 * read before and compared after, so totals already on the shared server do not matter. The third
 * test skips the home page: it parses a VAST string, hands its ads to assembleAdParams and fires
 * the play event directly.
 */
package com.pelrevio.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.pelrevio.ad.model.Ad;
import com.pelrevio.ad.model.VAST;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.StubServer;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigManager;
import unnamed.PreferenceKeys;

/**
 * The floating VAST ad as the home page starts it (PelreVioAdManager.init, then the
 * PelreVioAdView window), against the ad stand-in: on the home page its VAST shows the sprite and
 * reports the impression; an empty VAST shows nothing and nothing fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PelreVioAdManagerTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void floatingAdShowsOnTheHomePageAndReportsItsImpression() throws Exception {
        // Counting first makes the check relative, because the server is shared and its total may
        // already hold earlier impressions.
        int before = reports("impression", "float-ad-1");
        // The floating ad's switches as the device keeps them (nothing in the app writes them).
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country").putString("countryCode", "US");
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country")
                .putString(PreferenceKeys.SUSPENSION_AD_KEY, "{\"homeScreen\":1}");
        // Set before HomeStart.open so the value is already in place when the home page starts the
        // ad.
        PelreVioAdManager.Companion.setBH_FLOAT_AD_COMPLETE(false);
        HomeStart.open();

        // waitFor idles the main looper between polls, so the ad's posted work runs while the
        // impression is awaited.
        waitFor(() -> reports("impression", "float-ad-1") > before);
        PelreVioAdView view = null;
        // The loop keeps the last PelreVioAdView among all shown dialogs, so if several exist the
        // most recent one is checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PelreVioAdView) {
                view = (PelreVioAdView) dialog;
            }
        }
        assertTrue(view != null && view.isShowing());
        assertEquals(View.VISIBLE, PelreVioAdManager.Companion.getAdContainerView().getVisibility());
        // The drawable may arrive later than the impression report, so it is polled rather than
        // asserted once.
        waitFor(() -> frame().getDrawable() != null);
        assertEquals("float-creative-1", AdRequester.Companion.getInstance().getCurAd().getMediaFile().getCreativeId());
    }

    @Test
    public void emptyVastShowsNothing() throws Exception {
        // An empty ad value makes reports count impressions of every ad for the event, so any
        // impression at all would raise this number.
        int before = reports("impression", "");
        // The stand-in answers an empty VAST for this zone.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country").putString("countryCode", "XE");
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country")
                .putString(PreferenceKeys.SUSPENSION_AD_KEY, "{\"homeScreen\":1}");
        PelreVioAdManager.Companion.setBH_FLOAT_AD_COMPLETE(false);
        Activity main = HomeStart.open();

        // The tag suffix and a non-null request info together show that the empty document was
        // requested; the quiet period below starts only then.
        waitFor(() -> String.valueOf(AdRequester.Companion.getInstance().getCurVastTag()).endsWith("empty.xml")
                && AdRequester.Companion.getInstance().getCurVastReqInfo() != null);
        // Nothing positive marks "nothing shown", so the main looper gets a fixed 20 rounds, 25 ms
        // apart (about half a second), before absence is asserted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(before, reports("impression", ""));
        assertNull(AdRequester.Companion.getInstance().getCurAd());
        // The floating window holds no image.
        assertTrue(PelreVioAdManager.Companion.getAdContainerView().getChildCount() == 0 || frame().getDrawable() == null);
        // The page shows its columns as it would without the ad.
        HomeStart.await(() -> HomeStart.find(main.getWindow().getDecorView(), "Site 1"));
    }

    @Test
    public void adWhoseLinearFollowsACompanionReportsItsImpression() throws Exception {
        int before = reports("impression", "companion-first");
        // A VAST ad whose first creative is a companion and whose linear comes second.
        String vast = "<VAST version=\"4.0\"><Ad id=\"companion-first\"><InLine>"
                + "<Impression>" + StubServer.baseUrl() + "ads/track?event=impression&amp;ad=companion-first</Impression>"
                + "<Creatives><Creative id=\"companion-1\"><CompanionAds/></Creative>"
                + "<Creative id=\"linear-1\"><Linear><Duration>00:00:04</Duration><MediaFiles>"
                + "<MediaFile type=\"video/mp4\">" + StubServer.baseUrl() + "ads/video/linear-1.mp4</MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
        // XmlConverter maps the XML string onto the VAST model, and getAd gives the list holding
        // the single Ad.
        List<Ad> ads = new XmlConverter<VAST>().convert(vast, VAST.class).getAd();
        // This must run before the next line, which reads the media file and event handler that it
        // leaves on the first ad.
        AdRequester.Companion.getInstance().assembleAdParams(ads, new HttpRequester());

        // The &amp; in the XML reaches the tracker as a plain &, so event and ad arrive as
        // separate query parameters; the impression must fire even though the linear creative is
        // second.
        ads.get(0).getMediaFile().getEventHandler().triggerPlayEvent();
        waitFor(() -> reports("impression", "companion-first") > before);
        // Clears the singleton's current ad so later tests in the same JVM start without one.
        AdRequester.Companion.getInstance().setCurAd(null);
    }

    /**
     * The sprite is the container's first child, and getChildAt gives null when there is none; the
     * empty-VAST test checks the child count first for that reason.
     */
    private static ImageView frame() {
        return (ImageView) PelreVioAdManager.Companion.getAdContainerView().getChildAt(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 25 ms give roughly ten seconds, and each round idles the main looper so
        // posted work moves forward.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last check turns a timeout into a failed assertion.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** How many tracking calls of this event (and ad, when not empty) the stand-in recorded. */
    private static int reports(String event, String ad) {
        // The query parameters are joined without encoding, so event and ad must be plain URL-safe
        // text.
        try (InputStreamReader in = new InputStreamReader(new URL(StubServer.baseUrl()
                + "ads/reports?event=" + event + "&ad=" + ad).openStream(), StandardCharsets.UTF_8)) {
            // The count comes from data.total in the JSON reply; any I/O or shape error becomes an
            // AssertionError, so the caller fails instead of comparing a wrong count.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("total").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
