/*
 * Presents a CompactHashMap as a Set: kind 0 gives the entry view and any other kind gives the key
 * view. Each operation first asks the map for a delegate Map. When there is one, the call goes to
 * that map's entrySet or keySet. Otherwise it works on the compact arrays directly. clear and size
 * do the same thing for both kinds, while contains, iterator and remove split by kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CompactHashMapView extends AbstractSet {
    public final CompactHashMap backingMap;
    /**
     * 0 selects entries, and any other value selects keys.
     */
    public final int kind;

    public CompactHashMapView(CompactHashMap compactHashMap, int kind) {
        super();
        this.kind = kind;
        this.backingMap = compactHashMap;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                backingMap.clear();
                return;
            default:
                this.backingMap.clear();
        }
    }

    @Override
    public final boolean contains(Object object) {
        switch (kind) {
            case 0:
                Map delegate = this.backingMap.delegateOrNull();
                if (delegate != null) {
                    return delegate.entrySet().contains(object);
                }
                // An entry matches only when its key is present and the stored value is equal to
                // its value by Equality.equal. Objects that are not entries never match.
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    int index = this.backingMap.indexOf(entry.getKey());
                    if (index != -1 && Equality.equal(this.backingMap.valueArray()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.backingMap.containsKey(object);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                Map entryDelegate = this.backingMap.delegateOrNull();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().iterator();
                }
                // The iterator mode follows the view: 1 walks entries and 0, further down, walks
                // keys.
                return new MapIterator(this.backingMap, 1);
            default:
                Map keyDelegate = this.backingMap.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().iterator();
                }
                return new MapIterator(this.backingMap, 0);
        }
    }

    @Override
    public final boolean remove(Object object) {
        int found;
        switch (kind) {
            case 0:
                Map entryDelegate = this.backingMap.delegateOrNull();
                if (entryDelegate != null) {
                    return entryDelegate.entrySet().remove(object);
                }
                if (!(object instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) object;
                // Maps whose arrays are not yet allocated hold nothing, so there is nothing to
                // remove.
                if (this.backingMap.needsAllocArrays()) {
                    return false;
                }
                int mask = this.backingMap.hashTableMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = this.backingMap.table;
                Objects.requireNonNull(table);
                // Both key and value are passed, so an entry is removed only when both match; -1
                // means no such entry.
                int findEntryIndex = RxUtils.findEntryIndex(key, value, mask, table, this.backingMap.entryArray(), this.backingMap.keyArray(), this.backingMap.valueArray());
                if (findEntryIndex == -1) {
                    return false;
                }
                // The slot is cleared through moveLastEntry while the old size still applies. Only
                // then does size drop and metadata change.
                this.backingMap.moveLastEntry(findEntryIndex, mask);
                CompactHashMap compactHashMap = this.backingMap;
                compactHashMap.size--;
                this.backingMap.metadata += 32;
                return true;
            default:
                Map keyDelegate = this.backingMap.delegateOrNull();
                if (keyDelegate != null) {
                    return keyDelegate.keySet().remove(object);
                }
                // Removing a key goes through removeHelper, and its result is compared by identity
                // with the NOT_FOUND sentinel to tell whether anything was removed.
                if (this.backingMap.removeHelper(object) != CompactHashMap.NOT_FOUND) {
                    found = 1;
                } else {
                    found = 0;
                }
                if (found != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // Both views report the map's entry count, since each entry has exactly one key.
                return this.backingMap.size();
            default:
                return this.backingMap.size();
        }
    }
}
