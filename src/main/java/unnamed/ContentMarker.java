/*
 * Marker interface that adds no members beyond those of SourceInterface2.
 */
package unnamed;

public interface ContentMarker extends SourceInterface2 {
}
