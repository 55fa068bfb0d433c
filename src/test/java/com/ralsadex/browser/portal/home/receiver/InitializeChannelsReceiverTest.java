package com.ralsadex.browser.portal.home.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.tv.TvContract;

import com.ralsadex.browser.model.data.Subscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import unnamed.PrefsListStore;

@RunWith(RobolectricTestRunner.class)
public class InitializeChannelsReceiverTest {

    @Test
    public void initialiseBroadcastCreatesTheChannelRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new InitializeChannelsReceiver().onReceive(app, new Intent("android.media.tv.action.INITIALIZE_PROGRAMS"));
        String key = "com.ralsadex.browser.recommendations.prefs.SUBSCRIPTIONS";
        List<Subscription> channels = null;
        for (int i = 0; i < 300; i++) {
            channels = PrefsListStore.getList(app, key, Subscription.class);
            if (!channels.isEmpty()) break;
            Thread.sleep(10);
        }
        assertEquals(1, channels.size());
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
    }
}
