/*
 * Marker interface that adds no members to ErrorLogger3.
 */
package unnamed;

public interface ErrorLogging extends ErrorLogger3 {
}
