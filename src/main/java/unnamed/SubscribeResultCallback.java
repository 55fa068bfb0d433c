/*
 * Two-way result of a subscribe or unsubscribe call: a success or a failure, each with a message.
 */
package unnamed;

/**
 * What BookMarkViewModel's community subscribe and unsubscribe report to: a success or a failure,
 * each with a message naming the step.
 */
public interface SubscribeResultCallback {
    void onSuccess(String message);

    void onFailure(String message);
}
