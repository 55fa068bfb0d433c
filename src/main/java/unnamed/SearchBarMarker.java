/*
 * Marker interface that only extends MarkerBase and adds no methods.
 */
package unnamed;

public interface SearchBarMarker extends MarkerBase {
}
