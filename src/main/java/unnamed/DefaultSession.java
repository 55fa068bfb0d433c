/*
 * Concrete SessionBase that adds no fields or behavior of its own.
 */
package unnamed;

public final class DefaultSession extends SessionBase {
}
