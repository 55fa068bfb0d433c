/*
 * Before each test, seeds one PlaySourceItem in the LitePal store, opens the source preferences
 * from settings, and waits for the list to show that single row. The tests then edit or delete the
 * row through its buttons and dialogs. They read the result back through DataHub, which looks
 * sources up by domain or lists them all. Because saving and deleting finish asynchronously,
 * waitFor polls a condition with sleeps and looper idles before asserting.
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
import com.ralsadex.browser.model.data.kotlin.PlaySourceItem;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;
import com.ralsadex.common.view.SpinnerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DataHub;

/** The playback sources of the media pages, as the settings' source preferences show and change them. */
@RunWith(RobolectricTestRunner.class)
public class SourcePreferencesTest {
    /**
     * Both are set by openWithOneSource before every test; list is the source grid, whose first
     * child is the seeded row.
     */
    private SettingsActivity settings;
    private RecyclerView list;

    @Before
    public void openWithOneSource() throws Exception {
        LitePal.deleteAll(PlaySourceItem.class); // the store may outlive a test
        PlaySourceItem source = new PlaySourceItem(); // as a media page stores a source it found
        source.setDomain("videos.example.com");
        source.setSourceName("Example videos");
        source.setSearchPath("https://videos.example.com/search?q=%s");
        source.setDate(1L);
        source.save();
        // The source is saved before the page opens, so the page's first load already contains it.
        settings = HomeStart.openFromHome(R.id.setting_button);
        settings.findViewById(R.id.settings_item_source_preferences).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = settings.findViewById(R.id.gridview_sourceList);
        // Waits on the adapter's count, since the rows load some time after the click.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measures and lays the list out by hand at 1920 by 1080, since it has no real window;
        // without this, getChildAt(0) is null and clickInRow fails.
        list.measure(0, 0);
        list.layout(0, 0, 1920, 1080);
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, then asserts the condition once
     * more, so a timeout fails the test instead of letting it go on.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Always the first child, which after setup is the only row.
     */
    private void clickInRow(int id) {
        list.getChildAt(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSourceTurnedOffStaysListedButDisabled() throws Exception {
        assertEquals("Example videos", ((TextView) list.getChildAt(0).findViewById(R.id.source_name)).getText().toString());
        clickInRow(R.id.btn_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((SpinnerView) edit.findViewById(R.id.spinner_source_switch)).setCurrentSelectedItem("No");
        edit.findViewById(R.id.btn_ok).performClick();
        assertFalse(edit.isShowing());
        waitFor(() -> !DataHub.findPlaySourceByDomain("videos.example.com").isEnabled());
        // The row is still listed, so a disabled source is kept rather than deleted.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aBlankSearchPathIsRefused() {
        clickInRow(R.id.btn_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_source_path)).setText(" ");
        edit.findViewById(R.id.btn_ok).performClick();
        assertTrue(edit.isShowing());
        assertEquals(settings.getString(R.string.setting_source_tip_path), ShadowToast.getTextOfLatestToast());
        assertEquals("https://videos.example.com/search?q=%s", DataHub.findPlaySourceByDomain("videos.example.com").getSearchPath());
    }

    @Test
    public void aDeletedSourceLeavesTheListEmpty() throws Exception {
        clickInRow(R.id.btn_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation dialog has its own btn_delete, found on the dialog, so this click
        // confirms the deletion.
        ask.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> DataHub.getPlaySources().isEmpty());
        // An empty store alone does not show the page has reacted, so the list being hidden is
        // awaited separately before the empty text is checked.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(settings.getString(R.string.setting_source_tip_empty),
                ((TextView) settings.findViewById(R.id.empty_text)).getText().toString());
    }
}
