package com.ralsadex.ff.component.oversea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode;
import com.ralsadex.ff.component.oversea.listener.OnCmpStatusListener;
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import com.ralsadex.ff.component.oversea.model.data.Campaign;
import com.ralsadex.ff.component.oversea.model.expose.ActionType;
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CmpDialogFragment;
import unnamed.ShowMainIntent;

/**
 * The consent pop as MainPageActivity starts it: loadCmpPrivacy, then the campaign arrives (the
 * test hands it to the view model, since the consent platform's host is hidden), the screen shows
 * and a button of its first layer is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class CmpConsentManagerTest {
    private static final String CAMPAIGN = "{\"campaignId\":7,\"popType\":1,\"messagePopup\":{\"firstLayer\":{"
            + "\"layerContent\":\"We and our partners use your data\",\"buttons\":{\"buttons\":["
            + "{\"name\":\"Accept all\",\"buttonType\":1},{\"name\":\"Reject all\",\"buttonType\":2},{\"name\":\"Manage\",\"buttonType\":3}]}}},"
            + "\"gvlSource\":{\"vendorListVersion\":42,\"tcfPolicyVersion\":4,\"purposes\":{"
            + "\"1\":{\"id\":1,\"purposeConsent\":true,\"purposeLITansparency\":false,\"vendors\":[3]},"
            + "\"2\":{\"id\":2,\"purposeConsent\":true,\"purposeLITansparency\":true}},"
            + "\"vendors\":{\"3\":{\"id\":3,\"purposes\":[1,2]}}}}";

    private final Campaign campaign = new Gson().fromJson(CAMPAIGN, Campaign.class);
    private String consentString;
    private GDPRConsent consent;
    private CMPErrorCode error;

    private final OnCmpStatusListener listener = new OnCmpStatusListener() {
        @Override public void onCmpDataReady() { }
        @Override public void onCmpPopup() { }
        @Override public void onError(CMPErrorCode errorCode) { error = errorCode; }
        @Override public void onConsentStringReady(String str, GDPRConsent gdprConsent) {
            consentString = str;
            consent = gdprConsent;
        }
    };

    @Before
    public void setUp() {
        CMPConsentDataProcessor processor = CMPConsentDataProcessor.companion.getInstance();
        processor.clearConsentList();
        processor.setTcString("");
    }

    @Test
    public void acceptingAllOnThePopStoresATcStringWithEveryPurpose() {
        CmpDialogFragment pop = showPop();
        pop.buttonZone.firstButton.performClick();
        waitFor(() -> consentString != null);

        assertEquals(ActionType.ACCEPT_ALL, consent.getConsentAction());
        byte[] core = Base64.getUrlDecoder().decode(consentString.split("\\.")[0]);
        assertEquals(0b11, bits(core, 152, 2));
        assertEquals(consentString, CMPConsentDataProcessor.companion.getInstance().getTcString());
        assertEquals(94, new CmpConsentManager().getCmpStatus());
    }

    @Test
    public void rejectingAllOnThePopDropsTheConsentsKeptBefore() {
        CMPConsentDataProcessor.companion.getInstance().addPurposeConsentId(1);
        CMPConsentDataProcessor.companion.getInstance().addVendorConsentId(3);
        CmpDialogFragment pop = showPop();
        pop.buttonZone.secondButton.performClick();
        waitFor(() -> consentString != null);

        assertEquals(ActionType.REJECT, consent.getConsentAction());
        byte[] core = Base64.getUrlDecoder().decode(consentString.split("\\.")[0]);
        assertEquals(0, bits(core, 152, 24));
        assertEquals(0, bits(core, 213, 16));
    }

    @Test
    public void choosingAPurposeOnThePurposesPageKeepsOnlyThatChoice() {
        CmpDialogFragment pop = showPop();
        pop.buttonZone.thirdButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, unnamed.ConsentUtils.pageType);
        pop.mainContentView.explainView.consentSwitchView.performClick();
        sleep(600); // the button row takes one press per half second
        pop.buttonZone.secondButton.performClick();
        waitFor(() -> consentString != null);

        assertEquals(ActionType.SAVE_AND_EXIT, consent.getConsentAction());
        byte[] core = Base64.getUrlDecoder().decode(consentString.split("\\.")[0]);
        assertEquals(0b10, bits(core, 152, 2));
        assertEquals(3, bits(core, 213, 16));
    }

    private CmpDialogFragment showPop() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CmpConsentManager manager = new CmpConsentManager();
        CmpConfigParams params = new CmpConfigParams.Builder().setDeviceId("device").setDeviceMake("maker").build();
        manager.loadCmpPrivacy(1, params, activity, listener, null);
        // The campaign request goes only to the hidden consent-platform host: the load fails.
        waitFor(() -> error != null);
        assertEquals(CMPErrorCode.ERROR_NETWORk, error);

        new ViewModelProvider(activity).get(ConsentViewModel.class).dispatch(new ShowMainIntent(campaign));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(92, manager.getCmpStatus());
        CmpDialogFragment pop = (CmpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cmpDialog");
        assertNotNull(pop);
        assertTrue(pop.getDialog().isShowing());
        assertEquals("Accept all", pop.buttonZone.firstButton.getText().toString());
        return pop;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static long bits(byte[] data, int from, int length) {
        long value = 0;
        for (int i = from; i < from + length; i++) {
            value = (value << 1) | ((data[i / 8] >> (7 - i % 8)) & 1);
        }
        return value;
    }
}
