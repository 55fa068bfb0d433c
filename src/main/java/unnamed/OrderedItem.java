/*
 * A plain mutable holder whose order defaults to 0 until set.
 */
package unnamed;

/**
 * An item placed by its order; SortComparator type 7 sorts by ascending order.
 */
public class OrderedItem {
    public int order;
}
