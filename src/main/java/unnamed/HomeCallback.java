/*
 * One Consumer class serves several start-up results and failures, chosen by the kind given at
 * construction. Successful results are either stored on the shared HomeViewModel or written to
 * preferences as JSON made with GsonHolder.gsonSerializeNulls. Failures are only logged.
 */
package unnamed;

import android.content.Context;

import com.ralsadex.browser.model.data.AdConfig;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Results of the launch screen's start-up requests: 7/8 the recommend flags, 0/6 the ad config,
 * 11/12 the search engine (even kinds before 11 and 6, 8, 12 are the failures, which are logged).
 */
public final class HomeCallback implements Consumer<Object> {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeCallback(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        Context context = AppGlobals.getApplication();
        switch (kind) {
            case 0: {
                // AdRequester reads one ad config; the first of the list is the one for this app.
                List list = (List) value;
                // An empty list leaves the stored ad config as it was rather than clearing it.
                if (!list.isEmpty()) {
                    ConfigManager.get(context, AppGlobals.PREFS_NAME)
                        .putString(AppGlobals.KEY_AD_CONFIG, GsonHolder.gsonSerializeNulls.toJson((AdConfig) list.get(0)));
                }
                return;
            }
            case 7:
                // Stored as the raw result; its type is not checked here.
                viewModel.recommendFlags = value;
                return;
            case 11:
                // SearchEngineManager reads the engine back from this key.
                ConfigManager.get(context, "sp_search")
                    .putString("cms_search_engine", GsonHolder.gsonSerializeNulls.toJson(value));
                return;
            case 6:
                Logger2.logDebug("requestAdConfig failed: " + value);
                return;
            case 8:
                Logger2.logDebug("requestSearchKeyWord failed: " + value);
                return;
            // Every kind not matched above lands here, so any success kind other than 0, 7 and 11
            // would be logged as a search engine failure.
            default:
                Logger2.logDebug("requestSearchEngine failed: " + value);
        }
    }
}
