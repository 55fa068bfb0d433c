package com.ralsadex.browser.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.ralsadex.browser.iptv.fragment.viewmodel.WebPageViewModel;
import com.ralsadex.browser.iptv.fragment.viewmodel.WebVideoViewModel;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bookmark screen's web and web-video tabs: what the browser page saved is listed; deleting it
 * removes it.
 */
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

    @Test
    public void savedWebVideoIsListedAndDeleteRemovesIt() {
        VideoInfoTable video = new VideoInfoTable();
        video.setUserId("unknown");
        video.setVideoUrl("https://videos.example/clip.mp4");
        video.setVideoTitle("Clip");
        video.setDate(3000L);
        video.save();

        WebVideoViewModel model = new WebVideoViewModel(RuntimeEnvironment.getApplication());
        model.getAllVideoInfo();
        List<VideoInfoTable> listed = await(model.getMGetWebVideoInfoMutable());
        assertEquals(1, listed.size());
        assertEquals("Clip", listed.get(0).getVideoTitle());

        // The stored row is deleted in the background: list again until it is gone.
        model.deleteVideoInfoByUrl(listed.get(0).getId());
        for (int i = 0; i < 50 && !listed.isEmpty(); i++) {
            model.getMGetWebVideoInfoMutable().setValue(null);
            model.getAllVideoInfo();
            listed = await(model.getMGetWebVideoInfoMutable());
        }
        assertEquals(0, listed.size());
    }

    private static List<Bookmark> load(WebPageViewModel model) {
        model.getQueryWebBookMarks().setValue(null);
        model.getWebBookMarks();
        return await(model.getQueryWebBookMarks());
    }

    private static <T> T await(MutableLiveData<T> data) {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        T value = data.getValue();
        assertTrue(value != null);
        return value;
    }
}
