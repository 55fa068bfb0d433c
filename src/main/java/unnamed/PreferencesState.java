/*
 * Holds preference values by PreferenceKey, with a freeze flag. set checks the flag, removes on
 * null and stores sets as unmodifiable copies. asMap gives a read-only snapshot, while getValues
 * exposes the live map. The flag is atomic, so a freeze from one thread is seen by set on another.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Written from its callers (BrowseDataHandler, DispatchFunction, CoroutineTask,
 * PreferencesToStateMapper): a map of preference values by PreferenceKey that can be frozen. A
 * frozen state refuses changes; sets are stored as unmodifiable copies.
 */
public final class PreferencesState {
    public final Map valueMap;
    public final AtomicBoolean frozen;

    /**
     * The map is kept, not copied, so whoever passed it can still change the state's values.
     */
    public PreferencesState(Map valueMap, boolean startFrozen) {
        this.valueMap = valueMap;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    /**
     * Every change through set calls this first, so a frozen state throws before anything is
     * touched.
     */
    public void checkMutable() {
        if (this.frozen.get()) {
            throw new IllegalStateException("These preferences are frozen and can no longer be changed.");
        }
    }

    /** A null value removes the key. */
    public void set(PreferenceKey key, Object value) {
        checkMutable();
        if (value == null) {
            this.valueMap.remove(key);
        } else if (value instanceof Set) {
            // Copying before wrapping keeps later changes to the caller's set out of the state;
            // the LinkedHashSet keeps the set's iteration order.
            this.valueMap.put(key, Collections.unmodifiableSet(new java.util.LinkedHashSet((Set) value)));
        } else {
            this.valueMap.put(key, value);
        }
    }

    /** A read-only snapshot of the values. */
    public Map asMap() {
        // Later set calls don't show in the snapshot, but the stored values themselves are shared,
        // not copied.
        return Collections.unmodifiableMap(new LinkedHashMap(this.valueMap));
    }

    public Map getValues() {
        // The live map: writes through it skip checkMutable and the set copying.
        return this.valueMap;
    }
}
