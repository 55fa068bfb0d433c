/*
 * Calls the TV channel initialisation receiver directly and waits for its background work. The
 * work must store one subscription in the prefs list, insert a preview channel row into the TV
 * provider, and then fill that channel's program list. The work runs off the test thread, so each
 * check polls the stored lists with real sleeps before asserting.
 */
package com.ralsadex.browser.portal.home.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.tv.TvContract;
import android.os.AsyncTask;

import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.Subscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.PrefsListStore;

@RunWith(RobolectricTestRunner.class)
public class InitializeChannelsReceiverTest {

    @Test
    public void initialiseBroadcastCreatesTheChannelRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new InitializeChannelsReceiver().onReceive(app, new Intent("android.media.tv.action.INITIALIZE_PROGRAMS"));
        String key = "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS";
        List<Subscription> channels = null;
        // Polls up to 300 times at 10 ms, about 3 s, for the subscription to be written. If it
        // never appears, channels is still an empty list and the size assertion fails showing 0.
        for (int i = 0; i < 300; i++) {
            channels = PrefsListStore.getList(app, key, Subscription.class);
            if (!channels.isEmpty()) break;
            Thread.sleep(10);
        }
        assertEquals(1, channels.size());
        // The shadow content resolver records every insert without a real provider, so the channel
        // row is found by its URI among the recorded statements.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        boolean channelRow = false;
        for (ShadowContentResolver.InsertStatement s : inserts) {
            if (s.getUri().equals(TvContract.Channels.CONTENT_URI)) {
                channelRow = true;
                assertEquals(TvContract.Channels.TYPE_PREVIEW, s.getContentValues().getAsString(TvContract.Channels.COLUMN_TYPE));
                assertEquals("Browser picks", s.getContentValues().getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME));
            }
        }
        assertTrue(channelRow);

        // The channel's program sync follows (ProgramSyncTask): with nothing kept for the channel
        // yet, it fills it with the default programs and keeps them for it.
        String programs = "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_MOVIES_" + channels.get(0).getChannelId();
        // Polls for the same bounded time as above, about 3 s.
        for (int i = 0; i < 300 && PrefsListStore.getList(app, programs, Program.class).isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertFalse(PrefsListStore.getList(app, programs, Program.class).isEmpty());
        // The sync ends before the next test starts (the serial executor runs its tasks in order).
        CountDownLatch synced = new CountDownLatch(1);
        // The countdown is queued behind every task already on the serial executor, so it runs
        // only after they have finished.
        AsyncTask.SERIAL_EXECUTOR.execute(synced::countDown);
        // The 10 s bound turns a stuck task into a failed assertion, not a hung test.
        assertTrue(synced.await(10, TimeUnit.SECONDS));
    }
}
