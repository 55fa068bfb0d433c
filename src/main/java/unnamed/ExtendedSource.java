/*
 * Declares a marker subtype of SourceInterface2 that adds no members.
 */
package unnamed;

public interface ExtendedSource extends SourceInterface2 {
}
