/*
 * Callback interface that receives a throwable through one error method.
 */
package unnamed;

public interface ErrorListener extends ErrorCallbackBase {
    void onError(Throwable error);
}
