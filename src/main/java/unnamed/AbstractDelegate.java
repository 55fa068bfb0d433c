/*
 * Abstract base for Delegate implementations; it adds no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements Delegate {
}
