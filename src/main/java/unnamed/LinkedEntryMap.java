/*
 * Insertion-ordered map built on SafeEntryMap's doubly linked entries. A HashMap from key to entry
 * serves lookups, so getEntry doesn't walk the list.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedEntryMap extends SafeEntryMap
{
    public final HashMap entries;

    public LinkedEntryMap() {
        this.entries = new HashMap();
    }

    @Override
    public final MapEntry getEntry(final Object key) {
        return (MapEntry)this.entries.get(key);
    }

    @Override
    public final Object put(final Object key, final Object value) {
        // An existing key keeps its value: put returns that value without overwriting it, and
        // returns null only when it inserts.
        final MapEntry entry = this.getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        final MapEntry entry2 = new MapEntry(key, value);
        // New entries go at the tail and link back to the old tail; the first entry becomes both
        // head and tail.
        ++this.size;
        final MapEntry tail = this.tail;
        if (tail == null) {
            this.tail = (this.head = entry2);
        }
        else {
            tail.next = entry2;
            entry2.previous = tail;
            this.tail = entry2;
        }
        this.entries.put(key, entry2);
        return null;
    }

    @Override
    public final Object remove(final Object key) {
        // The superclass removal runs first, and the key is then dropped from the index whatever
        // it returned.
        final Object remove = super.remove(key);
        this.entries.remove(key);
        return remove;
    }
}
