/*
 * Downloads each named rule list into cacheDir/filters, one after another, then starts the
 * blocker's engine with the application context.
 */
package unnamed;

import android.content.Context;

import com.bridetro.adblock.RsAdBlocker;

import java.io.File;
import java.util.List;

/**
 * Loads the ad blocker's rule lists: each list the AdBlockRules API names is downloaded into
 * cacheDir/filters, where RsAdBlocker reads them, and then the blocker's engine starts on them.
 * Blocking; callers run it off the main thread. Written from its callers.
 */
public final class AdBlockRuleLoader {
    private AdBlockRuleLoader() {
    }

    public static void load(List<String> fileUrls) {
        Context context = AppContext.getApplication();
        File dir = new File(context.getCacheDir(), "filters");
        dir.mkdirs();
        for (String url : fileUrls) {
            AdBlockListUtils.downloadList(dir, url);
        }
        // init runs only after the loop, so the engine starts once every download call has
        // returned.
        RsAdBlocker.Companion.getInstance().init(context, false, null);
    }
}
