/*
 * Presents a ConcurrentHashMapImpl as a live set. Kind 0 acts as the entry set and any other kind
 * acts as the key set. Every operation goes straight to the map, so changes made through the view
 * appear in the map and the other way round. Size and clear are the same for both kinds, while
 * contains, remove and iterator differ by kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    public final int kind;
    public final ConcurrentHashMapImpl map;

    public MapViewSet(ConcurrentHashMapImpl map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        ConcurrentHashMapImpl concurrentHashMapImpl = this.map;
        switch (kind) {
            case 0:
                // An entry matches only when the map holds a non-null value for its key and that
                // value equals the entry's value. Objects that are not Map.Entry never match.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object value = concurrentHashMapImpl.get(entry.getKey());
                if (value == null || !value.equals(entry.getValue())) {
                    return false;
                }
                return true;
            default:
                return concurrentHashMapImpl.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Entry iteration and key iteration walk the same map through different iterator
                // types.
                return new ProviderBase(this.map);
            default:
                return new SwitchingProvider(this.map, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                ConcurrentHashMapImpl concurrentHashMapImpl = this.map;
                boolean removed = false;
                // Locking the map makes lookup, compare and remove one step against other code
                // that also synchronizes on this map. A value replaced by such code in between is
                // therefore not removed.
                synchronized (concurrentHashMapImpl) {
                    Object key = entry.getKey();
                    Object value = concurrentHashMapImpl.get(key);
                    if (value != null && value.equals(entry.getValue())) {
                        concurrentHashMapImpl.remove(key);
                        removed = true;
                    }
                }
                return removed;
            default:
                // Key removal succeeds only when the map had a non-null mapping for the key.
                if (this.map.remove(obj) != null) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
