/*
 * Robolectric tests of parental control, reached from settings through privacy and security. PINs
 * are typed on the latest PinDialog's keypad through its click listener. Sites are added through
 * the list's add dialog, and the test then polls until the list shows them. Sites are checked with
 * BrowsePageHelper.guardWebsiteAccess, whose callback increments opened only when access is
 * allowed. loadWebsiteFilters must run after the sites are added and before guarded opens, as at
 * the next start. PIN settings and passwords are read from the "sp_setting" config.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.activity.HomePageActivity;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;
import com.ralsadex.browser.portal.home.view.component.SettingSwitchItemView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BrowsePageHelper;
import unnamed.ConfigManager;
import unnamed.ConfirmDialog;
import unnamed.PinDialog;
import unnamed.PinKeyClickListener;
import unnamed.PinKeypadAdapter;

/**
 * Parental control, from the home page's settings (privacy and security): the PIN lock of the
 * app's start, and the blocked sites the browser's site guard refuses without the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalFilterTest {
    /**
     * Counts the times the guard let a site open; a new instance per test starts it at 0.
     */
    private final AtomicInteger opened = new AtomicInteger();

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings, privacy and security, parental control. */
    private static SettingsActivity openParentalControl() throws ClassNotFoundException {
        SettingsActivity settings = HomeStart.openFromHome(R.id.setting_button);
        click(settings.findViewById(R.id.settings_privacy_security));
        click(settings.findViewById(R.id.setting_parental_control));
        return settings;
    }

    /** Presses the keys of the showing PIN dialog's keypad. */
    private static PinDialog typePin(String pin) {
        // Types into the most recently shown dialog, so a step that shows a PIN dialog must come
        // before this call.
        PinDialog dialog = (PinDialog) ShadowDialog.getLatestDialog();
        PinKeypadAdapter keypad = (PinKeypadAdapter) ((RecyclerView) dialog.binding.pinNumber).getAdapter();
        for (char key : pin.toCharArray()) {
            // Each digit goes through the keypad's click listener, as a tap on that key would.
            new PinKeyClickListener(keypad, String.valueOf(key)).onClick(dialog.binding.pinNumber);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a refused PIN clears after 200 ms
        return dialog;
    }

    /** Whether the launcher's screen, started now, would ask for the PIN lock. */
    private static boolean startAsksForPin() {
        // Runs the launcher screen only as far as create, where its PIN dialog is set or left
        // null, then destroys it.
        ActivityController<HomePageActivity> start = Robolectric.buildActivity(HomePageActivity.class).create();
        boolean asks = start.get().pinDialog != null;
        start.destroy();
        return asks;
    }

    private void open(String url) {
        // The callback runs only when the guard allows the site; it returns Unit because the guard
        // takes a Kotlin function.
        BrowsePageHelper.guardWebsiteAccess(url, () -> {
            opened.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Drains the main looper so a PIN dialog shown by the guard is up before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a site on the showing site list and waits until the list shows it. */
    private static void addSite(SettingsActivity settings, String site) throws InterruptedException {
        click(settings.findViewById(R.id.website_filter_btn_add));
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_url)).setText(site);
        click(add.findViewById(R.id.btn_ok));
        RecyclerView list = settings.findViewById(R.id.rv_website_list);
        // Polls up to 100 rounds of 50 ms, since the list shows the added site only after some
        // delay.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aBlockedSiteWantsThePinAfterTheNextStart() throws Exception {
        SettingsActivity settings = openParentalControl();
        click(settings.findViewById(R.id.setting_blocked_sites));
        typePin("1234"); // the new PIN of the blocked sites
        assertEquals("Blocked sites", ((TextView) settings.findViewById(R.id.website_filter_title)).getText().toString());
        addSite(settings, "blocked.example.com");

        // Leaving the list asks to restart; the primary button chosen here is restart later.
        settings.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).primaryButton); // restart later
        SettingSwitchItemView parental = settings.findViewById(R.id.setting_parental_control);
        // Parental control is now on and names the active filter in its subtitle.
        assertTrue(parental.getSwitchStatus());
        assertEquals("Activated: Blocked sites", parental.subTitleView.getText().toString());

        BrowsePageHelper.loadWebsiteFilters(); // as the next start does
        open("https://other.example.org/page");
        assertEquals(1, opened.get());
        // The blocked site does not open, so the count stays 1, and a PIN dialog shows instead.
        open("https://blocked.example.com/video");
        assertEquals(1, opened.get());
        // A wrong PIN keeps the dialog up and opens nothing; the right PIN opens the site and
        // closes the dialog.
        PinDialog ask = typePin("9999");
        assertTrue(ask.isShowing());
        assertEquals(1, opened.get());
        typePin("1234");
        assertEquals(2, opened.get());
        assertFalse(ask.isShowing());
    }

    @Test
    public void withApprovedSitesEveryOtherSiteWantsThePin() throws Exception {
        SettingsActivity settings = openParentalControl();
        click(settings.findViewById(R.id.setting_approved_sites));
        typePin("4321");
        addSite(settings, "kids.example.com");

        BrowsePageHelper.loadWebsiteFilters(); // as the next start does
        // With approved sites, the approved one opens at once and any other asks for the PIN,
        // under the approved-site title.
        open("https://kids.example.com/cartoons");
        assertEquals(1, opened.get());
        open("https://other.example.org/");
        assertEquals(1, opened.get());
        PinDialog ask = (PinDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.setting_approved_site_dialog_title),
                ((TextView) ask.binding.pinTitle).getText().toString());
        typePin("4321");
        assertEquals(2, opened.get());
    }

    @Test
    public void pinLockIsAskedAtTheStartAndOnlyTheRightPinTurnsItOff() throws Exception {
        SettingsActivity settings = openParentalControl();
        SettingSwitchItemView pinLock = settings.findViewById(R.id.setting_pin_lock);
        assertFalse(pinLock.getSwitchStatus());
        // Turning the PIN lock on asks for a new PIN; once it is set, the launcher screen asks for
        // it.
        click(pinLock);
        typePin("2580");
        assertTrue(pinLock.getSwitchStatus());
        assertTrue(startAsksForPin());

        // Turning the lock off asks for the PIN; 1111 is refused and the lock stays on, while 2580
        // turns it off and empties the stored password.
        click(pinLock);
        PinDialog ask = typePin("1111");
        assertTrue(ask.isShowing());
        assertTrue(pinLock.getSwitchStatus());
        typePin("2580");
        assertFalse(pinLock.getSwitchStatus());
        assertEquals("", ConfigManager.get("sp_setting").getString("pin_lock_password"));
        assertFalse(startAsksForPin());
    }

    @Test
    public void theListsOwnSwitchTurnsItOffAndANewPinIsAskedNextTime() throws Exception {
        SettingsActivity settings = openParentalControl();
        click(settings.findViewById(R.id.setting_blocked_sites));
        typePin("1234");
        // The list's own switch turns blocked sites off and empties "block_password".
        click(settings.findViewById(R.id.web_filter_switch));
        SettingSwitchItemView blocked = settings.findViewById(R.id.setting_blocked_sites);
        assertFalse(blocked.getSwitchStatus());
        assertEquals("", ConfigManager.get("sp_setting").getString("block_password"));
        // Turning it on again shows the create-PIN title, so a new PIN is asked.
        click(blocked);
        assertEquals(settings.getString(R.string.pin_model_title_create),
                ((TextView) ((PinDialog) ShadowDialog.getLatestDialog()).binding.pinTitle).getText().toString());
    }
}
