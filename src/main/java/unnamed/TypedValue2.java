/*
 * Declares one method, getType, which returns an int code.
 */
package unnamed;

public interface TypedValue2 {
    int getType();
}
