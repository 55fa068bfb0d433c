/*
 * Robolectric tests of page downloads, run inside a browser page opened by
 * BrowseWebViewClientTest.openPage with the DataDirectory shadow from DownloadServiceTest.
 * downloadsHaveRoomFor registers free room for the download directory with ShadowStatFs, and
 * prompt() returns the confirm dialog a page download shows before it starts. A test therefore
 * sets the room, triggers a download, then answers the prompt. Accepted downloads are checked by
 * the written file or by the database row. Refused ones are checked by assertNoDownloadStarted,
 * which expects no service to have been bound or started.
 */
package com.ralsadex.browser.download;

import static com.ralsadex.browser.HomeStart.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Environment;
import android.util.Base64;

import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.activity.BrowseWebViewClientTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Observable;

import unnamed.ConfirmDialog;
import unnamed.DeferredTask;
import unnamed.DownloadBridge;
import unnamed.DownloadDbHelper;

/**
 * A page's downloads, from the home page through the stand-in page: each one waits for the
 * storage prompt; a blob download link's data comes through the page's DownloadJsBridge, the way
 * the script BrowseWebViewClient injects hands it over (Robolectric's web view runs no script).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadServiceTest.DataDirectory.class)
public class PageDownloadTest {
    /**
     * Class-wide server rule; PAGE and the downloads/ URLs are built from its
     * StubServer.baseUrl().
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private static final String PAGE = StubServer.baseUrl() + "web/video.html";

    /** The room the Downloads folder has (Robolectric's StatFs reports none unless told). */
    public static void downloadsHaveRoomFor(long bytes) {
        // Integer division by a 4096-byte block: 1024 * 1024 gives 256 blocks and 12 * 4096 gives
        // 12, while any remainder is dropped, so under 4096 bytes registers no room at all.
        int blocks = (int) (bytes / 4096);
        // The same count is given for total, free and available blocks, so the directory reads as
        // entirely free.
        ShadowStatFs.registerStats(DownloadItem.DOWNLOAD_DIR, blocks, blocks, blocks);
    }

    private static ConfirmDialog prompt() {
        // Idles the main looper first so that a dialog shown from work posted there is up before
        // getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        // The cast throws ClassCastException if the latest dialog is some other kind than
        // ConfirmDialog.
        ConfirmDialog prompt = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void aBlobDownloadLinksDataArrivesAsAFileInTheDownloads() throws Exception {
        BrowsePageActivity activity = BrowseWebViewClientTest.openPage(PAGE);
        File arrived = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        // Deleted first so that a file left by an earlier run cannot satisfy the wait below.
        arrived.delete();
        downloadsHaveRoomFor(1024 * 1024);
        byte[] data = "notes the page made\n".getBytes(StandardCharsets.UTF_8);

        // Fetches the object registered on the web view under this interface name, which is how
        // the page's script would reach it.
        DownloadBridge bridge = (DownloadBridge) shadowOf(activity.mWebView).getJavascriptInterface("DownloadJsBridge");
        // Hands over the bytes as unwrapped Base64 together with the file name, a blob URL under
        // PAGE and the MIME type.
        bridge.receiveBlobBase64(Base64.encodeToString(data, Base64.NO_WRAP), "notes.txt", "blob:" + PAGE + "/1", "text/plain", 0);
        // Only confirming the prompt lets the file be written.
        prompt().primaryButton.performClick();
        // Returns null while the file is still shorter than the data, so await keeps polling until
        // every byte is on disk.
        await(() -> arrived.length() == data.length ? true : null);
        assertArrayEquals(data, Files.readAllBytes(arrived.toPath()));
    }

    @Test
    public void aBlobSavedByItsDeferredTaskIsRecordedAsADoneDownload() throws Exception {
        byte[] data = "a blob kept\n".getBytes(StandardCharsets.UTF_8);
        String source = "blob:" + PAGE + "/2";
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "kept.txt");
        saved.delete();
        // The DeferredTask serves directly as the Observable source, with the bytes packed into a
        // data: URL; blockingFirst waits for its first emission, the resulting DownloadItem.
        DownloadItem item = (DownloadItem) Observable.create(new DeferredTask(null,
                "data:text/plain;base64," + Base64.encodeToString(data, Base64.NO_WRAP), source, "kept.txt", "text/plain", 1)).blockingFirst();
        assertEquals(data.length, item.getTotalSize());
        // The row is looked up by the blob source URL, not by the data: URL, and must hold the
        // full size, the path in Downloads and the status value 5.
        try (Cursor row = DownloadDbHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("task_db_record", new String[]{"completedSize", "filePath", "downloadStatus"}, "url=?", new String[]{source}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(data.length, row.getLong(0));
            assertEquals(saved.getAbsolutePath(), row.getString(1));
            assertEquals(5, row.getInt(2));
        }
    }

    @Test
    public void theStoragePromptsRefusalStartsNoDownload() throws Exception {
        BrowsePageActivity activity = BrowseWebViewClientTest.openPage(PAGE);
        // Calls the web view's download listener the way a link would, with a Content-Disposition
        // naming refused.txt and a length of 12 KB.
        shadowOf(activity.mWebView).getDownloadListener().onDownloadStart(StubServer.baseUrl() + "downloads/readme.txt",
                "stand-in", "attachment; filename=\"refused.txt\"", "text/plain", 12 * 1024);
        ConfirmDialog prompt = prompt();
        // The secondary button is the refusal.
        prompt.secondaryButton.performClick();
        // Idles so the dismissal has run before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertNoDownloadStarted();
    }

    @Test
    public void aFileLargerThanTheFreeRoomAllowsIsNotDownloaded() throws Exception {
        BrowsePageActivity activity = BrowseWebViewClientTest.openPage(PAGE);
        // 20 % above the file's size must be free.
        downloadsHaveRoomFor(12 * 4096);
        // With 12 free blocks (49152 bytes) and a 40961-byte file, the 20 % margin asks for about
        // 49153 bytes, just over the room.
        shadowOf(activity.mWebView).getDownloadListener().onDownloadStart(StubServer.baseUrl() + "downloads/readme.txt",
                "stand-in", "attachment; filename=\"large.txt\"", "text/plain", 10 * 4096 + 1);
        prompt().primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        // The refusal shows as a toast carrying the download_failed_no_space text.
        assertEquals(activity.getString(R.string.download_failed_no_space), ShadowToast.getTextOfLatestToast());
        assertNoDownloadStarted();
    }

    private static void assertNoDownloadStarted() {
        // Requires that no service connection was bound on the application and that no service
        // intent was started.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
