/*
 * Declares a callback that takes an integer and an object for each event and can be reset.
 */
package unnamed;

public interface EventCallback2 {
    void onEvent(int i, Object obj);

    void reset();
}
