package com.ralsadex.browser.podcast;

import static org.junit.Assert.assertEquals;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.PodcastApi;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ServiceLocator3;

/**
 * The podcast requests (show, episode list, episode detail) all start from the request map that
 * PodcastApi fills from the middleware when it is made. Their paths are hidden strings, so the
 * requests themselves are not sent here.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastApiTest {

    @Test
    public void requestCarriesTheZoneAndLanguageCapturedWhenMade() {
        MiddleWareApi middleWare = ServiceLocator3.get(MiddleWareApi.class);
        middleWare.updateZone("de");
        PodcastApi<Object> api = new PodcastApi<>();

        middleWare.updateZone("fr");
        Map<String, Object> request = api.getRequestMap();

        assertEquals("de", request.get("zone"));
        assertEquals(middleWare.getLanguage(), request.get("language"));
        assertEquals("fr", new PodcastApi<>().getRequestMap().get("zone"));
    }
}
