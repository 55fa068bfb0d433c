package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsadex.browser.model.data.kotlin.WebsiteFilterItem;
import com.ralsadex.browser.portal.home.viewmodel.WebsiteFilterViewModel;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BrowsePageHelper;
import unnamed.ConfigManager;
import unnamed.PinDialog;

/** Parental control: the block list as the browser's site guard applies it, behind its password. */
@RunWith(RobolectricTestRunner.class)
public class ParentalFilterTest {
    private final AtomicInteger opened = new AtomicInteger();

    @Before
    public void blockOneSite() throws InterruptedException {
        ConfigManager.get("sp_setting").putString("block_password", "1234");
        new WebsiteFilterViewModel(RuntimeEnvironment.getApplication()).addWebsiteFilterBlocked("blocked.example.com");
        for (int i = 0; i < 100 && LitePal.where("isBlocked =?", "1").find(WebsiteFilterItem.class).isEmpty(); i++) {
            Thread.sleep(50);
        }
        BrowsePageHelper.loadWebsiteFilters(); // as at the app's start
        Robolectric.buildActivity(AppCompatActivity.class).setup(); // the guard asks on the top screen
    }

    private void open(String url) {
        BrowsePageHelper.guardWebsiteAccess(url, () -> {
            opened.incrementAndGet();
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void blockedSiteIsRefusedAndAnAllowedOneIsNot() {
        open("https://other.example.org/page");
        assertEquals(1, opened.get());
        open("https://blocked.example.com/video");
        assertEquals(1, opened.get());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PinDialog);
    }

    @Test
    public void wrongParentalPasswordIsRefused() {
        open("https://blocked.example.com/");
        PinDialog dialog = (PinDialog) ShadowDialog.getLatestDialog();
        enter(dialog, "9999");
        assertEquals(0, opened.get());
        enter(dialog, "1234");
        assertEquals(1, opened.get());
        assertFalse(dialog.isShowing());
    }

    private static void enter(PinDialog dialog, String pin) {
        dialog.binding.pinPassword1.setText(pin.substring(0, 1));
        dialog.binding.pinPassword2.setText(pin.substring(1, 2));
        dialog.binding.pinPassword3.setText(pin.substring(2, 3));
        dialog.binding.pinPassword4.setText(pin.substring(3, 4));
        dialog.checkPassword();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
