/*
 * One shared holder, created on first use through instanceLazy, keeps the site list that
 * loadConfigs parses. A later readable JSON with sites replaces the list, while blank, unparsable
 * or siteless JSON leaves the previous one in place.
 */
package unnamed;

import com.ralsadex.browser.bean.SiteRedirectConfig;
import com.ralsadex.browser.bean.WebRedirectPopupConfig;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The sites whose pages offer the redirect popup, from the WebRedirectPopupConfig JSON: the remote
 * config hands it in (and it is stored under web_redirect_popup), the browse page loads the stored
 * copy while the holder has none. configs stays null until a JSON with a site list is read.
 */
public final class RedirectPopupConfigHolder {
    /**
     * Kotlin Lazy builds the holder on the first value read, and LazyKt.lazy's default mode
     * synchronizes that first creation across threads.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(RedirectPopupConfigHolder::new);

    public List<SiteRedirectConfig> configs;

    /** The device's client type, read once from the system properties (blank until read). */
    public String clientType;

    /** Reads the sites of a WebRedirectPopupConfig JSON; blank or unreadable JSON changes nothing. */
    public void loadConfigs(String json) {
        if (json == null || json.trim().isEmpty()) {
            return;
        }
        try {
            WebRedirectPopupConfig config = GsonHolder.gson.fromJson(json, WebRedirectPopupConfig.class);
            if (config != null && config.getSites() != null) {
                configs = config.getSites();
            }
        } catch (Exception e) {
            LogUtil.logError("loadConfigs: bad web redirect popup config", e);
        }
    }
}
