/*
 * Runs IptvXtreamApi against the HTTP server that StubServer.rule() serves, and waits on each
 * asynchronous callback with Answer. The calls come in order: login must answer code 0 before
 * initAllData, and both must succeed before stream or series queries; logInAndLoad bundles the
 * first two steps. Result codes seen here are 0 for success, 3 for refused credentials and -1 for
 * an unreachable panel. tearDown calls release() after every test.
 */
package com.ralsadex.uniplayer_iptv.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralsadex.browser.StubServer;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;

import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Xtream logins refused or unreachable, a saved login switched back to, and series episodes, against
 * the stand-in panel (stubs/server/routes_iptv.py); XtreamPanelTest runs the panel from the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class IptvXtreamApiTest {
    /**
     * One server for the whole class. StubServer.baseUrl() gives its address to the logins and the
     * URL checks.
     */
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    private final IptvXtreamApi api = IptvXtreamApi.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        api.release();
    }

    /** What one callback handed back. */
    static final class Answer<T> implements IptvXtreamCallback<T> {
        volatile boolean done;
        volatile T result;
        volatile int code;

        @Override
        public void onResponse(T result, int resultCode) {
            this.result = result;
            this.code = resultCode;
            // done is written last. A reader that sees done as true also sees result and code,
            // because the writes to volatile fields keep their order.
            done = true;
        }

        /**
         * Polls for up to 20 s. Each round idles the main looper, since callbacks posted there run
         * only when the Robolectric looper is idled, then sleeps 10 ms so network threads can
         * progress. The final idle flushes tasks queued after done was set. A missing answer
         * raises AssertionError instead of blocking the test.
         */
        Answer<T> await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 20_000;
            while (!done && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!done) {
                throw new AssertionError("no answer");
            }
            return this;
        }
    }

    private LoginInfo logInAndLoad() throws InterruptedException {
        return logInAndLoad("demo", "demo123");
    }

    private LoginInfo logInAndLoad(String username, String password) throws InterruptedException {
        Answer<LoginInfo> login = new Answer<>();
        api.login("Stub panel", StubServer.baseUrl(), username, password, login);
        // Each step is asserted, so a failed login stops here before initAllData runs.
        assertEquals(0, login.await().code);
        Answer<String> init = new Answer<>();
        api.initAllData(init);
        assertEquals(0, init.await().code);
        return login.result;
    }

    @Test
    public void wrongPasswordIsRefused() throws InterruptedException {
        Answer<LoginInfo> login = new Answer<>();
        api.login("Stub panel", StubServer.baseUrl(), "demo", "wrong", login);
        assertEquals(3, login.await().code);
        assertNull(login.result);
    }

    @Test
    public void unreachablePanelIsReported() throws InterruptedException {
        Answer<LoginInfo> login = new Answer<>();
        // Nothing listens on port 1 of the loopback address, so the connection fails and the
        // callback reports -1.
        api.login("Gone", "http://127.0.0.1:1/", "demo", "demo123", login);
        assertEquals(-1, login.await().code);
    }

    @Test
    public void switchingBackToASavedLoginServesItsStoredData() throws InterruptedException {
        LoginInfo demo = logInAndLoad();
        // The family login becomes current, and the demo login is then looked up again by uuid
        // among the saved logins.
        logInAndLoad("family", "family123");
        LoginInfo saved = null;
        // If no uuid matches, saved stays null and the next assertion fails with a
        // NullPointerException.
        for (LoginInfo info : api.getLoginInfoList()) {
            if (info.getUuid().equals(demo.getUuid())) {
                saved = info;
            }
        }
        // the login is kept among the saved logins with its stream count
        assertEquals(4, saved.getLiveStreamSize());
        Answer<LoginInfo> switched = new Answer<>();
        api.login(saved, false, switched);
        assertEquals(0, switched.await().code);

        Answer<List<LiveStream>> streams = new Answer<>();
        api.getLiveStreams(2, -1, -1, streams);
        assertEquals("Stadium One", streams.await().result.get(0).getName());
        // The path carries the demo login's username and password. This shows the switch restored
        // the demo credentials, not those of the family login made after it.
        assertEquals(StubServer.baseUrl() + "live/demo/demo123/201.ts", api.getUrl(streams.result.get(0)));
    }

    @Test
    public void aSeriesShowsItsEpisodes() throws InterruptedException {
        logInAndLoad();
        Answer<List<SeriesStream>> series = new Answer<>();
        api.getSeriesStreams(20, -1, -1, series);
        assertEquals(1, series.await().result.size());

        Answer<SeriesInfo> info = new Answer<>();
        api.getSeriesInfo(series.result.get(0).getSeriesId(), info);
        assertEquals(0, info.await().code);
        // Episodes are keyed by season number as a string: "1" has two episodes, and "2" starts
        // with S02E01.
        assertEquals(2, info.result.getEpisodes().get("1").size());
        assertEquals("Deep Oceans S02E01", info.result.getEpisodes().get("2").get(0).getTitle());

        Answer<List<String>> urls = new Answer<>();
        api.getUrl(series.result.get(0), urls);
        // Three URLs is more than season 1's two episodes, so the series URLs span all seasons.
        assertEquals(3, urls.await().result.size());
    }
}
