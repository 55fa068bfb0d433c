/*
 * Marker interface that declares no members beyond MarkerBase.
 */
package unnamed;

public interface ViewModelHost extends MarkerBase {
}
