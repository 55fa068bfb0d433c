/*
 * Returns the live set itself, so callers add and remove hosts directly. Because it is a
 * concurrent key set, that can happen from several threads without extra locking.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hosts left out of the browser's NSFW video detection (hosts without a leading "www.").
 * Written from its callers.
 */
public final class WhitelistManager {
    private static final Set<String> DOMAINS = ConcurrentHashMap.newKeySet();

    private WhitelistManager() {
    }

    public static Set<String> getDomains() {
        return DOMAINS;
    }
}
