/*
 * Presents a BiHashMap with keys and values swapped and holds no entries of its own. Every read,
 * write and removal goes to the backing map, so changes show through in both directions. Lookups
 * by value hash the argument with HashCodes.hash and probe with findValueIndex, where -1 means
 * absent.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Inverse view of a BiHashMap: keys and values swap roles. */
public final class MapWrapper extends AbstractMap implements Map, Serializable {

    public final BiHashMap backing;

    /**
     * Built on the first entrySet call and reused; being transient, it is not serialized and is
     * rebuilt on first use after deserialization.
     */
    public transient InverseEntrySet entrySetCache;

    public MapWrapper(BiHashMap biHashMap) {
        this.backing = biHashMap;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        this.backing.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        return this.backing.containsValue(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        InverseEntrySet entrySet = this.entrySetCache;
        if (entrySet != null) {
            return entrySet;
        }
        InverseEntrySet entrySet2 = new InverseEntrySet(this.backing);
        this.entrySetCache = entrySet2;
        return entrySet2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        BiHashMap map = this.backing;
        map.getClass();
        int q = HashCodes.hash(obj);
        int h = map.findValueIndex(q, obj);
        if (h == -1) {
            return null;
        }
        // The slot index found for the value also indexes the keys array, giving the forward key,
        // which is this view's value.
        return map.keys[h];
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        BiHashMap map = this.backing;
        // This view's key set is cached on the backing map's valueSet field rather than here, so
        // it is shared through the backing map.
        MapViewCollection mapViewCollection = map.valueSet;
        if (mapViewCollection != null) {
            return mapViewCollection;
        }
        MapViewCollection mapViewCollection2 = new MapViewCollection(map, 2);
        map.valueSet = mapViewCollection2;
        return mapViewCollection2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return this.backing.putInverse(obj, obj2, false);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        BiHashMap map = this.backing;
        map.getClass();
        int q = HashCodes.hash(obj);
        int h = map.findValueIndex(q, obj);
        if (h == -1) {
            return null;
        }
        // The key is read before removeValueEntry so it can still be returned after the slot is
        // removed.
        Object obj2 = map.keys[h];
        map.removeValueEntry(h, q);
        return obj2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.backing.size;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        // The inverse's values are simply the backing map's keys.
        return this.backing.keySet();
    }
}
