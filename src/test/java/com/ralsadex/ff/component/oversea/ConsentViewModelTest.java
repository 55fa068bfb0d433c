/*
 * Sends save and update intents straight to a new ConsentViewModel for a fixed vendor list and
 * decodes the TC string that the shared CMPConsentDataProcessor then holds. The setup clears the
 * processor's consent list and string, so each test decodes only what its own intent produced. The
 * asserted bit fields follow the TCF v2 core segment: version, vendor list version, purpose
 * consents, purpose legitimate-interest flags and the vendor consent section.
 */
package com.ralsadex.ff.component.oversea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;

import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CmpDataLoaded;
import unnamed.ConsentState;
import unnamed.SaveConsentIntent;
import unnamed.UpdateConsentIntent;

@RunWith(RobolectricTestRunner.class)
public class ConsentViewModelTest {
    /** A vendor list of 11 purposes (1 and 2 open to legitimate interest) and two vendors. */
    private static final String GVL = "{\"vendorListVersion\":42,\"tcfPolicyVersion\":4,\"purposes\":{"
            + purpose(1, true) + "," + purpose(2, true) + "," + purpose(3, false) + "," + purpose(4, false) + ","
            + purpose(5, false) + "," + purpose(6, false) + "," + purpose(7, false) + "," + purpose(8, false) + ","
            + purpose(9, false) + "," + purpose(10, false) + "," + purpose(11, false) + "},"
            + "\"vendors\":{\"3\":{\"id\":3,\"purposes\":[1,2]},\"8\":{\"id\":8,\"purposes\":[1],\"legIntPurposes\":[2]}}}";

    /**
     * Every purpose has purposeConsent true. The flag only sets purposeLITansparency.
     */
    private static String purpose(int id, boolean li) {
        return "\"" + id + "\":{\"id\":" + id + ",\"purposeConsent\":true,\"purposeLITansparency\":" + li + "}";
    }

    private final GvlBean gvl = new Gson().fromJson(GVL, GvlBean.class);
    private CMPConsentDataProcessor processor;

    @Before
    public void setUp() {
        processor = CMPConsentDataProcessor.companion.getInstance();
        processor.clearConsentList();
        processor.setTcString("");
    }

    @Test
    public void acceptAllStoresATcStringWithEveryPurpose() throws Exception {
        // The accept-all intent, as the test name states.
        run(new SaveConsentIntent(gvl, 1));
        byte[] core = core(processor.getTcString());
        // The version field (6 bits at 0) reads 2.
        assertEquals(2, bits(core, 0, 6));
        // The vendor list version (12 bits at 120) is the vendorListVersion of 42 from the GVL.
        assertEquals(42, bits(core, 120, 12));
        // Eleven ones followed by thirteen zeros: purposes 1 to 11 are consented out of the 24
        // bits.
        assertEquals(0b111111111110000000000000, bits(core, 152, 24));
        // Only purposes 1 and 2 carry the legitimate-interest flag, which gives the top two bits.
        assertEquals(0b110000000000000000000000, bits(core, 176, 24));
        // vendor consent section: max id 8, bit field with vendors 3 and 8
        assertEquals(8, bits(core, 213, 16));
        // A zero bit at 229 means the vendors are stored as a bit field rather than as ranges.
        assertEquals(0, bits(core, 229, 1));
        // The eight bits stand for vendors 1 to 8, and bits three and eight are set for vendors 3
        // and 8.
        assertEquals(0b00100001, bits(core, 230, 8));
    }

    @Test
    public void rejectAllStoresNoPurposeConsent() throws Exception {
        // The reject-all intent, as the test name states.
        run(new UpdateConsentIntent(gvl, 1));
        byte[] core = core(processor.getTcString());
        assertEquals(0, bits(core, 152, 24));
        // The legitimate-interest bits are still set after a reject, since they come from the GVL
        // flags and not from the choice.
        assertEquals(0b110000000000000000000000, bits(core, 176, 24));
        // A max vendor id of 0 means that no vendor is consented.
        assertEquals(0, bits(core, 213, 16));
    }

    private void run(ConsentState intent) throws InterruptedException {
        ConsentViewModel viewModel = new ConsentViewModel();
        viewModel.dispatch(intent);
        // Polls for up to about 3 seconds (300 × 10 ms) until the view model reports
        // CmpDataLoaded, idling the main looper so its posted updates land.
        for (int i = 0; i < 300 && viewModel.getState().getValue() != CmpDataLoaded.INSTANCE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(CmpDataLoaded.INSTANCE, viewModel.getState().getValue());
    }

    private static byte[] core(String tcString) {
        // The core segment is the part before the first dot, decoded as Base64url.
        return Base64.getUrlDecoder().decode(tcString.split("\\.")[0]);
    }

    private static long bits(byte[] data, int from, int length) {
        // Reads bits most significant first. Bit i comes from byte i / 8 at bit 7 - i % 8, so bits
        // 230 to 237 start at byte 28, bit 1.
        long value = 0;
        for (int i = from; i < from + length; i++) {
            value = (value << 1) | ((data[i / 8] >> (7 - i % 8)) & 1);
        }
        return value;
    }
}
