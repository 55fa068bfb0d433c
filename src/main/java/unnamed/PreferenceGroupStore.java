/*
 * Holds the preference keys of the grouped-value store, a count key and a last-value key, and
 * finds which set-valued entry of a PreferencesState holds a given value.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Written from its callers (DispatchFunction; BrowseDataHandlerLibraryCases): the keys of the
 * grouped-value store kept in a PreferencesState (sets of values grouped by name, a counter of
 * stored values, the last value stored) and the lookup of the group that holds a value.
 */
public final class PreferenceGroupStore {
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("fire-count");
    public static final PreferenceKey LAST_VALUE_KEY = new PreferenceKey("last-used-date");

    private PreferenceGroupStore() {
    }

    /** The key of the set that holds value, or null when no group holds it. */
    public static PreferenceKey findGroupKey(PreferencesState state, String value) {
        // Iterates over the live map, so the state must not change during the scan. Non-set values
        // are skipped. When several sets hold the value, the first in the map's iteration order
        // wins.
        for (Map.Entry entry : (Set<Map.Entry>) state.valueMap.entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(value)) {
                return (PreferenceKey) entry.getKey();
            }
        }
        // Also null on an empty state.
        return null;
    }
}
