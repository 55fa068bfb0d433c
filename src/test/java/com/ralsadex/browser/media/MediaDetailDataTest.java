/*
 * Runs three detail requests through RequestHeaderAppender.subscribeWithHeaders, each paired with
 * the observer the app uses for that API, against the server set up by the StubServer class rule.
 * Each observer is handed the emitter of an Observable. await turns whatever that observer emits
 * first, a value or an error, into a Notification, so each test can read either side of the
 * answer.
 */
package com.ralsadex.browser.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralsadex.browser.StubServer;
import com.ralsadex.browser.model.api.EpisodeDetailsApi;
import com.ralsadex.browser.model.api.VoiceVideoDetailsApi;
import com.ralsadex.browser.model.api.YouMayAlsoLikeApi;
import com.ralsadex.browser.model.data.GoogleUrlRecommend;
import com.ralsadex.browser.model.data.voice.MediaDetailInfoBean;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EpisodeDetailsObserver;
import unnamed.MayAlsoLikeSubscriber;
import unnamed.RequestHeaderAppender;
import unnamed.VideoDetailsObserver;

/**
 * A series season's detail and an unknown title, requested the way MediaDetailViewModel does it, and
 * the may-also-like sites as RecommendRequest2 asks for them (the detail page's own requests are
 * tested through the page, MediaDetailPageTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailDataTest {
    @ClassRule
    public static final TestRule SERVER = StubServer.rule();

    @Test
    public void seasonRequestGetsThatSeasonsEpisodes() {
        // The answer is the notification's value. If nothing arrived in time, await returns null
        // and this line fails with a NullPointerException rather than an assertion.
        MediaDetailInfoBean detail = (MediaDetailInfoBean) await(e -> RequestHeaderAppender.subscribeWithHeaders(
                new EpisodeDetailsApi("1.0.0", "US", "tv", "en", "The Stand-in Series", 1399L, null, 2, "").build(),
                new EpisodeDetailsObserver(e))).getValue();
        assertEquals(1, detail.getSeasonDetailVOList().size());
        assertEquals("The North", detail.getSeasonDetailVOList().get(0).getEpisodeDetailVOList().get(0).getName());
    }

    @Test
    public void domainGetsItsMayAlsoLikeSites() {
        GoogleUrlRecommend recommend = (GoogleUrlRecommend) await(e -> RequestHeaderAppender.subscribeWithHeaders(
                new YouMayAlsoLikeApi("news.example", "", "US", "en", "1.0.0").build(),
                new MayAlsoLikeSubscriber(e))).getValue();
        assertEquals("daily.example", recommend.getSimilarSites().get(0).getSite());
    }

    @Test
    public void unknownTitleIsAnErrorWithTheServersMessage() {
        // A failed request reaches the emitter as onError, so the notification carries it as its
        // error and its value is null.
        Throwable error = await(e -> RequestHeaderAppender.subscribeWithHeaders(
                new VoiceVideoDetailsApi("1.0.0", "US", "tv", "en", "movie", "Nothing", 9L, "").build(),
                new VideoDetailsObserver(e))).getError();
        assertNotNull(error);
        assertEquals("no such title", error.getMessage());
    }

    /** The first signal of the request; answers are handed over on the main thread. */
    @SuppressWarnings("unchecked")
    private static Notification<Object> await(ObservableOnSubscribe<Object> task) {
        // A one-slot array is used because the lambda below can only write to an effectively final
        // holder. Only the first notification is kept, so a completion that follows a value cannot
        // overwrite it.
        Notification<Object>[] first = new Notification[1];
        Observable.create(task).materialize().subscribe(n -> {
            if (first[0] == null) {
                first[0] = n;
            }
        });
        // Up to 500 rounds, each 10 ms on the main looper plus 10 ms of real sleep, about five
        // seconds or more in all. The looper runs the answers posted to the main thread, and the
        // sleep lets the request's own thread get on.
        for (int i = 0; i < 500 && first[0] == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return first[0];
    }
}
