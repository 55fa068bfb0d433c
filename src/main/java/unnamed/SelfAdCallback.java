/*
 * Saves the self-ad configuration reply: a non-null entity is turned into JSON with the
 * null-keeping Gson instance and written to the app's preferences under KEY_SELF_AD_CONFIG.
 */
package unnamed;

import com.ralsadex.browser.model.api.SelfAdConfigApi;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

/** Keeps the self-ad config answer as JSON where AdRequester reads it; a failure is only logged. */
public final class SelfAdCallback extends ApiSubscriber {

    @Override
    public final void onNext(Object obj) {
        SelfAdConfigApi.Entity entity = (SelfAdConfigApi.Entity) obj;
        // A null reply writes nothing, so the config stored last stays in place.
        if (entity != null) {
            ConfigManager.get(AppGlobals.getApplication(), AppGlobals.PREFS_NAME)
                .putString(AppGlobals.KEY_SELF_AD_CONFIG, GsonHolder.gsonSerializeNulls.toJson(entity));
        }
    }

    @Override
    public final void onError(Throwable e) {
        Logger2.logDebug("getSelfAdConfigurations failed: " + e);
    }
}
