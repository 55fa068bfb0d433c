/*
 * Records one value into a preferences state. Each value belongs to one named group, stored as a
 * Set of strings under that group's key, next to a counter and the last value written. The
 * constructor captures the value, a group name and the group's key. invoke then edits the
 * PreferencesState it is handed, through set and, for an emptied group, a direct removal from
 * values. A repeat of the last value can only change its group, while a new value is counted and
 * may first push out the smallest stored string so the counter stays below 30.
 */
package unnamed;

// Library-internal cases split off from BrowseDataHandler (Firebase heart-beat storage copy on
// DataStore preferences); the app builds against the real library, so this copy stays out.

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class BrowseDataHandlerLibraryCases implements Function1 {

    /**
     * Set to 1 by the only constructor, so invoke always takes case 1.
     */
    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    /**
     * arg1 holds the value to record, arg2 the group name that invoke compares against, and arg3
     * the key of the group the value is added to.
     */
    public BrowseDataHandlerLibraryCases(final PreferenceGroupStore store, final String key, final String key2,
                                         final PreferenceKey key3) {
        this.kind = 1;
        this.arg1 = key;
        this.arg2 = key2;
        this.arg3 = key3;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        final Object o = this.arg3;
        final Object o2 = this.arg2;
        final Object o3 = this.arg1;
        switch (kind) {
            case 1: {
                final String value = (String) o3;
                final String s = (String) o2;
                final PreferenceKey key = (PreferenceKey) o;
                // p0 must be a PreferencesState; any other argument fails this cast with
                // ClassCastException.
                final PreferencesState state = (PreferencesState) p0;
                final Long zero = 0L;
                final PreferenceKey countKey = PreferenceGroupStore.COUNT_KEY;
                final PreferenceKey lastValueKey = PreferenceGroupStore.LAST_VALUE_KEY;
                String groupName = "";
                // For a value equal to the last stored one, only its group can change. It moves
                // into key's group when its current group's name differs from s. The counter and
                // last value stay the same.
                if (((String) PreferenceUtils.getOrDefault(state, lastValueKey, "")).equals(value)) {
                    // Example: value "x" held in a group named "a", with s equal to "b", leaves
                    // "a" and joins key's set. With s equal to "a", or with no group holding "x",
                    // nothing changes.
                    final PreferenceKey current = PreferenceGroupStore.findGroupKey(state, value);
                    if (current != null && !current.name.equals(s)) {
                        final PreferenceKey previous = PreferenceGroupStore.findGroupKey(state, value);
                        if (previous != null) {
                            // Each set is copied into a new HashSet, changed and written back with
                            // set, rather than being changed where it was read.
                            final HashSet set6 = new HashSet((Collection) PreferenceUtils.getOrDefault(state, previous, new HashSet()));
                            set6.remove(value);
                            // A group left empty is removed instead of being stored empty.
                            if (set6.isEmpty()) {
                                state.ensureMutable();
                                // The entry is taken out of values directly, after ensureMutable,
                                // instead of being set to an empty set.
                                state.values.remove(previous);
                            } else {
                                state.set(previous, set6);
                            }
                        }
                        final HashSet set7 = new HashSet((Collection) PreferenceUtils.getOrDefault(state, key, new HashSet()));
                        set7.add(value);
                        state.set(key, set7);
                    }
                } else {
                    // A missing counter counts as zero.
                    long count = (Long) PreferenceUtils.getOrDefault(state, countKey, zero);
                    // Once the counter would reach 30, the smallest stored value is dropped first.
                    if (count + 1L == 30L) {
                        // The test is exact equality, so eviction happens only when the stored
                        // counter is 29.
                        final long currentCount = (Long) PreferenceUtils.getOrDefault(state, countKey, zero);
                        Set oldestSet = new HashSet();
                        String oldest = null;
                        // Scans every Set-valued entry for the smallest string by compareTo. On
                        // ties the first one found is kept.
                        for (final Map.Entry entry : (Set<Map.Entry>) state.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                final Set set = (Set) entry.getValue();
                                for (final String s3 : (Set<String>) set) {
                                    if (oldest != null && oldest.compareTo(s3) <= 0) {
                                        continue;
                                    }
                                    groupName = ((PreferenceKey) entry.getKey()).name;
                                    oldest = s3;
                                    oldestSet = set;
                                }
                            }
                        }
                        // The group that held the smallest string is copied without it and written
                        // back under a key built from that group's name.
                        final HashSet set2 = new HashSet(oldestSet);
                        set2.remove(oldest);
                        state.set(new PreferenceKey(groupName), set2);
                        // Example: a counter of 29 drops to 28 here and returns to 29 below, so it
                        // never reaches 30.
                        count = currentCount - 1L;
                        state.set(countKey, count);
                    }
                    // The value joins key's group even if that set already holds it; the HashSet
                    // keeps it once, but the counter below still rises.
                    final HashSet set5 = new HashSet((Collection) PreferenceUtils.getOrDefault(state, key, new HashSet()));
                    set5.add(value);
                    state.set(key, set5);
                    // The counter and last value are updated only when the value differs from the
                    // last stored one.
                    state.set(countKey, count + 1L);
                    state.set(lastValueKey, value);
                }
                // The result is always null; the only effect is on the state.
                return null;
            }
            default:
                return null;
        }
    }
}
