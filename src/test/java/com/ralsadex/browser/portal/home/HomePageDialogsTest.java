/*
 * Checks the dialogs the home page raises: the update prompt from the remote configuration, the
 * rating notice and its follow-ups, the ad agreement, and the exit question on the back key. Each
 * test presets counters or switches in ConfigManager before HomeStart.open, gives the page focus
 * by hand, then finds dialogs through Robolectric's record of shown dialogs. installStore and
 * assertStorePageOpened pair up: a package is registered so store intents can target it, then the
 * next started intent is checked.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppGlobals;
import unnamed.ConfigManager;
import unnamed.ConfirmDialog;

/**
 * The home page's dialogs as the page raises them once it first has focus (the remote
 * configuration from the content backend stand-in: its web view version is newer than the app's)
 * or on the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageDialogsTest {
    /**
     * The remote configuration behind the update prompt and the kept values comes from StubServer.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private MainPageActivity main;

    /**
     * Runs both before and after each test, so home pages left by other classes or by this test
     * never overlap.
     */
    @Before
    @After
    public void closeOpenPages() {
        HomePageTest.closePages();
    }

    @Test
    public void updatePromptOfTheRemoteConfigOpensTheStorePage() throws Exception {
        installStore();
        main = HomeStart.open();
        main.onWindowFocusChanged(true);
        // Polls until the remote-config dialog exists and is showing; until then the check gives
        // null.
        ConfirmDialog prompt = HomeStart.await(() -> main.getRemoteConfigDialog() != null
                && main.getRemoteConfigDialog().isShowing() ? main.getRemoteConfigDialog() : null);
        assertEquals(main.getString(R.string.portal_browser_btn_update_tips), prompt.messageView.getText().toString());
        // The configuration's grouped values are kept too.
        assertEquals("dl_", ConfigManager.get(main, "sp_search").getString("downloader_prefix"));

        // The primary button both closes the prompt and starts the store page.
        prompt.primaryButton.performClick();
        assertFalse(prompt.isShowing());
        assertStorePageOpened();
    }

    @Test
    public void ratingNoticeOfTheSecondVisitLeadsToTheStorePage() throws Exception {
        installStore();
        // Presets the visit count to 1 (value first, then key) before the page opens.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putInt(1, "enter_main_count_key");
        main = HomeStart.open();
        main.onWindowFocusChanged(true);
        // The notice comes after focus asynchronously, so it is awaited; showing it sets
        // is_shown_rating_key.
        Dialog notice = HomeStart.await(() -> shown(R.id.portal_home_tv_enjoy_hint));
        assertTrue(ConfigManager.get(main, "recommend").getBoolean("is_shown_rating_key"));

        notice.findViewById(R.id.portal_home_btn_ok).performClick();
        assertFalse(notice.isShowing());
        // Accepting the notice replaces it with the rating dialog, whose OK starts the store page.
        Dialog rating = shown(R.id.portal_home_tv_rating_hint);
        assertNotNull(rating);
        rating.findViewById(R.id.portal_home_btn_ok).performClick();
        assertStorePageOpened();
    }

    @Test
    public void inAppReviewWithoutPlaysReviewServiceFallsBackToTheStorePage() throws Exception {
        installStore();
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putInt(1, "enter_main_count_key");
        main = HomeStart.open();
        main.onWindowFocusChanged(true);
        Dialog notice = HomeStart.await(() -> shown(R.id.portal_home_tv_enjoy_hint));
        // As a remote configuration with supportReviewApi on leaves it.
        AppGlobals.inAppReviewEnabled = true;
        notice.findViewById(R.id.portal_home_btn_ok).performClick();
        shown(R.id.portal_home_tv_rating_hint).findViewById(R.id.portal_home_btn_ok).performClick();
        // The store intent on this path is started later, so it is awaited rather than read right
        // after the click.
        Intent store = HomeStart.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
    }

    @Test
    public void declinedRatingNoticeShowsTheCommunityQrCode() throws Exception {
        installStore();
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putInt(1, "enter_main_count_key");
        main = HomeStart.open();
        main.onWindowFocusChanged(true);
        Dialog notice = HomeStart.await(() -> shown(R.id.portal_home_tv_enjoy_hint));
        // Declining the notice leads to the dialog with the QR image instead of the rating dialog.
        notice.findViewById(R.id.portal_home_btn_cancel).performClick();
        Dialog join = shown(R.id.portal_home_iv_qr);
        assertNotNull(join);
        join.findViewById(R.id.portal_home_btn_ok).performClick();
        assertFalse(join.isShowing());
    }

    @Test
    public void adAgreementOfTheThirdVisitLetsTheAdsBePersonalised() throws Exception {
        // Ad tracking limited, and the page's third visit: the page asks again.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putInt(2, "enter_main_count_key");
        // The switch set to "on" here becomes "off" once the agreement is accepted.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "recommend").putString("ad_tracking_switch", "on");
        main = HomeStart.open();
        main.onWindowFocusChanged(true);
        Dialog agreement = shown(R.id.btn_agree);
        assertNotNull(agreement);

        agreement.findViewById(R.id.btn_agree).performClick();
        assertFalse(agreement.isShowing());
        assertEquals("off", ConfigManager.get(main, "recommend").getString("ad_tracking_switch"));
    }

    @Test
    public void backKeyAsksBeforeLeavingAndExitEndsTheApp() throws Exception {
        main = HomeStart.open();
        // Only the key-down event is sent; it is enough to raise the exit dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ConfirmDialog exit = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(main.getString(R.string.portal_browser_btn_exit_tips), exit.messageView.getText().toString());

        exit.primaryButton.performClick();
        assertFalse(exit.isShowing());
        // The process ends five seconds later unless the page comes back first.
        assertTrue(AppGlobals.mainHandler.hasMessages(5));
        // Removing the queued message keeps the delayed exit from firing during later tests in
        // this process.
        AppGlobals.mainHandler.removeMessages(5);
    }

    /**
     * Registers a package with the store's name in Robolectric's package manager;
     * assertStorePageOpened expects intents to target it.
     */
    private static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    private static void assertStorePageOpened() {
        // Idles first so a posted start runs; getNextStartedActivity then takes the recorded
        // intent off the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    /** The showing dialog that holds a view with this id, or null. */
    private static Dialog shown(int viewId) {
        // The recorded list also holds dismissed dialogs, so isShowing is checked too; the first
        // showing dialog with the view wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.findViewById(viewId);
            if (dialog.isShowing() && view != null) {
                return dialog;
            }
        }
        return null;
    }
}
