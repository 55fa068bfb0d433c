/*
 * Single shared ConsentState instance; the class adds no fields or methods.
 */
package unnamed;

public final class DefaultInstance2 implements ConsentState {
    public static final DefaultInstance2 instance = new DefaultInstance2();
}
