/*
 * Sends a Result to the thread of a given Handler by posting an AdLoadResultRunnable that carries
 * this dispatcher. With no handler, dispatch drops the result.
 */
package unnamed;

import android.os.Handler;

/**
 * Wrapper for interface methods invocation in provided {@link Handler}.
 */
public final class HandlerDispatcher
{
    public final Handler handler;
    public final PlayerHolder callback;

    public HandlerDispatcher(Handler handler, PlayerHolder callback)
    {
        this.handler = handler;
        this.callback = callback;
    }

    public void dispatch(final Result result)
    {
        synchronized (result) {}
        if (handler != null) {
            // The runnable gets this dispatcher, so it can reach the callback on the handler's
            // thread.
            handler.post(new AdLoadResultRunnable(3, this, result));
        }
    }
}
