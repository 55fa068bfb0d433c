package unnamed;

import com.google.gson.Gson;
import com.ralsadex.browser.utils.HasNsfwCheckedWithDomainTypeToken;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class NsfwChecker {
    public static final Set NSFW_DOMAINS = new HashSet<>(Arrays.asList("missav.ai", "pornhub.com", "xvideos.com", "jable.tv", "pigav.com"));

    /** Pages whose thumbnail was already scored; SubscribeAdapter adds each url after scoring it once. */
    public static final Set<String> checkedNsfwUrls = new HashSet<>();

    public static boolean isCheckedNsfw(String url) {
        return checkedNsfwUrls.contains(url);
    }

    public static boolean hasNsfwCheckedWithUrl(String url) {
        try {
            // A malformed URL throws here and ends in the catch, which returns false.
            String host = new URL(url).getHost();
            String str = host;
            String host2 = str.startsWith("www.") ? str.substring(4) : str;
            return hasNsfwCheckedWithDomain(host2);
        } catch (Exception e) {
            LogUtil.logError("hasNsfwCheckedWithUrl failed for URL: " + url + ", error: " + e.getMessage());
            return false;
        }
    }

    public static boolean hasNsfwCheckedWithDomain(String domain) {
        try {
            // The config is fetched and parsed again on every call; nothing is cached between
            // calls.
            String nsfwDomainJson = ConfigManager.get(AppGlobals.getApplication().getApplicationContext(), "nsfw_domain").getString("nsfw_domain_json");
            HashSet hashSet = new HashSet();
            boolean isEmpty = true;
            // A null or empty JSON string leaves the set empty, so every domain returns false.
            if (nsfwDomainJson != null) {
                if (nsfwDomainJson.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    Type type = new HasNsfwCheckedWithDomainTypeToken().getType();
                    // JSON that does not match the token's collection type throws, and the catch
                    // returns false.
                    Object fromJson = new Gson().fromJson(nsfwDomainJson, type);
                    hashSet.addAll((Collection) fromJson);
                }
            }
            // Exact string match only, so "a.example.com" does not match an entry of
            // "example.com".
            return hashSet.contains(domain);
        } catch (Exception e) {
            LogUtil.logError("hasNsfwCheckedWithDomain failed for domain: " + domain + ", error: " + e.getMessage());
            return false;
        }
    }
}
