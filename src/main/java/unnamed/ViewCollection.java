/*
 * Collection view of the values of one of four map types, chosen by kind: 0 a ValueTable, 1 a
 * CompactMap, 2 a ConcurrentHashMapImpl, and any other kind a BackedMap. Each method reads or
 * changes the source map itself. clear, iterator and size treat every kind above 2 as a BackedMap.
 * contains, isEmpty, remove, removeAll and retainAll take the BackedMap path only for kind 3 and
 * otherwise use AbstractCollection's iterator-based defaults.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ViewCollection extends AbstractCollection {
    public final int kind;
    /**
     * Held as Object and cast on each call to the type that kind implies, so a mismatched kind
     * fails with ClassCastException.
     */
    public final Object source;

    public ViewCollection(int kind, Serializable serializable) {
        this.kind = kind;
        this.source = serializable;
    }

    /**
     * Same as the Serializable constructor, with the arguments in the other order.
     */
    public ViewCollection(AbstractMap map, int kind) {
        this.kind = kind;
        this.source = map;
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        switch (kind) {
            case 0:
                ValueTable valueTable = (ValueTable) source;
                valueTable.clearEntries();
                return;
            case 1:
                CompactMap compactMap = (CompactMap) source;
                compactMap.clear();
                return;
            case 2:
                ConcurrentHashMapImpl concurrentMap = (ConcurrentHashMapImpl) source;
                concurrentMap.clear();
                return;
            default:
                BackedMap backedMap = (BackedMap) source;
                backedMap.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection
    public boolean contains(Object obj) {
        switch (kind) {
            case 0:
                ValueTable valueTable = (ValueTable) this.source;
                return valueTable.containsValue(obj);
            case 2:
                ConcurrentHashMapImpl concurrentMap = (ConcurrentHashMapImpl) source;
                return concurrentMap.containsValue(obj);
            case 3:
                BackedMap backedMap = (BackedMap) source;
                return backedMap.containsValue(obj);
            // Kind 1 falls back to AbstractCollection.contains, a linear scan of iterator().
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection
    public boolean isEmpty() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            // AbstractCollection.isEmpty tests size() == 0, so these kinds rely on the size switch
            // below.
            default:
                return super.isEmpty();
            case 3:
                BackedMap backedMap = (BackedMap) source;
                return backedMap.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                ValueTable valueTable = (ValueTable) source;
                return new ValueTableIterator(valueTable);
            case 1:
                CompactMap compactMap = (CompactMap) source;
                Map c = compactMap.backingMap();
                // Iterates the values of the CompactMap's backing map when it has one, and
                // otherwise uses a CompactMapIterator over the CompactMap itself.
                return c != null ? c.values().iterator() : new CompactMapIterator(compactMap, 2);
            case 2:
                ConcurrentHashMapImpl concurrentMap = (ConcurrentHashMapImpl) source;
                return new SwitchingProvider(concurrentMap, 1);
            default:
                BackedMap backedMap = (BackedMap) source;
                return new EntryValueIterator(backedMap.entrySet().iterator());
        }
    }

    @Override // java.util.AbstractCollection
    public boolean remove(Object obj) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return super.remove(obj);
            case 3:
                BackedMap backedMap = (BackedMap) source;
                // AbstractCollection.remove removes through iterator().remove(). If that throws
                // UnsupportedOperationException, the entry set is scanned instead and the key of
                // the first matching value is removed, so only one mapping goes even when several
                // keys share the value.
                try {
                    return super.remove(obj);
                } catch (UnsupportedOperationException e) {
                    for (Map.Entry entry : (Set<Map.Entry>) backedMap.entrySet()) {
                        if (Equality.equal(obj, entry.getValue())) {
                            backedMap.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
        }
    }

    @Override // java.util.AbstractCollection
    public boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return super.removeAll(collection);
            case 3:
                BackedMap backedMap = (BackedMap) source;
                try {
                    // getClass throws NullPointerException for a null collection before anything
                    // is removed.
                    collection.getClass();
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keys are gathered first so the entry-set loop never runs while the map
                    // changes; e.g. {a=1, b=2, c=1} with removeAll([1]) removes a and c and
                    // returns true.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backedMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return backedMap.keySet().removeAll(hashSet);
                }
        }
    }

    @Override // java.util.AbstractCollection
    public boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                return super.retainAll(collection);
            case 3:
                BackedMap backedMap = (BackedMap) source;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keys whose values are in the collection are the ones kept; e.g. {a=1, b=2,
                    // c=1} with retainAll([1]) drops b and returns true.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) backedMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return backedMap.keySet().retainAll(hashSet);
                }
        }
    }

    @Override // java.util.Collection
    public final int size() {
        switch (kind) {
            case 0:
                ValueTable valueTable = (ValueTable) source;
                return valueTable.size;
            case 1:
                CompactMap compactMap = (CompactMap) source;
                return compactMap.size();
            case 2:
                ConcurrentHashMapImpl concurrentMap = (ConcurrentHashMapImpl) source;
                return concurrentMap.size();
            default:
                BackedMap backedMap = (BackedMap) source;
                // Counts the BackedMap's backing map rather than calling size on the BackedMap.
                return backedMap.backing.size();
        }
    }
}
