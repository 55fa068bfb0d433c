/*
 * Pairs a Retrofit call with its callback in one immutable object, so both travel together as a
 * single argument to whatever delivers the result.
 */
package unnamed;

/**
 * A Retrofit call and the callback its result goes to, for delivery on the callback executor
 * (MultiTaskRunnable kinds 9, the response, and 10, the failure).
 */
public final class CallbackBinding {
    public final retrofit2.Call call;
    public final retrofit2.Callback callback;

    public CallbackBinding(retrofit2.Call call, retrofit2.Callback callback) {
        this.call = call;
        this.callback = callback;
    }
}
