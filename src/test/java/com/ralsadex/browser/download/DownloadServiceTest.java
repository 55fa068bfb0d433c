/*
 * Drives DownloadService under Robolectric the way a web page and the download manager screen
 * drive it: against a class-wide stub HTTP server and, in two tests, against a loopback server
 * written inline. A test gets a service either started with download extras (start, startFrom) or
 * created and bound for a DownloadHandler (bound); manager() then opens the manager activity from
 * the home screen, bound to that same service. Every wait goes through waitFor, which polls while
 * idling the main looper, because the download finishes asynchronously and its reports reach the
 * handler and the UI as posted messages. Results are checked in the public Download folder, the
 * task database and the manager's grid rows, and stop destroys the last controller after each
 * test.
 */
package com.ralsadex.browser.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.download.activity.DownloadManagerActivity;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.download.service.DownloadService;
import com.ralsadex.ff.component.download.db.DbTools;
import com.ralsadex.ff.component.download.db.DownloadDBHelper;
import com.ralsadex.ff.component.download.db.TaskDBRecord;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.ConfirmDialog;
import unnamed.DownloadHandler;

/** The download service started the way a web page's download starts it, against the stand-in's files, and the download manager opened from the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadServiceTest.DataDirectory.class)
public class DownloadServiceTest {
    /**
     * The host has no /data: the free-space check before a download reads the temp folder's instead.
     * And the shared storage root holds the public folders (Download), as on a device.
     */
    @Implements(Environment.class)
    public static class DataDirectory extends ShadowEnvironment {
        @Implementation
        protected static File getDataDirectory() {
            return new File(System.getProperty("java.io.tmpdir"));
        }

        @Implementation
        protected static File getExternalStorageDirectory() {
            // With a null type, the public-directory lookup gives the shared storage root itself,
            // so the root the service sees and the Download folder that downloads(name) reads sit
            // in the same tree.
            return Environment.getExternalStoragePublicDirectory(null);
        }
    }

    /**
     * As a ClassRule it wraps all tests of the class at once, so every test shares the one stub
     * server that StubServer.baseUrl() addresses.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; it is passed as the content length of sample.bin and is
     * the upper bound for the partial file kept after a pause.
     */
    private static final long SAMPLE_SIZE = 2 * 1024 * 1024;

    /**
     * Each of start, startFrom and bound overwrites this field, so only the last service built in
     * a test is destroyed by stop.
     */
    private ServiceController<DownloadService> controller;

    @After
    public void stop() {
        // Stays null in a test that builds no service, such as the provider test.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The path is appended to the base URL as given, e.g. "downloads/sample.bin", which is why the
     * tests pass paths without a leading slash.
     */
    private DownloadService start(String path, String fileName, long length) {
        return startFrom(StubServer.baseUrl() + path, fileName, length);
    }

    /** The service started for a download from the given address, as a page starts it. */
    private DownloadService startFrom(String url, String fileName, long length) {
        // The content length goes in as a long extra; tests that pass -1 give the service no size
        // in advance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("extra_url", url)
                .putExtra("extra_filename", fileName)
                .putExtra("extra_mimetype", "application/octet-stream")
                .putExtra("extra_content_length", length);
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1; later direct
        // onStartCommand calls use id 2 to act as a second start from a page.
        controller = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return controller.get();
    }

    /** A bound DownloadHandler, as the web page and the manager screen drive the service. */
    private static final class Handler extends DownloadHandler {
        /**
         * The three lists record items in callback order, so waitFor can poll their sizes; start
         * and progress reports are ignored.
         */
        final List<DownloadItem> failed = new ArrayList<>();
        final List<DownloadItem> paused = new ArrayList<>();
        final List<DownloadItem> completed = new ArrayList<>();

        @Override public void onDownloadStarted(DownloadItem item) { }
        @Override public void onDownloadProgress(DownloadItem item) { }
        @Override public void onDownloadPaused(DownloadItem item) { paused.add(item); }
        @Override public void onDownloadCompleted(DownloadItem item) { completed.add(item); }
        @Override public void onDownloadFailed(DownloadItem item) { failed.add(item); }
    }

    /**
     * JUnit 4 makes a new test instance for each test method, so every test starts with empty
     * failed, paused and completed lists.
     */
    private final Handler handler = new Handler();

    /** The service as the system creates it for the handler's bindService. */
    private DownloadService bound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        // Created without startCommand, the service holds no download until handler.startDownload
        // asks for one through the binding.
        controller = Robolectric.buildService(DownloadService.class, intent).create();
        DownloadService service = controller.get();
        // Registering the binder from onBind makes the application's bindService connect the
        // handler to this very service instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(intent));
        return service;
    }

    private static DownloadItem item(DownloadService service) {
        // Reads the first entry of the service's item list; tests using it either start a single
        // download or rely on their first download staying at index 0.
        return (DownloadItem) service.mDownloadItemList.get(0);
    }

    /**
     * Polls for at most 20 seconds; a condition that is already true returns at once, without
     * idling the looper.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            // Idling runs the messages the service has posted to the main thread, without which
            // callbacks and row updates would never reach the test.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File downloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /**
     * Fetches the bytes straight from the stub server, so the comparison does not depend on any
     * fixed file contents written into the test.
     */
    private static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(StubServer.baseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /**
     * The caller owns the returned cursor and must close it, as the delete test does with
     * try-with-resources.
     */
    private static Cursor rows(String url) {
        return DownloadDBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("task_db_record", null, "url=?", new String[]{url}, null, null, null);
    }

    @Test
    public void downloadLandsInDownloadsWithTheServedBytes() throws Exception {
        DownloadService service = start("downloads/sample.bin", "sample.bin", SAMPLE_SIZE);
        // Status 5 is the value these tests wait for once a download has finished; the paused test
        // sees the completion callback follow it.
        waitFor(() -> item(service).getDownloadStatus() == 5);
        assertArrayEquals(served("downloads/sample.bin"), Files.readAllBytes(downloads("sample.bin").toPath()));
    }

    @Test
    public void failedDownloadIsRetriedFromTheManager() throws Exception {
        DownloadService service = bound();
        DownloadContentFragment page = manager(service);
        String url = StubServer.baseUrl() + "downloads/missing.bin";
        handler.startDownload(RuntimeEnvironment.getApplication(), url, "missing.bin", "application/octet-stream", -1, null);
        waitFor(() -> handler.failed.size() == 1);
        // A request for a file the server does not have ends in status 4, and nothing is left in
        // the Download folder.
        assertEquals(4, handler.failed.get(0).getDownloadStatus());
        assertFalse(downloads("missing.bin").exists());
        // The failed row is found by its "File: " title and shows "N/A" as its status text.
        waitFor(() -> row(page.getGridViewStream(), "File: missing.bin") != null
                && "N/A".equals(((TextView) row(page.getGridViewStream(), "File: missing.bin").findViewById(R.id.item_status_text)).getText().toString()));

        // A failed row's click deletes the task and starts it again, which fails again here.
        row(page.getGridViewStream(), "File: missing.bin").performClick();
        // A second failure report proves the click really started the task again rather than only
        // removing the row.
        waitFor(() -> handler.failed.size() == 2);
    }

    private static View row(VerticalGridView rows, String title) {
        // Only rows currently laid out as children are scanned, so a row scrolled out of view
        // reads as absent and the method returns null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.item_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The manager opened from the home page on its "All" list, once the download's row shows. */
    private DownloadContentFragment managerListing(DownloadService service, String title) throws Exception {
        DownloadContentFragment page = manager(service);
        // Rows of the other tests' downloads may stand beside it (the download database is process-wide).
        waitFor(() -> row(page.getGridViewStream(), title) != null);
        return page;
    }

    private static DownloadContentFragment manager(DownloadService service) throws Exception {
        // Binds the manager to the service's binder field, so the screen talks to the same service
        // the test started.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.binder);
        DownloadManagerActivity manager = HomeStart.openFromHome(R.id.download_button);
        // The page is the primary navigation fragment of the nav host, which is where the manager
        // shows its content.
        DownloadContentFragment page = (DownloadContentFragment) manager.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        BaseGridView types = page.getView().findViewById(R.id.gridview_type);
        // The type column lays out on the next frames, once its list has loaded.
        for (int i = 0; i < 400 && types.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(25);
        }
        // Focusing the first type item selects the list the manager opens on.
        types.getChildAt(0).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String action(View row) {
        // The operate button's content description names its next action, e.g. "Start" once a
        // download is paused.
        return String.valueOf(row.findViewById(R.id.item_operate).getContentDescription());
    }

    @Test
    public void downloadPausedAndResumedFromTheManager() throws Exception {
        DownloadService service = bound();
        DownloadContentFragment page = manager(service);
        // A web page's download starts while the manager is open: its row comes in, pausable.
        String url = StubServer.baseUrl() + "downloads/sample.bin";
        handler.startDownload(RuntimeEnvironment.getApplication(), url, "paused.bin", "application/octet-stream", SAMPLE_SIZE, null);
        waitFor(() -> row(page.getGridViewStream(), "File: paused.bin") != null);
        row(page.getGridViewStream(), "File: paused.bin").performClick();
        // The click on a downloading row pauses it, and status 3 is the value the paused report
        // comes with.
        waitFor(() -> item(service).getDownloadStatus() == 3);
        // The service's pause report reaches the handlers as a pause, not as a completion.
        waitFor(() -> handler.paused.size() == 1);
        assertTrue(handler.completed.isEmpty());
        // The partial data stays in a "temp_" file beside the target, so its size shows how far
        // the download got: more than 0 and less than 2,097,152 bytes.
        long kept = downloads("temp_paused.bin").length();
        assertTrue("part kept: " + kept, kept > 0 && kept < SAMPLE_SIZE);
        waitFor(() -> "Start".equals(action(row(page.getGridViewStream(), "File: paused.bin"))));

        // A second click on the paused row resumes it, and the finished file must match the served
        // bytes exactly, so the resume may neither skip nor repeat data.
        row(page.getGridViewStream(), "File: paused.bin").performClick();
        waitFor(() -> item(service).getDownloadStatus() == 5);
        waitFor(() -> handler.completed.size() == 1);
        assertArrayEquals(served("downloads/sample.bin"), Files.readAllBytes(downloads("paused.bin").toPath()));
    }

    @Test
    public void resumeAnsweredWithTheWholeFileStartsItOver() throws Exception {
        // 128 * 1024 = 131,072 bytes, each one its own index wrapped to a byte, e.g. index 300
        // holds 44; a restart at a wrong offset therefore shows up as mismatched bytes.
        byte[] body = new byte[128 * 1024];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // A server that names byte ranges but sends the whole file to every request: its first
        // answer breaks off half way (the connection ends), the resume is answered 200 from byte 0.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> {
                for (int request = 0; ; request++) {
                    try (Socket socket = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                        String line;
                        // Reads and drops request lines up to the blank line that ends the
                        // headers, so the Range header the client sends is ignored.
                        while ((line = in.readLine()) != null && !line.isEmpty()) {
                        }
                        OutputStream out = socket.getOutputStream();
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length
                                + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                        // The first answer claims 131,072 bytes but sends only 65,536 before
                        // shutting output, so the client sees the body cut short; every later
                        // answer sends all of it.
                        out.write(body, 0, request == 0 ? body.length / 2 : body.length);
                        socket.shutdownOutput();
                        // Drains until the client closes its side, so the socket is not torn down
                        // while the client is still reading.
                        while (in.read() != -1) {
                        }
                    } catch (IOException e) {
                        // accept throws once try-with-resources closes the server socket at the
                        // end of the test, which ends this thread.
                        return;
                    }
                }
            });
            // A daemon thread cannot keep the JVM alive after the tests end.
            serving.setDaemon(true);
            serving.start();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                    .putExtra("extra_url", "http://127.0.0.1:" + server.getLocalPort() + "/resumed.bin")
                    .putExtra("extra_filename", "resumed.bin")
                    .putExtra("extra_mimetype", "application/octet-stream")
                    .putExtra("extra_content_length", -1L);
            controller = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
            DownloadService service = controller.get();
            // The cut-off body leaves the task at status 4 with a non-empty temp file for a resume
            // to build on.
            waitFor(() -> item(service).getDownloadStatus() == 4);
            assertTrue(downloads("temp_resumed.bin").length() > 0);

            // The page asks for the file again: the task resumes from the end of its temp file.
            service.onStartCommand(intent, 0, 2);
            waitFor(() -> item(service).getDownloadStatus() == 5);
            // The whole file must match, so the resume has to drop the partial bytes when the
            // server answers 200 from byte 0 instead of appending to them.
            assertArrayEquals(body, Files.readAllBytes(downloads("resumed.bin").toPath()));
        }
    }

    @Test
    public void pauseWhileConnectingStopsTheDownload() throws Exception {
        // asked opens once the request headers have arrived; paused holds the answer back until
        // the test has paused the task, waiting at most 20 seconds.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch paused = new CountDownLatch(1);
        // A server that answers only once the download has been paused.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread serving = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String line;
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                    }
                    asked.countDown();
                    paused.await(20, TimeUnit.SECONDS);
                    OutputStream out = socket.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 65536\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.write(new byte[65536]);
                } catch (IOException | InterruptedException e) {
                    // the paused task hung up
                }
            });
            serving.setDaemon(true);
            serving.start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/held.bin";
            DownloadService service = startFrom(url, "held.bin", -1L);
            // Pausing only after the request has reached the server means the pause lands while
            // the task is still waiting for a response.
            assertTrue(asked.await(20, TimeUnit.SECONDS));
            service.pauseDownload(url, "held.bin", "application/octet-stream", -1, false);
            paused.countDown();
            // Waiting for 3 or 5 lets a download that finished anyway fail on the next assertion
            // instead of timing out.
            waitFor(() -> item(service).getDownloadStatus() == 3 || item(service).getDownloadStatus() == 5);
            assertEquals(3, item(service).getDownloadStatus());
            // No final file may appear, since the task stopped before any response arrived.
            assertFalse(downloads("held.bin").exists());
        }
    }

    @Test
    public void providerListsTheCancelledDownloadsAndTheRecordOfAUrl() {
        // A paused download's record and a finished one's, as the download task stores them.
        DownloadDBHelper db = DownloadDBHelper.getInstance(RuntimeEnvironment.getApplication());
        // The query suffix keeps these URLs apart from the other tests' rows in the shared
        // database.
        String paused = StubServer.baseUrl() + "downloads/sample.bin?to=listed";
        String finished = StubServer.baseUrl() + "downloads/readme.txt?to=listed";
        db.insert(new TaskDBRecord(SAMPLE_SIZE, 4096, paused, downloads("listed.bin").getPath(), 3, "", true));
        db.insert(new TaskDBRecord(12 * 1024, 12 * 1024, finished, downloads("listed.txt").getPath(), 5, "", true));
        try {
            List<TaskDBRecord> cancelled = DbTools.queryAllCancel();
            assertTrue(cancelled.stream().anyMatch(record -> paused.equals(record.getUrl())));
            // Every record returned by queryAllCancel has status 3, so the record built with 5
            // must not be among them.
            assertTrue(cancelled.stream().allMatch(record -> record.getDownloadStatus() == 3));
            List<TaskDBRecord> ofUrl = DbTools.queryByUrl(paused);
            assertEquals(1, ofUrl.size());
            assertEquals(paused, ofUrl.get(0).getUrl());
        } finally {
            db.delete(paused);
            db.delete(finished);
        }
    }

    @Test
    public void finishedDownloadOpensFromTheManager() throws Exception {
        DownloadService service = start("downloads/readme.txt?to=open", "opened.txt", -1);
        waitFor(() -> item(service).getDownloadStatus() == 5);
        DownloadContentFragment page = managerListing(service, "File: opened.txt");
        View row = row(page.getGridViewStream(), "File: opened.txt");
        // A finished row shows "100%" as its status text.
        assertEquals("100%", ((TextView) row.findViewById(R.id.item_status_text)).getText().toString());

        row.performClick();
        // Clicking a finished row starts a view intent carrying the file's MIME type and a
        // file-provider content URI, not a plain file path.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content://com.ralsadex.browser.fileprovider/downloads/opened.txt", view.getData().toString());
    }

    @Test
    public void finishedDownloadIsDeletedFromTheManager() throws Exception {
        DownloadService service = start("downloads/readme.txt", "notes.txt", -1);
        String url = StubServer.baseUrl() + "downloads/readme.txt";
        waitFor(() -> item(service).getDownloadStatus() == 5);
        DownloadContentFragment page = managerListing(service, "File: notes.txt");
        VerticalGridView rows = page.getGridViewStream();
        View row = row(rows, "File: notes.txt");
        // Records the row count first, so the test can check that exactly one row goes away.
        int shown = rows.getAdapter().getItemCount();

        // Delete mode, then the row: the confirm dialog names the file; OK deletes it.
        page.getView().findViewById(R.id.btn_end).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("File: notes.txt", dialog.titleView.getText().toString());
        dialog.primaryButton.performClick();
        waitFor(() -> !downloads("notes.txt").exists());
        waitFor(() -> rows.getAdapter().getItemCount() == shown - 1 && row(rows, "File: notes.txt") == null);
        // The service's item list becomes empty because this test started only one download on the
        // service.
        assertTrue(service.mDownloadItemList.isEmpty());
        try (Cursor left = rows(url)) {
            // requery refreshes the cursor on each poll until the task's database row is gone.
            waitFor(() -> left.requery() && left.getCount() == 0);
        }

        // Back leaves delete mode and stays on the page.
        TextView end = page.getView().findViewById(R.id.btn_end);
        assertEquals("Delete all", end.getText().toString());
        // In delete mode, back only leaves the mode: the label returns to "Delete" and the
        // activity does not finish.
        page.requireActivity().onBackPressed();
        waitFor(() -> "Delete".equals(end.getText().toString()));
        assertFalse(page.requireActivity().isFinishing());
    }

    @Test
    public void deleteAllEmptiesTheManager() throws Exception {
        DownloadService service = start("downloads/readme.txt?to=all", "all.txt", -1);
        waitFor(() -> item(service).getDownloadStatus() == 5);
        DownloadContentFragment page = managerListing(service, "File: all.txt");
        TextView end = page.getView().findViewById(R.id.btn_end);

        // The first press enters delete mode; the second asks to delete everything.
        end.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Delete all", end.getText().toString());
        // The button labelled "Delete all" asks about every download at once rather than about one
        // row.
        end.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete all downloads?", dialog.messageView.getText().toString());
        dialog.primaryButton.performClick();
        // Confirming empties the grid and removes the file from the Download folder.
        waitFor(() -> page.getGridViewStream().getAdapter().getItemCount() == 0);
        waitFor(() -> !downloads("all.txt").exists());
        // and delete mode ends
        waitFor(() -> "Delete".equals(end.getText().toString()));
    }

    @Test
    public void typeTabsShowTheRowsOfTheirStatus() throws Exception {
        DownloadService service = start("downloads/readme.txt?to=tabs", "done.txt", -1);
        waitFor(() -> item(service).getDownloadStatus() == 5);
        // A second page's download, which the server does not have.
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("extra_url", StubServer.baseUrl() + "downloads/gone.bin")
                .putExtra("extra_filename", "gone.bin")
                .putExtra("extra_mimetype", "application/octet-stream")
                .putExtra("extra_content_length", -1L), 0, 2);
        // The second download sits at index 1 and has to reach status 4 before the manager opens,
        // so both rows are present.
        waitFor(() -> service.mDownloadItemList.size() == 2
                && ((DownloadItem) service.mDownloadItemList.get(1)).getDownloadStatus() == 4);
        DownloadContentFragment page = managerListing(service, "File: done.txt");
        BaseGridView types = page.getView().findViewById(R.id.gridview_type);
        VerticalGridView rows = page.getGridViewStream();
        assertTrue(row(rows, "File: gone.bin") != null);

        // Completed, Downloading, Failed: the finished row only in the first, the failed one only in the last.
        types.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        types.findViewHolderForAdapterPosition(1).itemView.requestFocus();
        waitFor(() -> row(rows, "File: gone.bin") == null);
        assertTrue(row(rows, "File: done.txt") != null);
        // The Downloading tab shows neither row, since one download has finished and the other has
        // failed.
        types.findViewHolderForAdapterPosition(2).itemView.requestFocus();
        waitFor(() -> row(rows, "File: done.txt") == null);
        assertTrue(row(rows, "File: gone.bin") == null);
        types.findViewHolderForAdapterPosition(3).itemView.requestFocus();
        waitFor(() -> row(rows, "File: gone.bin") != null);
        assertTrue(row(rows, "File: done.txt") == null);
    }
}
