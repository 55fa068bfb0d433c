/*
 * Iterates one of three backing structures, chosen by kind. Kind 0 walks StringEntryMap slots,
 * skips removed keys and yields StringMapEntry views bound to the map. Kind 1 walks an ArraySlice
 * window of its ArrayStore, and other kinds walk a TypeTableView's table. index is the only cursor
 * state, and only kind 0 supports remove.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator {
    public final int kind;
    public final Iterable source;
    public int index;

    public ElementIterator(Iterable iterable, int kind) {
        this.kind = kind;
        this.source = iterable;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        Iterable source = this.source;
        switch (kind) {
            case 0:
                StringEntryMap map = (StringEntryMap) source;
                // Skips slots that no longer hold an entry.
                while (true) {
                    int current = this.index;
                    // Stops at the end or at the first live slot, so removed keys are never
                    // returned.
                    if (current >= map.size || !StringEntryMap.isRemoved(map.keys[current])) {
                        break;
                    }
                    this.index++;
                }
                return this.index < map.size;
            case 1:
                // The slice length is end - start; with start 2 and end 5, index 0 to 2 maps to
                // elements 2 to 4.
                return this.index < ((ArraySlice) source).end() - ((ArraySlice) source).start();
            default:
                return this.index < ((TypeTable) ((TypeTableView) source).table).count;
        }
    }

    @Override
    public final Object next() {
        int current;
        int kind = this.kind;
        Iterable source = this.source;
        switch (kind) {
            case 0:
                StringEntryMap map = (StringEntryMap) source;
                // This branch does not skip removed slots itself, so hasNext must run first to
                // move index past them.
                current = this.index;
                StringMapEntry entry = new StringMapEntry(map.keys[current], (String) map.values[current], map);
                this.index++;
                return entry;
            case 1:
                if (this.index < ((ArraySlice) source).end() - ((ArraySlice) source).start()) {
                    ArrayStore store = ((ArraySlice) source).backing;
                    int position = this.index;
                    this.index = position + 1;
                    return store.elements[position + ((ArraySlice) source).start()];
                }
                // An exhausted slice ends here; the return is reached only if that call returns.
                IteratorErrors.throwNoSuchElement();
                return null;
            default:
                TypeTable table = (TypeTable) ((TypeTableView) source).table;
                int position = this.index;
                this.index = position + 1;
                // Only the low 5 bits of a code select the entry; code 69 gives 69 & 31 = 5.
                return table.lookup(table.codes[position] & 31);
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Steps back to the slot last returned and removes it; the next hasNext starts
                // again from that slot.
                int previous = this.index - 1;
                this.index = previous;
                ((StringEntryMap) this.source).removeAt(previous);
                return;
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
