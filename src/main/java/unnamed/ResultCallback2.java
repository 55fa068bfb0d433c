/*
 * Callback that receives a CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(CallbackResult value);
}
