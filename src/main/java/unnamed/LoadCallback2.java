/*
 * Receives a load's outcome: either the failure throwable or the success body.
 */
package unnamed;

public interface LoadCallback2 {
    void onError(Throwable error);

    void onSuccess(Object body);
}
