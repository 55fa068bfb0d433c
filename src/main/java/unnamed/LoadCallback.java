/*
 * Callback that receives either the loaded object on success or the exception on failure.
 */
package unnamed;

public interface LoadCallback {

    void onError(Exception exception);

    void onSuccess(Object obj);
}
