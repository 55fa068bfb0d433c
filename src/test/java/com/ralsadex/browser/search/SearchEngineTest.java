package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigManager;
import unnamed.SearchEngineManager;

/** The engine a query opens in: the chosen one, or the server's (launch screen) engine by default. */
@RunWith(RobolectricTestRunner.class)
public class SearchEngineTest {
    @Test
    public void switchingEngineChangesTheOpenedUrl() {
        assertEquals("https://www.google.com/search?q=cats", new SearchEngineManager().buildSearchUrl("cats"));
        ConfigManager.get("sp_search").putString("search_engine_setting", "Bing");
        assertEquals("https://www.bing.com/search?q=cats", new SearchEngineManager().buildSearchUrl("cats"));
    }

    @Test
    public void serverEngineServesTheDefaultChoiceOnly() {
        ConfigManager prefs = ConfigManager.get("sp_search");
        prefs.putString("cms_search_engine",
                "{\"engineName\":\"Stub\",\"queryUrl\":\"https://find.example/?s={query}\",\"engineOrder\":2}");
        assertEquals("https://find.example/?s=cats", new SearchEngineManager().buildSearchUrl("cats"));
        prefs.putString("search_engine_setting", "DuckDuckGo");
        assertEquals("https://duckduckgo.com/?q=cats", new SearchEngineManager().buildSearchUrl("cats"));
    }
}
