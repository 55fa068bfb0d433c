/*
 * Declares no members of its own and only extends SourceInterface2.
 */
package unnamed;

public interface ExtendedMarker2 extends SourceInterface2 {
}
