/*
 * Lazily created singleton that turns a query into a search URL for the user's engine. Ten
 * built-in engines are keyed by display name, and one CMS engine can be read as JSON from the
 * sp_search preferences. getSelectedEngineName falls back to a zone-based default, and
 * getActiveConfig uses the CMS engine only when the selected name equals that default.
 * buildSearchUrl then formats the URL from whichever config wins. Each getter fills its field on
 * first use, and nothing in this class clears it afterwards.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.bean.SearchEngine;
import com.ralsadex.browser.bean.SearchEngineConfig;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchEngineManager {
    /**
     * Kotlin lazy delegate, so the instance is built on the first getInstance call.
     */
    public static final Lazy<SearchEngineManager> instance$delegate = LazyKt.lazy(SearchEngineManager::new);
    public SearchEngineConfig cmsConfig;
    public final Lazy<MiddleWareApi> zoneLazy = LazyKt.lazy(() -> ServiceLocator3.get(MiddleWareApi.class));
    public String defaultEngineName = "";
    public final Lazy<Context> contextLazy = LazyKt.lazy(GlobalContext::getAppContext);
    public boolean configLoaded;
    public SearchEngineConfig activeConfig;
    public String selectedEngineName = "";
    public final HashMap engineMap = new HashMap();
    public String lastQuery = "";

    public SearchEngineManager() {
        engineMap.put("Google", new SearchEngineConfig("Google", "www.google.com", "search", "q=", R.drawable.ic_search_engine_google));
        engineMap.put("Bing", new SearchEngineConfig("Bing", "www.bing.com", "search", "q=", R.drawable.ic_search_engine_bing));
        engineMap.put("Yandex", new SearchEngineConfig("Yandex", "yandex.com", "search", "text=", R.drawable.ic_search_engine_yandex));
        engineMap.put("Baidu", new SearchEngineConfig("Baidu", "www.baidu.com", "s", "wd=", R.drawable.ic_search_engine_baidu));
        engineMap.put("Yahoo", new SearchEngineConfig("Yahoo", "search.yahoo.com", "search", "p=", R.drawable.ic_search_engine_yahoo));
        engineMap.put("Qwant", new SearchEngineConfig("Qwant", "www.qwant.com", "", "q=", R.drawable.ic_search_engine_qwant));
        engineMap.put("You.com", new SearchEngineConfig("You.com", "you.com", "search", "q=", R.drawable.ic_search_engine_you));
        engineMap.put("DuckDuckGo", new SearchEngineConfig("DuckDuckGo", "duckduckgo.com", "", "q=", R.drawable.ic_search_engine_duckduckgo));
        engineMap.put("Ecosia", new SearchEngineConfig("Ecosia", "www.ecosia.org", "search", "q=", R.drawable.ic_search_engine_ecosia));
        engineMap.put("Naver", new SearchEngineConfig("Naver", "search.naver.com", "search.naver", "query=", R.drawable.ic_search_engine_naver));
    }

    public static SearchEngineManager getInstance() {
        return instance$delegate.getValue();
    }

    public final String buildSearchUrl(String query) {
        // Throws NullPointerException for a null query before any lookup.
        query.getClass();
        String buildUrl = "";
        SearchEngineConfig config = getActiveConfig();
        // A CMS active config uses its queryUrl template. If that template is empty, the method
        // falls through and returns an empty string.
        if (config != null && config.isCmsConfig()) {
            SearchEngineConfig config1 = getCmsConfig();
            if (config1 != null) {
                String queryUrl = config1.getQueryUrl();
                if (!TextUtils.isEmpty(queryUrl)) {
                    queryUrl.getClass();
                    String url = queryUrl.replace("{query}", query);
                    return url;
                }
            }
        } else {
            // Otherwise the built-in table is looked up by the selected name, not through
            // activeConfig, and an unknown name leaves the result empty.
            SearchEngineConfig config1 = (SearchEngineConfig) this.engineMap.get(this.getSelectedEngineName());
            if (config1 != null) {
                String host = config1.getHost();
                String searchSymbol = config1.getSearchSymbol();
                String queryKey = config1.getQueryKey();
                buildUrl = "https://" + host + "/" + searchSymbol + "?" + queryKey + query;
                return buildUrl;
            }
        }
        return buildUrl;
    }

    public final SearchEngineConfig getCmsConfig() {
        // Parsing runs only while the field is unset, so a missing or unparsable preference is
        // retried on the next call, while a parsed config is kept.
        if (this.cmsConfig == null) {
            try {
                String s = ConfigManager.getPrefs("sp_search").getString("cms_search_engine");
                if (!TextUtils.isEmpty(s)) {
                    // The JSON is read as a SearchEngine, and its name, icon URL, order and query
                    // URL are copied into a new config flagged as CMS.
                    SearchEngine config = GsonHolder.gsonSerializeNulls.fromJson(s, SearchEngine.class);
                    if(config!=null){
                        SearchEngineConfig config1 = this.cmsConfig = new SearchEngineConfig();
                        config1.setName(config.getEngineName());
                        SearchEngineConfig config2 = this.cmsConfig;
                        if (config2 != null) {
                            config2.setCmsConfig(true);
                        }
                        SearchEngineConfig config3 = this.cmsConfig;
                        if (config3 != null) {
                            config3.setIconUrl(config.getIconUrl());
                        }
                        SearchEngineConfig config4 = this.cmsConfig;
                        if (config4 != null) {
                            config4.setOrder(config.getEngineOrder());
                        }
                        SearchEngineConfig config5 = this.cmsConfig;
                        if (config5 != null) {
                            config5.setQueryUrl(config.getQueryUrl());
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or parsing is logged, and the method returns the
                // current field, which is null unless the config had already been assigned.
                ErrorLogger4.logError("getBusinessSearchEngineConfig Exception: ", e);
            }
        }
        return this.cmsConfig;
    }

    public final String getDefaultEngineName() {
        if (TextUtils.isEmpty(defaultEngineName)) {
            Object value = zoneLazy.getValue();
            value.getClass();
            String zone = ((MiddleWareApi) value).getZone();
            // Zone ru yields Yandex; any other zone, including null, yields Google, and the result
            // is cached.
            String name = Objects.equals(zone, "ru")? "Yandex" : "Google";
            defaultEngineName = name;
        }
        return defaultEngineName;
    }

    public final String getSelectedEngineName() {
        if (TextUtils.isEmpty(selectedEngineName)) {
            Object value = contextLazy.getValue();
            value.getClass();
            // A saved engine setting wins, and an empty one falls back to the default name.
            String engineName = ConfigManager.get((Context) value, "sp_search").getString("search_engine_setting");
            if (TextUtils.isEmpty(engineName)) {
                engineName = getDefaultEngineName();
            } else {
                engineName.getClass();
            }
            selectedEngineName = engineName;
        }
        return selectedEngineName;
    }

    public final SearchEngineConfig getActiveConfig() {
        if (activeConfig == null) {
            SearchEngineConfig config = getCmsConfig();
            // A CMS config becomes active only while the user stays on the default engine, for
            // example Google outside zone ru. Otherwise the built-in entry for the selected name
            // is used, which is null for an unknown name.
            if (config != null && Objects.equals(getSelectedEngineName(), getDefaultEngineName())) {
                activeConfig = config;
            } else {
                activeConfig = (SearchEngineConfig) engineMap.get(getSelectedEngineName());
            }
        }
        return activeConfig;
    }
}
