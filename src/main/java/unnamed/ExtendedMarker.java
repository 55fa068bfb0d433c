/*
 * Marker interface that extends SourceInterface2 and declares no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends SourceInterface2 {
}
