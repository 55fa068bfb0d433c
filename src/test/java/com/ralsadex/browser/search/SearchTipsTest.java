/*
 * Checks the search screen's tips. Bookmarks and videos saved under the current user id whose
 * titles match the typed words become local tips, and tapping a tip opens its URL in the browser
 * page. A long all-digit keyword gets a downloader tip once a URL prefix is stored. The first test
 * goes through the real screen and waits for the tip list to fill; the others call the view
 * model's tip builders directly on records saved with save().
 */
package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.Bookmark;
import com.ralsadex.browser.model.data.kotlin.VideoInfoTable;
import com.ralsadex.browser.model.data.search.SearchTipsItemData;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ConfigManager;

/** The search screen's tips: the user's own pages that match the typed words, and the downloader tip. */
@RunWith(RobolectricTestRunner.class)
public class SearchTipsTest {
    @Before
    public void routeFromThisTestsApplication() throws ClassNotFoundException {
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedWordsOfABookmarkOfferItAndItsTipOpensIt() throws Exception {
        // Saved under the user id "unknown", the same id used for the matching records in the next
        // test, where a bookmark of user "someone" is left out.
        new Bookmark("unknown", "Cats daily", "https://cats.example/", System.currentTimeMillis()).save();
        SearchForKeywordActivity search = HomeStart.openFromHome(R.id.portal_layout_edit);
        ((EditText) search.findViewById(R.id.search_field)).setText("cats");
        RecyclerView tips = search.findViewById(R.id.rv_search_tips);
        // The tips come once the server's (and its web suggestions') requests end, each within its timeout.
        for (int i = 0; i < 3000 && tips.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The bookmark's tip is expected as the first row.
        View row = tips.getChildAt(0);
        assertEquals("Cats daily", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowsePageActivity.class.getName(), next.getComponent().getClassName());
        // The tip hands its URL to the browser page as the EXTRA_URL extra.
        assertEquals("https://cats.example/", next.getStringExtra(BrowsePageActivity.EXTRA_URL));
    }

    @Test
    public void localTipsNeedFourLettersAndKeepTheTwoNewestPagesOnce() {
        long now = System.currentTimeMillis();
        new Bookmark("unknown", "Dogs daily", "https://dogs.example/", now - 3000).save();
        new Bookmark("unknown", "Dogs weekly", "https://weekly.example/", now - 1000).save();
        new Bookmark("someone", "Dogs of another user", "https://other.example/", now).save();
        VideoInfoTable video = new VideoInfoTable();
        video.setUserId("unknown");
        video.setVideoTitle("Dogs daily, the video");
        video.setWebUrl("https://dogs.example/");
        video.setDate(now - 2000);
        video.save();
        SearchForKeywordViewModel model = viewModel();

        // "dog" has only three letters, so no tips come back even though every title contains it.
        assertTrue(model.getLocalTips("dog").isEmpty());
        List<SearchTipsItemData> tips = model.getLocalTips("dogs");
        assertEquals(2, tips.size());
        assertEquals("https://weekly.example/", tips.get(0).getLocalTipData().getUrl());
        assertEquals("Dogs daily, the video", tips.get(1).getLocalTipData().getTitle());
    }

    @Test
    public void onlyALongNumberGetsTheDownloaderTipOnceItsPrefixIsKnown() {
        SearchForKeywordViewModel model = viewModel();
        // With no downloader_prefix stored, even a six-digit keyword gets null.
        assertNull(model.generateDownloaderTip(RuntimeEnvironment.getApplication(), "123456"));
        ConfigManager.get(RuntimeEnvironment.getApplication(), "sp_search").putString("downloader_prefix", "https://dl.example/c/");
        // Four digits are too short and "12345a" contains a letter, so both get null.
        assertNull(model.generateDownloaderTip(RuntimeEnvironment.getApplication(), "1234"));
        assertNull(model.generateDownloaderTip(RuntimeEnvironment.getApplication(), "12345a"));
        SearchTipsItemData tip = model.generateDownloaderTip(RuntimeEnvironment.getApplication(), "123456");
        assertEquals(6, tip.getViewType());
        assertEquals("https://dl.example/c/123456", tip.getLocalTipData().getUrl());
        assertEquals("Open 123456 in the downloader", tip.getLocalTipData().getTitle());
    }

    private static SearchForKeywordViewModel viewModel() {
        return new SearchForKeywordViewModel(RuntimeEnvironment.getApplication());
    }
}
