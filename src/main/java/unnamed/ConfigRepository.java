/*
 * Builds a SearchEngineApi request and waits for its first answer; a failed request throws in the
 * calling thread.
 */
package unnamed;

import com.ralsadex.browser.model.api.SearchEngineApi;

/** The start-up configuration requests; each call blocks, so it runs off the main thread. */
public class ConfigRepository {

    public SearchEngineApi.Entity requestSearchEngine(String appVersion, String zone, String clientType, String language) {
        return new SearchEngineApi(appVersion, zone, clientType, language).build().blockingFirst();
    }
}
