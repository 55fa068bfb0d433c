/*
 * Runs one of two actions picked by classId and returns Unit either way. For 0 it opens the stored
 * url in a browse page through the BrowseApi that ServiceLocator3 supplies; for any other value it
 * logs a voice-search success event carrying the url and closes the top activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.ralsadex.browser.api.BrowseApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable2 implements Function0 {
    /**
     * Fixed at construction and read on every invoke; only 0 has its own branch.
     */
    public final int classId;
    public final String url;

    public ActionRunnable2(String str, int i) {
        this.classId = i;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        String str = this.url;
        switch (i) {
            case 0:
                ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openBrowsePage(str);
                return unit;
            // Any classId other than 0 lands here. The bundle puts the url under the key "url"
            // before the event is logged, and the activity is finished only when ContextProvider
            // reports one, so a null top activity just skips that step.
            default:
                Bundle bundle = new Bundle();
                bundle.putString("url", str);
                FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_VOICE_SEARCH_SUCCESS", bundle);
                Activity activity = ContextProvider.getTopActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
        }
    }
}
