/*
 * Contract for a factory whose create call returns a new object.
 */
package unnamed;

public interface ListFactory {
    Object create();
}
