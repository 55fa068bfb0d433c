/*
 * Contract for a typed holder that exposes its value, element count and type, and can be cleared.
 */
package unnamed;

public interface ValueHolder3 {
    void clear();

    int size();

    Class getType();

    Object get();
}
