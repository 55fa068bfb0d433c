package unnamed;

/**
 * Written from its callers (BrowseDataHandler): reads one value of a PreferencesState.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    /** The value stored under key, or fallback when there is none. */
    public static Object getOrDefault(PreferencesState state, PreferenceKey key, Object fallback) {
        Object value = state.valueMap.get(key);
        return value != null ? value : fallback;
    }
}
