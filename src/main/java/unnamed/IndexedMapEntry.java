/*
 * Provides a live map entry over the array storage of a bidirectional map or a compact hash map.
 * The entry remembers its key and a slot index. Each read or write first checks that the slot
 * still holds that key and searches the map again if not, so the entry stays usable after other
 * writes move entries. Kind 0 is a forward entry, kind 1 an inverse one whose stored key is a
 * value, and kind 2 a CompactHashMap entry that defers to the map's delegate whenever one exists.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class IndexedMapEntry<K, V> extends AbstractMapEntry<K, V> {
    public int index;
    public final K key;
    public final AbstractMap<K, V> map;
    public final int kind;

    /**
     * For kind 1 the entry's key comes from the values array, because the inverse view swaps
     * roles.
     */
    public IndexedMapEntry(final HashBiMap map, final int index,int kind) {
        super(0);
        this.kind=kind;
        this.map = map;
        if(kind==1){
            this.key = (K) map.values[index];
        }else {
            this.key = (K) map.keys[index];
        }
        this.index = index;
    }
    public IndexedMapEntry(final CompactHashMap map, final int index){
        super(0);
        this.kind = 2;
        this.map = map;
        Object NOT_FOUND = CompactHashMap.NOT_FOUND;
        this.key = (K) map.keys()[index];
        this.index = index;
    }

    @Override
    public K getKey() {
        switch (this.kind){
            case 0:
                return this.key;
            case 1:
                return this.key;
            case 2:
                return this.key;
        }
        return null;
    }

    @Override
    public V getValue() {
        switch (this.kind){
            case 0:
                refreshKeyIndex();
                // Index -1 means the key is no longer present, so null is returned instead of
                // reading a slot.
                return index != -1 ? (V) ((HashBiMap) map).values[index] : null;
            case 1:
                refreshValueIndex();
                return index != -1 ? (V) ((HashBiMap) map).keys[index] : null;
            case 2:
                CompactHashMap compactHashMap = (CompactHashMap) this.map;
                Map<K, V> delegate = compactHashMap.getDelegate();
                if(delegate != null){
                    return delegate.get(this.key);
                } else {
                    this.refreshIndex();
                    return this.index == -1 ? null : (V) ((CompactHashMap) this.map).values()[this.index];
                }
        }
        return null;
    }
    
    @Override
    public V setValue(final V value) {
        switch (kind){
            case 0:
                refreshKeyIndex();
                // If the key has gone, it is put back rather than failing; if the new value equals
                // the old one, nothing is written and the passed value is returned.
                V oldValue = index != -1 ? (V) ((HashBiMap) map).values[index] : null;
                if (index == -1) {
                    ((HashBiMap) map).putByKey(key, value, false);
                } else {
                    if (!Equality.equal(oldValue, value)) {
                        ((HashBiMap) map).replaceValueAt(index, value, false);
                    }else {
                        oldValue = value;
                    }
                }
                return oldValue;
            case 1:
                refreshValueIndex();
                // The inverse entry replaces or inserts a key for its stored value and returns the
                // previous key.
                K oldKey = index != -1 ? (K) ((HashBiMap) map).keys[index] : null;
                if (index == -1) {
                    ((HashBiMap) map).putByValue(key, (K) value, false);
                } else {
                    if (!Equality.equal(oldKey, value)) {
                        ((HashBiMap) map).replaceKeyAt(index, (K) value, false);
                    }else {
                        oldKey = (K) value;
                    }
                }
                return (V) oldKey;
            case 2:
                CompactHashMap compactHashMap = (CompactHashMap) this.map;
                Map<K, V> delegate = compactHashMap.getDelegate();
                // Once the compact map has a delegate, the array index is ignored entirely.
                if(delegate != null){
                    return delegate.put(this.key, value);
                } else {
                    this.refreshIndex();
                    oldValue =  this.index == -1 ? null : (V) ((CompactHashMap) this.map).values()[this.index];
                    // A missing key goes through put; an existing slot is overwritten in place
                    // without touching its key.
                    if(this.index == -1){
                        ((CompactHashMap) this.map).put(this.key, value);
                    } else {
                        ((CompactHashMap) this.map).values()[this.index] = value;
                    }
                    return oldValue;
                }
        }
        return null;
    }

    public void refreshKeyIndex() {
        // The cached index is kept only while it is in range and the slot still holds the key;
        // otherwise findKeyIndex searches by the key's hash and may return -1.
        if ((index == -1 || index > ((HashBiMap<K,V>) map).size)
                || !Equality.equal(((HashBiMap<K,V>) map).keys[this.index], key)) {
            index = ((HashBiMap) map).findKeyIndex(HashCodes.hash(key), key);
        }
    }

    /** Used to keep our index up-to-date in the face of concurrent modification. */
    public void refreshValueIndex() {
        if ((index == -1 || index > ((HashBiMap<K,V>) map).size)
                || !Equality.equal(key, ((HashBiMap<K,V>) map).values[this.index])) {
            index =
                    ((HashBiMap<K,V>) map).findValueIndex(HashCodes.hash(key), key);
        }
    }

    public void refreshIndex() {
        // An index at or past size(), or a slot holding another key, triggers indexOf, which gives
        // -1 for a removed key.
        if (index == -1 || index >= ((CompactHashMap<K,V>) map).size()
                || !Equality.equal(key, ((CompactHashMap<K,V>) map).keys()[index])) {
            Object NOT_FOUND = CompactHashMap.NOT_FOUND;
            index = ((CompactHashMap<K,V>) map).indexOf(key);
        }
    }
}
