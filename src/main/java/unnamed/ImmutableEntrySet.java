/*
 * Read-only entry set backed by a map and an entry array, whose size is the count given at
 * construction. Membership checks go through the map's lookup. Iteration and copying go through an
 * EntryListView kept in cachedList, which copyInto and iterator share.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ReadOnlySet {
    public final transient Object[] entries;
    public final transient ReadOnlyMap map;
    public final transient int count;

    public ImmutableEntrySet(ReadOnlyMap map, Object[] entries, int count) {
        super(1);
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry)obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry with a null value never matches. For example, (k, null) is reported absent even
        // when map.get(k) returns null.
        return (value != null) && value.equals(this.map.get(key));
    }

    @Override
    public final int copyInto(Object[] array) {
        // The list view is created lazily and cached
        ReadOnlyList list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.copyInto(array);
    }

    @Override
    public final Iterator iterator() {
        ReadOnlyList list = this.cachedList;
        // Uses the same lazily cached view as copyInto, so the two methods never build two views.
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
