/*
 * Entry-set view of an immutable map that keeps the map's flat key-value array and an entry count.
 * Membership is answered by looking the key up in the map. Iteration and copying go through the
 * list view that createAsList builds.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntrySet extends TrackTypeSet {

    public final transient ImmutableMap map;

    public final transient Object[] keysAndValues;
    /**
     * Entry count returned by size(); it is not checked against the array's length.
     */
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMap map, Object[] keysAndValues, int size) {
        this.map = map;
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value can never match, so such an entry is reported absent without a lookup.
            if (value == null) {
                return false;
            } else {
                // True only when the map holds an equal value for the key; for example, entry (a,
                // 1) matches when map.get(a) equals 1.
                return value.equals(map.get(key));
            }
        } else {
            return false;
        }
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int copyIntoArray(int i, Object[] array) {
        return asList().copyIntoArray(i, array);
    }

    @Override
    public final boolean isPartialView() {
        // Always true; the keysAndValues array is passed in from outside rather than created here.
        return true;
    }

    @Override
    public final AbstractListIterator listIterator2() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList4 createAsList() {
        return new EntrySetAsList(this);
    }

}
