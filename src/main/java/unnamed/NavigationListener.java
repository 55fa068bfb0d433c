package unnamed;

/**
 * What the recommendation list of the browser's navigation panel (YmalAdapter) holds on to: the
 * panel itself (PelreVioNavigationView), which shows its banner ad in the row when the row leaves
 * the window. Written from its callers.
 */
public interface NavigationListener {
}
