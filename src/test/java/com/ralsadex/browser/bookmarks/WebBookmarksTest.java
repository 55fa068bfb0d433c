package com.ralsadex.browser.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsadex.browser.iptv.fragment.viewmodel.WebPageViewModel;
import com.ralsadex.browser.model.data.Bookmark;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bookmark screen's web tab: a bookmark the browser page saved is listed; deleting it removes it. */
@RunWith(RobolectricTestRunner.class)
public class WebBookmarksTest {

    @Test
    public void savedBookmarkIsListedAndDeleteRemovesIt() {
        // As the browser page's "add to favourites" saves it (the user model's id is "unknown").
        new Bookmark("unknown", "News", "https://news.example/", 1000L).save();
        new Bookmark("unknown", "Weather", "https://weather.example/", 2000L).save();

        WebPageViewModel model = new WebPageViewModel(RuntimeEnvironment.getApplication());
        List<Bookmark> listed = load(model);
        assertEquals(2, listed.size());
        assertEquals("Weather", listed.get(0).getName());
        assertEquals("https://news.example/", listed.get(1).getUrl());

        model.deleteWebItem("https://news.example/");
        listed = load(model);
        assertEquals(1, listed.size());
        assertEquals("https://weather.example/", listed.get(0).getUrl());
    }

    private static List<Bookmark> load(WebPageViewModel model) {
        model.getQueryWebBookMarks().setValue(null);
        model.getWebBookMarks();
        for (int i = 0; i < 500 && model.getQueryWebBookMarks().getValue() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        List<Bookmark> listed = model.getQueryWebBookMarks().getValue();
        assertTrue(listed != null);
        return listed;
    }
}
