/*
 * Callback that receives a value tagged with an integer id.
 */
package unnamed;

public interface ValueListener {
    void onValue(int id, Object value);
}
