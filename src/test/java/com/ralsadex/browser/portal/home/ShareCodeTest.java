/*
 * Exercises the share-code page reached from the home page's share button. The history test seeds
 * two ShareCodeHistory rows, checks they are listed newest first, and shows that deleting one
 * depends on the server's cancel answer. The import test types a code into the import tab and
 * waits for the failure toast. The last test recreates the activity and counts the visible tab
 * fragments. Background work is awaited with bounded loops that sleep the test thread and idle the
 * main looper.
 */
package com.ralsadex.browser.portal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.data.ShareCodeHistory;
import com.ralsadex.browser.portal.home.activity.ShareCodeActivity;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The share-code page from the home page's share button. Its server calls (share code, upload,
 * import, cancel) go to hidden paths, so only the local history and the failure answers run.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {
    /**
     * A class rule, so one server wraps all three tests of the class.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void historyTabListsTheSharesAndKeepsOneTheServerDidNotCancel() throws Exception {
        // Two shares of type 0 for the user id "unknown", with times 1000 and 2000; the one with
        // 2000, EF34GH, is expected at the top.
        new ShareCodeHistory("unknown", "AB12CD", 0, 1000L).save();
        new ShareCodeHistory("unknown", "EF34GH", 0, 2000L).save();
        ShareCodeActivity page = HomeStart.openFromHome(R.id.share_button);
        page.findViewById(R.id.tab_history).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.rv_share_history);
        // The adapter's count is checked before any rows exist, since the rows appear only after
        // layout.
        assertEquals(2, list.getAdapter().getItemCount());
        // The rows lay out on the next frames.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The loop allows up to 50 frames of 16 ms; if no row has laid out by then, getChildAt(0)
        // returns null and the following lines fail.
        View newest = list.getChildAt(0);
        assertEquals("EF34GH", ((TextView) newest.findViewById(R.id.share_code)).getText().toString());

        // Deleting a share cancels it on the server first; without its answer the share stays.
        newest.findViewById(R.id.btn_delete).performClick();
        // Real sleeps are needed because the cancel request runs off the main thread; 100 rounds
        // of 20 ms give it about two seconds before the counts are checked.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Counts the stored rows matching both seeded ones by user id and type, so neither the
        // list nor the database has lost the share.
        assertEquals(2, LitePal.where("userId = ? and type = ?", "unknown", "0").count(ShareCodeHistory.class));
    }

    @Test
    public void importTypesTheCodeAndReportsTheUnansweredRequest() throws Exception {
        ShareCodeActivity page = HomeStart.openFromHome(R.id.share_button);
        // The page opens on the share tab when there is local data to share (other tests' downloads).
        page.findViewById(R.id.tab_import).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = page.getSupportFragmentManager().findFragmentByTag("ImportFragment").getView();
        EditText code = tab.findViewById(R.id.et_share_code);
        // Six digits typed get the dash; the rest follows it.
        code.getText().append("123456");
        // After six digits the field inserts a dash, giving "123456-"; appending seven more digits
        // gives "123456-1234567".
        assertEquals("123456-", code.getText().toString());
        code.getText().append("1234567");
        assertEquals("123456-1234567", code.getText().toString());

        View importButton = tab.findViewById(R.id.btn_import);
        importButton.performClick();
        // Waits up to 200 rounds of 20 ms, about four seconds, and stops as soon as any toast
        // appears.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(R.string.toast_import_failure), ShadowToast.getTextOfLatestToast());
        // After the failure the loading view is hidden and the import button takes clicks again,
        // so the user can try once more.
        assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        assertTrue(importButton.isClickable());
    }

    @Test
    public void afterTheScreenIsRecreatedOnlyTheChosenTabShows() throws Exception {
        // Built through a controller rather than HomeStart so the test can call recreate; the
        // intent is the one the home page's share button starts.
        ActivityController<ShareCodeActivity> controller = Robolectric.buildActivity(ShareCodeActivity.class,
                HomeStart.click(HomeStart.open(), R.id.share_button)).setup();
        // A configuration change recreates the page; the fragment manager brings back its tabs.
        controller.recreate();
        ShareCodeActivity page = controller.get();
        page.findViewById(R.id.tab_history).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();

        int shown = 0;
        // Only fragments placed in fragment_container and visible are counted; exactly one means
        // the tabs restored by the fragment manager are not shown alongside the chosen one.
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.fragment_container && tab.isVisible()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
