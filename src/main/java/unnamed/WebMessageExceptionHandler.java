/*
 * Coroutine exception handler that passes a failure to every MessageListener in the
 * WebMessageManager's servers list, then logs it. Entries in the list that are not MessageListener
 * are skipped.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

public final class WebMessageExceptionHandler extends AbstractHolderBase implements CoroutineErrorHandler {
    public final WebMessageManager listeners;

    public WebMessageExceptionHandler(WebMessageManager listeners) {
        super(DefaultProvider3.INSTANCE);
        this.listeners = listeners;
    }

    @Override
    public final void handleException(CancellationSignal context, Throwable ex) {
        for (Object obj : (ArrayList<?>) this.listeners.servers) {
            if (obj instanceof MessageListener) {
                ((MessageListener) obj).error(null, new Exception(ex.getMessage(), ex.getCause()));
            }
        }

        Log.d("WebMessageManger", "ExceptionHandler ***  " + context + " " + ex);
    }
}
