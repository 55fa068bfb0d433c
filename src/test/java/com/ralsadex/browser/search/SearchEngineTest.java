/*
 * Covers which engine a query uses and where the server's engine sits in the engine list. The
 * user's choice from the engine dialog on the search screen comes first; otherwise the engine the
 * server configured is used, stored as JSON in the "sp_search" preferences.
 * SearchEngineManager.getInstance() is one object for the process and caches the chosen name and
 * parsed configs, so the @After method clears both preference handles and those cached fields.
 * Tests that build a new SearchEngineManager read the stored preferences afresh.
 */
package com.ralsadex.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.HomeStart;
import com.ralsadex.browser.R;
import com.ralsadex.browser.bean.SearchEngineConfig;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;
import com.ralsadex.browser.portal.home.viewmodel.SearchForKeywordViewModel;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ConfigManager;
import unnamed.MultiTypeAdapter;
import unnamed.SearchEngineManager;

/** The engine a query opens in: the one chosen on the search screen, or the server's (launch screen) engine by default. */
@RunWith(RobolectricTestRunner.class)
public class SearchEngineTest {
    /**
     * The engine manager is one for the process and keeps the context it first read its
     * preferences from; the next test starts from no choice.
     */
    @After
    public void forgetTheChoice() {
        SearchEngineManager manager = SearchEngineManager.getInstance();
        // Two handles are cleared because the manager's lazily captured context may belong to an
        // earlier test's application, while ConfigManager.get without a context uses its own.
        ConfigManager.get(manager.contextLazy.getValue(), "sp_search").preferences.edit().clear().commit();
        ConfigManager.get("sp_search").preferences.edit().clear().commit();
        // Resetting the cached name and configs keeps the next test from seeing this one's choice
        // even before it reads preferences.
        manager.selectedEngineName = "";
        manager.activeConfig = null;
        manager.cmsConfig = null;
    }

    @Test
    public void chosenEngineMarksTheFieldAndOpensTheNextSearch() throws Exception {
        // ARouter starts its routes from the application it was first initialised with; it
        // outlives a test here, so it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        SearchForKeywordActivity search = HomeStart.openFromHome(R.id.portal_layout_edit);
        search.findViewById(R.id.iv_search_engine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView engines = ShadowDialog.getLatestDialog().findViewById(R.id.rv_search_engine);
        List<?> items = ((MultiTypeAdapter) engines.getAdapter()).items;
        // Finds Bing's row by name. The loop has no bound, so a list without "Bing" ends in an
        // IndexOutOfBoundsException, not a silent pass.
        int bing = 0;
        while (!"Bing".equals(((SearchEngineConfig) items.get(bing)).getName())) {
            bing++;
        }
        // A RecyclerView only lays out rows near the visible area, so it is scrolled and the
        // looper idled before the view holder is looked up; otherwise
        // findViewHolderForAdapterPosition can return null.
        engines.scrollToPosition(bing);
        shadowOf(Looper.getMainLooper()).idle();
        engines.findViewHolderForAdapterPosition(bing).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView mark = search.findViewById(R.id.iv_search_engine);
        // The shadow drawable records the resource id it was created from, so the field's mark is
        // checked by id, not by its pixels.
        assertEquals(R.drawable.ic_search_engine_bing, shadowOf(mark.getDrawable()).getCreatedFromResId());
        ((EditText) search.findViewById(R.id.search_field)).setText("cats");
        BrowsePageActivity browser = HomeStart.follow(HomeStart.click(search, R.id.btn_search));
        assertEquals("https://www.bing.com/search?q=cats", browser.mCurrentUrl);
    }

    @Test
    public void serverEngineServesTheDefaultChoiceOnly() {
        ConfigManager prefs = ConfigManager.get("sp_search");
        prefs.putString("cms_search_engine",
                "{\"engineName\":\"Stub\",\"queryUrl\":\"https://find.example/?s={query}\",\"engineOrder\":2}");
        assertEquals("https://find.example/?s=cats", new SearchEngineManager().buildSearchUrl("cats"));
        // Once a user choice is stored under "search_engine_setting", a new manager builds that
        // engine's URL instead, so the server engine only serves as the default.
        prefs.putString("search_engine_setting", "DuckDuckGo");
        assertEquals("https://duckduckgo.com/?q=cats", new SearchEngineManager().buildSearchUrl("cats"));
    }

    @Test
    public void serverEngineStandsAtItsOrderInTheList() {
        SearchForKeywordViewModel model = new SearchForKeywordViewModel(RuntimeEnvironment.getApplication());
        // engineOrder counts from 1: order 2 puts "Stub" at index 1, and order 11 puts it at index
        // 10. Order 0 leaves it out, so the list keeps only the ten built-in engines.
        assertEquals("Stub", listWithServerEngineAt(model, 2).get(1).getName());
        assertTrue(listWithServerEngineAt(model, 11).get(10).isCmsConfig());
        assertEquals(10, listWithServerEngineAt(model, 0).size());
    }

    private static List<SearchEngineConfig> listWithServerEngineAt(SearchForKeywordViewModel model, int order) {
        // Clearing the manager's cached server config makes the view model parse the JSON just
        // stored, not the previous call's order.
        SearchEngineManager.getInstance().cmsConfig = null;
        ConfigManager.get("sp_search").putString("cms_search_engine",
                "{\"engineName\":\"Stub\",\"queryUrl\":\"https://find.example/?s={query}\",\"engineOrder\":" + order + "}");
        return model.getSearchEngineList();
    }
}
