/*
 * Holds a process-wide set backed by ConcurrentHashMap, so threads can add and read domains
 * without extra locking; the set starts empty on each run.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The domains known to be adult sites in this run; the media detail page leaves their playback
 * entrances out. Written from its callers.
 */
public final class AdultDomains {
    public static final Set<String> cachedDomains = ConcurrentHashMap.newKeySet();

    private AdultDomains() {
    }
}
