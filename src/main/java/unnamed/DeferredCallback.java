/*
 * Forwards a result to whatever TaskCallback the shared AtomicReference holds at delivery time, so
 * the callback can be set after this object exists. If none has been set yet, it fails with a
 * message.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallback extends TaskCallback {
    public final AtomicReference callbackRef;

    public DeferredCallback(AtomicReference callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onResult(Object result) {
        // Read on each result, not at construction, so later updates to the reference take effect.
        TaskCallback callback = (TaskCallback) callbackRef.get();
        if (callback != null) {
            callback.onResult(result);
        } else {
            BundleHelper.failWithMessage("Operation cannot be started before fragment is in created state");
        }
    }
}
