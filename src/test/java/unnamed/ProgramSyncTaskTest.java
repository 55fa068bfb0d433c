/*
 * Tests the path from a launcher recommendation answer to rows in the TV provider. ProgramFactory
 * converts the answer's spots to programs, ChannelProgramUpdater keeps them under a channel id,
 * and ProgramSyncTask, run for a Subscription carrying that id, inserts them as preview programs.
 * A fake provider registered under the TV provider's authority records the inserted rows so the
 * test can read them back. A second test checks that a media spot's app link carries its title and
 * id as query parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;


import com.google.gson.Gson;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.Subscription;
import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher channel's programs, as the home page hands a recommendation answer on: converted,
 * kept for the channel, then published to the TV provider by ProgramSyncTask.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramSyncTaskTest {

    /** The TV provider of the device: keeps the rows it is given, per table. */
    public static class TvProvider extends ContentProvider {
        /**
         * Holds every row inserted into the preview_program table, in insertion order; a row's
         * position plus one serves as its id.
         */
        final List<ContentValues> previewPrograms = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            // Only the preview_program table reports rows, one _id per stored row numbered from 1.
            // With two rows stored, a query sees ids 1 and 2, and every other table looks empty.
            if ("preview_program".equals(uri.getPathSegments().get(0))) {
                for (int i = 0; i < previewPrograms.size(); i++) {
                    cursor.addRow(new Object[]{i + 1});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts into any other table are refused with null and not recorded.
            if (!"preview_program".equals(uri.getPathSegments().get(0))) {
                return null;
            }
            previewPrograms.add(values);
            // The returned URI ends in the new row's 1-based position, so the first insert gets id
            // 1.
            return ContentUris.withAppendedId(uri, previewPrograms.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void recommendedSpotsReachTheChannelRow() throws Exception {
        // Registers the fake at android.media.tv, the TV provider's authority, so the task's
        // resolver calls land in this instance.
        TvProvider provider = Robolectric.setupContentProvider(TvProvider.class, "android.media.tv");
        Application app = RuntimeEnvironment.getApplication();
        LauncherRecommendResp response = new Gson().fromJson("{\"info\":\"i1\",\"cycleOrder\":3,\"spots\":["
                + "{\"resourceType\":2,\"title\":\"Match day\",\"imgUrl\":\"http://img/1.png\",\"playUrl\":\"http://v/1\",\"playType\":1},"
                + "{\"resourceType\":5,\"title\":\"No art\",\"imgUrl\":\"\"}]}", LauncherRecommendResp.class);
        Subscription channel = Subscription.createSubscription("Browser picks", "Sample Portal", "", R.drawable.icon_welcome);
        channel.setChannelId(7);

        // as the home page does with a launcher recommendation answer
        List<?> programs = ProgramFactory.convertToPrograms(response.getCycleOrder(), response.getSpots());
        // Channel 7 is given an empty list and then the converted programs. Its id matches the one
        // set on the subscription above.
        ChannelProgramUpdater.updatePrograms(app, 7, new ArrayList<>());
        ChannelProgramUpdater.updatePrograms(app, 7, programs);
        // Runs the task on the serial executor and blocks this thread for at most 10 seconds
        // waiting for its result, throwing TimeoutException if it has not finished.
        Object result = new ProgramSyncTask(1).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, channel).get(10, TimeUnit.SECONDS);

        // The task's result must be the channel id as a Long, which is why the expected value is
        // 7L.
        assertEquals(7L, result);
        // the spot without card art is dropped; the other becomes the channel's one program
        assertEquals(1, provider.previewPrograms.size());
        ContentValues row = provider.previewPrograms.get(0);
        assertEquals(Long.valueOf(7), row.getAsLong("channel_id"));
        assertEquals("Match day", row.getAsString("title"));
        assertEquals("http://img/1.png", row.getAsString("poster_art_uri"));
    }

    @Test
    public void aMediaSpotOpensTheDetailPageWithItsTitleAndId() {
        LauncherRecommendResp response = new Gson().fromJson("{\"spots\":[{\"resourceType\":5,\"videoType\":\"movie\","
                + "\"title\":\"Tom & Jerry\",\"tmdbId\":\"42\",\"imgUrl\":\"http://img/5.png\"}]}", LauncherRecommendResp.class);

        Program program = (Program) ProgramFactory.convertToPrograms(1, response.getSpots()).get(0);

        // read the way the detail page reads its link
        Uri link = Uri.parse(program.getAppLinkUri());
        // The ampersand in the title must be encoded in the link. Unencoded, the query would split
        // at it and the parameter would read "Tom " instead of "Tom & Jerry".
        assertEquals("Tom & Jerry", link.getQueryParameter(AppGlobals.searchKeyword));
        assertEquals("42", link.getQueryParameter(AppGlobals.mediaId));
    }
}
