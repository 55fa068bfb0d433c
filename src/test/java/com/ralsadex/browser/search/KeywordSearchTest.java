package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.api.SearchApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SearchRequest;
import unnamed.SearchResponseData;
import unnamed.ServiceLocator3;

/** The keyword search the search screen runs through the middleware: what it hands on to open. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest {
    private static SearchResponseData search(String keyword) {
        SearchRequest request = new SearchRequest();
        request.keyword = keyword;
        return (SearchResponseData) ServiceLocator3.get(MiddleWareApi.class).getSearchApi().search(request).blockingFirst();
    }

    @Test
    public void emptyQueryIsNotSearched() {
        SearchResponseData blank = search("   ");
        assertEquals(SearchApi.SEARCH_ERROR, blank.result);
        assertEquals("", blank.message);
        SearchResponseData typed = search("  cats ");
        assertEquals(SearchApi.SEARCH_SUCCESS, typed.result);
        assertEquals("cats", typed.message);
    }
}
