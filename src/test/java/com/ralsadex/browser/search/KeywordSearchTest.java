/*
 * Exercises the keyword search reached from the home page's search bar. Text submitted by the
 * search button or by Enter opens the browser page on the current engine's search URL. Called
 * directly, the search API turns blank input into an error, address-like input into that address,
 * and anything else into an engine search. HomeStart opens the search screen from the home page
 * and follows a started intent into the browser activity. The expected URL is always built by
 * SearchEngineManager itself, so the tests hold whichever engine is in use.
 */
package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.api.SearchApi;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.SearchEngineManager;
import unnamed.SearchRequest;
import unnamed.SearchResponseData;
import unnamed.ServiceLocator3;

/**
 * The keyword search of the home page's search bar: what the typed words open in the browser (the
 * search of the engine in use, whichever an earlier start chose).
 */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {
    @Before
    public void routeFromThisTestsApplication() throws ClassNotFoundException {
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedKeywordOpensTheEngineSearchInTheBrowser() throws Exception {
        SearchForKeywordActivity search = HomeStart.openFromHome(R.id.portal_layout_edit);
        ((EditText) search.findViewById(R.id.search_field)).setText("cats");
        BrowsePageActivity browser = HomeStart.follow(HomeStart.click(search, R.id.btn_search));
        // The browser page's current URL is compared with the manager's URL for the same keyword,
        // so only the routing is tested here.
        assertEquals(SearchEngineManager.getInstance().buildSearchUrl("cats"), browser.mCurrentUrl);
    }

    @Test
    public void oneEnterPressOnTheFieldOpensOneBrowserPage() throws Exception {
        SearchForKeywordActivity search = HomeStart.openFromHome(R.id.portal_layout_edit);
        EditText field = search.findViewById(R.id.search_field);
        field.setText("cats");
        // The field takes focus so that the Enter key events reach it as they would from a
        // keyboard.
        field.requestFocus();
        // Both the down and the up event are sent, like a real key press, and either could trigger
        // a search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes the intent it returns.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowsePageActivity.class.getName(), opened.getComponent().getClassName());
        // The second call returning null proves that the single press started exactly one page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void blankKeywordOpensNothingAndAnAddressOpensItself() {
        // A keyword of spaces only gives SEARCH_ERROR with an empty message, so nothing is opened.
        SearchResponseData blank = search("   ");
        assertEquals(SearchApi.SEARCH_ERROR, blank.result);
        assertEquals("", blank.message);
        assertEquals("https://news.example/today", search(" news.example/today ").message);
        assertEquals("http://news.example/", search("http://news.example/").message);
        // The keyword is form-encoded before the engine URL is built: the spaces become "+" and
        // "&" becomes "%26".
        assertEquals(SearchEngineManager.getInstance().buildSearchUrl("cats+%26+dogs"), search("cats & dogs").message);
    }

    /**
     * Goes through the service locator's search API and blocks for its first emitted item, so the
     * result is read synchronously. The cast expects that item to be a SearchResponseData.
     */
    private static SearchResponseData search(String keyword) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyword;
        return (SearchResponseData) ServiceLocator3.get(MiddleWareApi.class).getSearchApi().search(request).blockingFirst();
    }
}
