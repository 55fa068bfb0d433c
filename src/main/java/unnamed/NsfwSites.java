/*
 * Answers host and URL lookups against the flagged-site set. The stored JSON is reread and parsed
 * on every call, so a newly saved set applies at once and nothing is cached.
 */
package unnamed;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import java.util.HashSet;

/**
 * The sites the NSFW image check has flagged: the JSON set of hosts that BrowserViewModel stores
 * under nsfw_domain/nsfw_domain_json (hosts without a leading "www."). Written from its callers.
 */
public final class NsfwSites {
    private NsfwSites() {
    }

    public static boolean containsHost(String host) {
        return host != null && load().contains(host);
    }

    /** Whether the host of the url (without "www.") is one of the flagged sites. */
    public static boolean containsUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // A string with no scheme, such as "example.com/a", parses without a host, so getHost is
        // null and the lookup answers false.
        String host = Uri.parse(url).getHost();
        if (host != null && host.startsWith("www.")) {
            host = host.substring(4);
        }
        return containsHost(host);
    }

    private static HashSet<String> load() {
        String json = ConfigManager.get(GlobalContext.getAppContext(), "nsfw_domain").getString("nsfw_domain_json");
        HashSet<String> hosts = null;
        if (json != null && !json.isEmpty()) {
            try {
                hosts = new Gson().fromJson(json, new TypeToken<HashSet<String>>() {
                }.getType());
            } catch (RuntimeException e) {
                LogUtil.logError("NsfwSites: bad nsfw_domain_json: " + e.getMessage());
            }
        }
        // A missing, empty or malformed value, or a literal JSON null, yields an empty set, so
        // every lookup answers false.
        return hosts != null ? hosts : new HashSet<>();
    }
}
