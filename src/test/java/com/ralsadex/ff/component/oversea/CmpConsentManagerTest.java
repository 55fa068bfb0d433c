/*
 * Runs the home page's consent flow from start to end in an EU country setting. After the page's
 * consent load fails, the test feeds a parsed campaign into the page's ConsentViewModel so the
 * dialog appears. It then presses dialog buttons and decodes the TC string kept under
 * custom_cmp/tcl_ct_string to check the consent bits. Every test resets the shared
 * CMPConsentDataProcessor and closes open pages first, because the processor is a singleton that
 * outlives a single test. Only showPop may be called before a button press, since it asserts the
 * failed load and opens the dialog.
 */
package com.ralsadex.ff.component.oversea;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.portal.home.HomePageTest;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode;
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import com.ralsadex.ff.component.oversea.model.data.Campaign;
import com.ralsadex.ff.component.oversea.model.expose.ActionType;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CmpDialogFragment;
import unnamed.ConfigManager;
import unnamed.ConsentState;
import unnamed.ShowCmpLoadFaild;
import unnamed.ShowEmptyLayout;
import unnamed.ShowMainIntent;

/**
 * The consent pop as the home page starts it: in an EU zone, the remote configuration from the
 * content backend stand-in (supportTclCmp on) makes MainPageActivity load the consent. The
 * campaign request goes only to the consent platform's hidden host and fails, so the test hands
 * the campaign to the page's view model; the screen shows and a button of its first layer is
 * pressed. The page keeps the TC string under custom_cmp/tcl_ct_string.
 */
@RunWith(RobolectricTestRunner.class)
public class CmpConsentManagerTest {
    /**
     * The class rule serves the remote configuration that makes the page ask for consent, for the
     * whole class.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * The first layer has three buttons: types 1, 2 and 3 read Accept all, Reject all and Manage.
     * The vendor list has purposes 1 and 2 and one vendor, id 3, tied to both.
     */
    private static final String CAMPAIGN = "{\"campaignId\":7,\"popType\":1,\"messagePopup\":{\"firstLayer\":{"
            + "\"layerContent\":\"We and our partners use your data\",\"buttons\":{\"buttons\":["
            + "{\"name\":\"Accept all\",\"buttonType\":1},{\"name\":\"Reject all\",\"buttonType\":2},{\"name\":\"Manage\",\"buttonType\":3}]}}},"
            + "\"gvlSource\":{\"vendorListVersion\":42,\"tcfPolicyVersion\":4,\"purposes\":{"
            + "\"1\":{\"id\":1,\"purposeConsent\":true,\"purposeLITansparency\":false,\"vendors\":[3]},"
            + "\"2\":{\"id\":2,\"purposeConsent\":true,\"purposeLITansparency\":true}},"
            + "\"vendors\":{\"3\":{\"id\":3,\"purposes\":[1,2]}}}}";

    private final Campaign campaign = new Gson().fromJson(CAMPAIGN, Campaign.class);
    private MainPageActivity main;

    @Before
    public void setUp() {
        HomePageTest.closePages();
        // A zone of the EU: the page asks for consent there only.
        ConfigManager.get(RuntimeEnvironment.getApplication(), "country").putString("countryCode", "DE");
        CMPConsentDataProcessor processor = CMPConsentDataProcessor.companion.getInstance();
        // The list, the string and the creation time are cleared and saved, so no consent kept by
        // an earlier test stops the page from asking.
        processor.clearConsentList();
        processor.setTcString("");
        processor.setConsentCreateTime(0L);
        processor.saveConsentDataToLocal();
    }

    @After
    public void closeOpenPages() {
        HomePageTest.closePages();
    }

    @Test
    public void acceptingAllOnThePopStoresATcStringWithEveryPurpose() throws Exception {
        CmpDialogFragment pop = showPop();
        // The first button is "Accept all", as showPop checked.
        pop.buttonZone.firstButton.performClick();
        String consentString = keptConsent();

        // The view model records the button's action on its consent event.
        assertEquals(ActionType.ACCEPT_ALL, viewModel().getEvents().getConsent().getValue().getConsentAction());
        // Only the segment before the first dot holds the core fields, and it is Base64url
        // encoded.
        byte[] core = Base64.getUrlDecoder().decode(consentString.split("\\.")[0]);
        // Two purpose consent bits starting at bit 152: both purposes in the campaign are
        // consented.
        assertEquals(0b11, bits(core, 152, 2));
        assertEquals(consentString, CMPConsentDataProcessor.companion.getInstance().getTcString());
        // The page lets go of its manager once the string is kept.
        assertNull(main.getPopCmpConsentManager());
    }

    @Test
    public void rejectingAllOnThePopDropsTheConsentsKeptBefore() throws Exception {
        // Consents kept from before, which a reject has to clear.
        CMPConsentDataProcessor.companion.getInstance().addPurposeConsentId(1);
        CMPConsentDataProcessor.companion.getInstance().addVendorConsentId(3);
        CmpDialogFragment pop = showPop();
        pop.buttonZone.secondButton.performClick();
        String consentString = keptConsent();

        assertEquals(ActionType.REJECT, viewModel().getEvents().getConsent().getValue().getConsentAction());
        byte[] core = Base64.getUrlDecoder().decode(consentString.split("\\.")[0]);
        // Bits 152 to 175 are all zero, so no purpose is consented.
        assertEquals(0, bits(core, 152, 24));
        // The 16 bits at 213 read 0, so no vendor is consented, and the vendor 3 added above is
        // gone.
        assertEquals(0, bits(core, 213, 16));
    }

    @Test
    public void choosingAPurposeOnThePurposesPageKeepsOnlyThatChoice() throws Exception {
        CmpDialogFragment pop = showPop();
        // The third button, "Manage", opens the purposes page, shown by pageType 3.
        pop.buttonZone.thirdButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, unnamed.ConsentUtils.pageType);
        // The switch changes the consent of the purpose shown, so the saved choice differs from
        // accept-all.
        pop.mainContentView.explainView.consentSwitchView.performClick();
        Thread.sleep(600); // the button row takes one press per half second
        // On this page the second button saves and exits.
        pop.buttonZone.secondButton.performClick();
        String consentString = keptConsent();

        assertEquals(ActionType.SAVE_AND_EXIT, viewModel().getEvents().getConsent().getValue().getConsentAction());
        byte[] core = Base64.getUrlDecoder().decode(consentString.split("\\.")[0]);
        // Purpose 1 stays consented and purpose 2 does not, so the two bits read 0b10.
        assertEquals(0b10, bits(core, 152, 2));
        // The vendor section still reaches vendor 3.
        assertEquals(3, bits(core, 213, 16));
    }

    @Test
    public void aKeptConsentIsNotAskedForAgainUntilItExpires() throws Exception {
        CmpDialogFragment pop = showPop();
        // The lifetime the campaign gives (consentCookieExpiration), kept with the choice.
        CMPConsentDataProcessor.companion.getInstance().setExpireTime(DAY);
        pop.buttonZone.firstButton.performClick();
        // Waiting for the kept string makes sure the choice, with its lifetime, is saved before
        // the page is reopened.
        keptConsent();

        HomePageTest.closePages();
        // A fresh page finds the consent still valid, so it ends on the empty layout without
        // asking.
        assertTrue(loadedState() instanceof ShowEmptyLayout);

        // A day and an hour later the kept consent has expired: the page asks again.
        HomePageTest.closePages();
        CMPConsentDataProcessor processor = CMPConsentDataProcessor.companion.getInstance();
        // A creation time 25 hours ago against a one-day lifetime puts the consent past its
        // expiry.
        processor.setConsentCreateTime(System.currentTimeMillis() - DAY - 3600 * 1000L);
        processor.saveConsentDataToLocal();
        ConsentState asked = loadedState();
        assertTrue(asked instanceof ShowCmpLoadFaild);
        // The page asked again, and the load failed in the same way as the first one.
        assertEquals(CMPErrorCode.ERROR_NETWORk, ((ShowCmpLoadFaild) asked).getError());
    }

    @Test
    public void aClickedRowOfTheVendorListKeepsItsHighlightWhenTheFocusMovesOn() throws Exception {
        // Adds a fourth button of type 4 and replaces the vendor list with two named vendors, 3
        // and 5, so the vendor page has two rows.
        Campaign withVendors = new Gson().fromJson(CAMPAIGN
                .replace("{\"name\":\"Manage\",\"buttonType\":3}", "{\"name\":\"Manage\",\"buttonType\":3},{\"name\":\"Vendors\",\"buttonType\":4}")
                .replace("\"vendors\":{\"3\":{\"id\":3,\"purposes\":[1,2]}}",
                        "\"vendors\":{\"3\":{\"id\":3,\"name\":\"Ads Co\",\"urls\":[],\"isTCLVendor\":false},\"5\":{\"id\":5,\"name\":\"Maps Co\",\"urls\":[],\"isTCLVendor\":false}}"),
                Campaign.class);
        CmpDialogFragment pop = showPop(withVendors);
        // The fourth button opens the vendor page. Its rows appear later, so each is awaited by
        // its text.
        pop.buttonZone.fourthButton.performClick();
        View ads = await(() -> HomeStart.find(pop.vendorSecondView, "Ads Co"));
        View maps = await(() -> HomeStart.find(pop.vendorSecondView, "Maps Co"));

        ads.performClick();
        assertTrue(ads.isActivated());
        maps.performClick();
        // A click moves the highlight, so only one row stays activated.
        assertFalse(ads.isActivated());
        // The detail beside the list takes the focus; the clicked row stays highlighted.
        pop.vendorSecondView.vendorDetailView.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        // The activated state is kept apart from focus: the row lost focus but is still
        // highlighted.
        assertFalse(maps.hasFocus());
        assertTrue(maps.isActivated());
    }

    /** Opens the home page and waits for the end of its consent load. */
    private ConsentState loadedState() throws InterruptedException {
        main = HomeStart.open();
        // The window focus change is what starts the page's consent load in this test.
        main.onWindowFocusChanged(true);
        return await(() -> {
            // The state is read only once the page has a manager. Only the two end states, a
            // failed load or an empty layout, end the wait.
            ConsentState state = main.getPopCmpConsentManager() == null ? null : viewModel().getState().getValue();
            return state instanceof ShowCmpLoadFaild || state instanceof ShowEmptyLayout ? state : null;
        });
    }

    private CmpDialogFragment showPop() throws InterruptedException {
        return showPop(campaign);
    }

    private CmpDialogFragment showPop(Campaign campaign) throws InterruptedException {
        // No consent kept: the page asks, and the campaign load fails on the hidden host.
        assertTrue(loadedState() instanceof ShowCmpLoadFaild);
        // Status value asserted right after the failed load; 92 below is asserted after the
        // campaign is shown.
        assertEquals(93, main.getPopCmpConsentManager().getCmpStatus());

        // Hands the campaign straight to the page's view model in place of the failed load.
        viewModel().dispatch(new ShowMainIntent(campaign));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(92, main.getPopCmpConsentManager().getCmpStatus());
        // The dialog is found by the tag it is added with.
        CmpDialogFragment pop = (CmpDialogFragment) main.getSupportFragmentManager().findFragmentByTag("cmpDialog");
        assertNotNull(pop);
        assertTrue(pop.getDialog().isShowing());
        assertEquals("Accept all", pop.buttonZone.firstButton.getText().toString());
        return pop;
    }

    private ConsentViewModel viewModel() {
        // The provider is scoped to the activity, so this returns the page's own view model, not a
        // new one.
        return new ViewModelProvider(main).get(ConsentViewModel.class);
    }

    /** The TC string the home page keeps, once the choice has been encoded and sent. */
    private String keptConsent() throws InterruptedException {
        return await(() -> {
            String kept = ConfigManager.get(main, "custom_cmp").getString("tcl_ct_string");
            // An empty value counts as not kept yet, so await keeps polling.
            return TextUtils.isEmpty(kept) ? null : kept;
        });
    }

    private static long bits(byte[] data, int from, int length) {
        // Reads length bits starting at bit from, most significant bit first. Bit i is in byte i /
        // 8 at bit 7 - i % 8. For example, bit 152 is the top bit of byte 19.
        long value = 0;
        for (int i = from; i < from + length; i++) {
            value = (value << 1) | ((data[i / 8] >> (7 - i % 8)) & 1);
        }
        return value;
    }
}
