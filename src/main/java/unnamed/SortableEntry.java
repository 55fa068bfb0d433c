/*
 * Plain holder whose only state is a mutable int sort key.
 */
package unnamed;

/**
 * An entry sorted by its key; SortComparator type 15 sorts by ascending sortKey.
 */
public class SortableEntry {
    public int sortKey;
}
