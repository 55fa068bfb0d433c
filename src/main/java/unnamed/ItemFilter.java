/*
 * Tests whether a single action menu item passes a filter.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(ActionMenuItem item);
}
