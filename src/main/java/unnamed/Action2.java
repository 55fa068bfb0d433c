/*
 * Callback that runs one action and returns its result as an untyped Object.
 */
package unnamed;

public interface Action2 {
    Object execute();
}
