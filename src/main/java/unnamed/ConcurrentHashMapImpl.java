/*
 * A hash map where reads usually run without the map's monitor, while writes synchronize on the
 * map itself. Entries chain in power-of-two bucket arrays. put and remove first scan a bucket
 * unlocked. Under the monitor they reuse that scan only if the table and the bucket head are
 * unchanged; otherwise they fall back to putLocked or removeLocked. Removal and rehash build new
 * nodes rather than relinking old ones, and structural writes call publish. publish takes the
 * separate lock object that get and containsValue take before rereading the table.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ConcurrentHashMapImpl extends AbstractMap implements Map, Cloneable, Serializable {
    /**
     * Last object handed to publish; it is written under lock, and only that locked write matters
     * to readers.
     */
    public transient Object state;
    /**
     * Monitor for publish and for readers' table rereads, separate from the map's own monitor that
     * guards writes.
     */
    public final EmptyValue lock = new EmptyValue();
    /**
     * Entry count, changed only under the map monitor and read by the synchronized size and
     * isEmpty.
     */
    public transient int count;
    /**
     * Views are created lazily and reset to null in clone, so a copy builds its own views.
     */
    public transient MapViewSet entrySetView = null;
    public transient MapViewSet keySetView = null;
    public final float loadFactor;
    /**
     * Length is always a power of two, so a bucket index is hash & (length - 1).
     */
    public transient HashEntry[] table;
    public transient ViewCollection valuesView = null;
    /**
     * Once count reaches this value the table is doubled; it becomes Integer.MAX_VALUE when the
     * table can no longer grow.
     */
    public int threshold;

    /**
     * i starts at 4 and doubles until it reaches 32, so a new map has 32 buckets and a threshold
     * of 24 (32 * 0.75).
     */
    public ConcurrentHashMapImpl() {
        int i = 4;
        this.loadFactor = 0.75f;
        while (i < 32) {
            i <<= 1;
        }
        HashEntry[] newTable = new HashEntry[i];
        this.table = newTable;
        this.threshold = (int) (((float) i) * 0.75f);
    }

    /**
     * Checks identity before equals. The first argument must be non-null, and callers pass the
     * lookup key there.
     */
    public static boolean keysEqual(Object first, Object second) {
        return first == second || first.equals(second);
    }

    /**
     * Computes hashCode * 127 (the shift minus one) plus two unsigned right shifts, folding high
     * bits into the low bits that the mask keeps. Example: hashCode 1 gives 127, which lands in
     * bucket 31 of 32. A null key throws from hashCode.
     */
    public static int hash(Object obj) {
        int hashCode = obj.hashCode();
        return ((hashCode << 7) - hashCode) + (hashCode >>> 9) + (hashCode >>> 17);
    }

    // Writes under the lock so readers that synchronize on it see the latest table state.
    public final void publish(Object obj) {
        synchronized (this.lock) {
            this.state = obj;
        }
    }

    @Override
    public final synchronized void clear() {
        HashEntry[] tab = this.table;
        for (int i = 0; i < tab.length; i++) {
            for (HashEntry entry = tab[i]; entry != null; entry = entry.next) {
                entry.value = null;
            }
            tab[i] = null;
        }
        this.count = 0;
        publish(tab);
    }

    @Override
    public final synchronized Object clone() {
        try {
            ConcurrentHashMapImpl copy = (ConcurrentHashMapImpl) super.clone();
            copy.keySetView = null;
            copy.entrySetView = null;
            copy.valuesView = null;
            HashEntry[] tab = this.table;
            copy.table = new HashEntry[tab.length];
            int length = tab.length;
            for (int i = 0; i < length; i++) {
                HashEntry entry = tab[i];
                HashEntry copied = null;
                while (entry != null) {
                    copied = new HashEntry(entry.hash, entry.key, entry.value, copied);
                    entry = entry.next;
                }
                copy.table[i] = copied;
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Throws NullPointerException for a null argument before any scan. The scan then walks a
        // table snapshot taken under lock, without the map monitor.
        obj.getClass();
        HashEntry[] tab;
        synchronized (this.lock) {
            tab = this.table;
        }
        for (int i = 0; i < tab.length; i++) {
            for (HashEntry entry = tab[i]; entry != null; entry = entry.next) {
                if (obj.equals(entry.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs with the map monitor held. It doubles the table, but stops growing at 2^30 buckets and
     * sets threshold to Integer.MAX_VALUE without publishing. With one more mask bit, each entry
     * from old bucket i goes to new bucket i or i + length.
     */
    public final void rehash() {
        HashEntry[] oldTable = this.table;
        int length = oldTable.length;
        if (length >= 1073741824) {
            this.threshold = Integer.MAX_VALUE;
            return;
        }
        HashEntry[] newTable = new HashEntry[(length << 1)];
        this.threshold = (int) (((float) newTable.length) * this.loadFactor);
        int mask = newTable.length - 1;
        for (int i = 0; i < length; i++) {
            HashEntry entry = oldTable[i];
            if (entry != null) {
                HashEntry next = entry.next;
                int index = entry.hash & mask;
                if (next == null) {
                    newTable[index] = entry;
                } else {
                    // Reuse the trailing run of entries that land in the same bucket.
                    HashEntry lastRun = entry;
                    for (HashEntry runEntry = next; runEntry != null; runEntry = runEntry.next) {
                        int runIndex = runEntry.hash & mask;
                        if (runIndex != index) {
                            index = runIndex;
                            lastRun = runEntry;
                        }
                    }
                    newTable[index] = lastRun;
                    while (entry != lastRun) {
                        int copyIndex = entry.hash & mask;
                        // Copies are prepended, so entries before the reused run end up in reverse
                        // order.
                        newTable[copyIndex] = new HashEntry(entry.hash, entry.key, entry.value, newTable[copyIndex]);
                        entry = entry.next;
                    }
                }
            }
        }
        this.table = newTable;
        publish(newTable);
    }

    /**
     * Slow path, run under the map monitor. It rescans the current table and either replaces the
     * value in place or prepends a new entry. When a new entry reaches the threshold, it rehashes
     * instead of publishing the entry.
     */
    public final Object putLocked(int h, Object key, Object value) {
        HashEntry[] tab = this.table;
        int index = h & (tab.length - 1);
        HashEntry first = tab[index];
        HashEntry entry = first;
        while (entry != null) {
            if (entry.hash != h || !keysEqual(key, entry.key)) {
                entry = entry.next;
            } else {
                Object oldValue = entry.value;
                entry.value = value;
                return oldValue;
            }
        }
        HashEntry newEntry = new HashEntry(h, key, value, first);
        tab[index] = newEntry;
        this.count++;
        if (this.count >= this.threshold) {
            rehash();
        } else {
            publish(newEntry);
        }
        return null;
    }

    @Override
    public final Set entrySet() {
        MapViewSet view = this.entrySetView;
        if (view != null) {
            return view;
        }
        MapViewSet newView = new MapViewSet(this, 0);
        this.entrySetView = newView;
        return newView;
    }

    /**
     * Locked removal. The removed node's value is nulled, and the nodes before it are copied onto
     * its successor, so the old chain is never altered. Example: removing C from A, B, C, D gives
     * B', A', D.
     */
    public final Object removeLocked(int h, Object key) {
        HashEntry[] tab = this.table;
        int index = h & (tab.length - 1);
        HashEntry first = tab[index];
        HashEntry entry = first;
        while (entry != null) {
            if (entry.hash != h || !keysEqual(key, entry.key)) {
                entry = entry.next;
            } else {
                Object oldValue = entry.value;
                entry.value = null;
                this.count--;
                HashEntry head = entry.next;
                while (first != entry) {
                    head = new HashEntry(first.hash, first.key, first.value, head);
                    first = first.next;
                }
                tab[index] = head;
                publish(head);
                return oldValue;
            }
        }
        return null;
    }

    @Override
    public final Object get(Object obj) {
        int h = hash(obj);
        HashEntry[] tab = this.table;
        int index = (tab.length - 1) & h;
        HashEntry first = tab[index];
        HashEntry entry = first;
        while (true) {
            if (entry == null) {
                HashEntry[] current;
                synchronized (this.lock) {
                    current = this.table;
                }
                if (tab == current && first == tab[index]) {
                    return null;
                }
                index = h & (current.length - 1);
                first = current[index];
                tab = current;
            } else {
                if (entry.hash != h || !keysEqual(obj, entry.key)) {
                    entry = entry.next;
                    continue;
                }
                Object value = entry.value;
                if (value != null) {
                    return value;
                }
                // A cleared value means a concurrent change; retry against the current table.
                synchronized (this) {
                    tab = this.table;
                }
                index = (tab.length - 1) & h;
                first = tab[index];
            }
            entry = first;
        }
    }

    @Override
    public final synchronized boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public final Set keySet() {
        MapViewSet view = this.keySetView;
        if (view != null) {
            return view;
        }
        MapViewSet newView = new MapViewSet(this, 1);
        this.keySetView = newView;
        return newView;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Throws NullPointerException for null values, because get and put treat a null value as
        // the mark of a removed entry.
        value.getClass();
        int h = hash(key);
        HashEntry[] tab = this.table;
        int index = (tab.length - 1) & h;
        HashEntry first = tab[index];
        HashEntry entry = first;
        while (true) {
            if (entry == null) {
                break;
            } else if (entry.hash == h && keysEqual(key, entry.key)) {
                break;
            } else {
                entry = entry.next;
            }
        }
        // The unlocked scan is reused only if the table is unchanged and the bucket head is the
        // same. Anything else goes to putLocked, which rescans.
        synchronized (this) {
            if (tab == this.table) {
                if (entry == null) {
                    if (first == tab[index]) {
                        HashEntry newEntry = new HashEntry(h, key, value, first);
                        tab[index] = newEntry;
                        this.count++;
                        if (this.count >= this.threshold) {
                            rehash();
                        } else {
                            publish(newEntry);
                        }
                        return null;
                    }
                } else {
                    Object oldValue = entry.value;
                    // Replacing a value doesn't change the structure, so nothing is published. A
                    // found entry with a null value was already removed and cannot be updated
                    // here.
                    if (first == tab[index] && oldValue != null) {
                        entry.value = value;
                        return oldValue;
                    }
                }
            }
            return putLocked(h, key, value);
        }
    }

    @Override
    public final synchronized void putAll(Map map) {
        int size = map.size();
        if (size != 0) {
            while (size >= this.threshold) {
                rehash();
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public final Object remove(Object key) {
        int h = hash(key);
        HashEntry[] tab = this.table;
        int index = (tab.length - 1) & h;
        HashEntry first = tab[index];
        HashEntry entry = first;
        while (true) {
            if (entry == null) {
                break;
            } else if (entry.hash == h && keysEqual(key, entry.key)) {
                break;
            } else {
                entry = entry.next;
            }
        }
        synchronized (this) {
            if (tab == this.table) {
                if (entry == null) {
                    if (first == tab[index]) {
                        return null;
                    }
                } else {
                    Object oldValue = entry.value;
                    if (first == tab[index] && oldValue != null) {
                        // Nulling the value makes a concurrent get that still holds this node
                        // retry rather than return it.
                        entry.value = null;
                        this.count--;
                        HashEntry head = entry.next;
                        while (first != entry) {
                            head = new HashEntry(first.hash, first.key, first.value, head);
                            first = first.next;
                        }
                        tab[index] = head;
                        publish(head);
                        return oldValue;
                    }
                }
            }
            return removeLocked(h, key);
        }
    }

    @Override
    public final synchronized int size() {
        return this.count;
    }

    @Override
    public final Collection values() {
        ViewCollection view = this.valuesView;
        if (view != null) {
            return view;
        }
        ViewCollection newView = new ViewCollection(this, 2);
        this.valuesView = newView;
        return newView;
    }
}
