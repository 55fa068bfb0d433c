/*
 * Runs tasks on an Android Handler, posting each one as a message tagged with this scheduler so
 * dispose can drop all pending ones in one call. A volatile disposed flag is checked before and
 * after posting. Once the flag is set, schedule returns the shared empty disposable instead of a
 * task handle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends QueueProvider {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if (TimeUnit.NANOSECONDS == null) {
            Errors.throwNullPointer("unit == null");
            return null;
        } else if (this.disposed) {
            return empty;
        } else {
            ScheduledRunnable task = new ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, task);
            // Tag the message so dispose() can remove it.
            message.obj = this;
            this.handler.sendMessageDelayed(message, 0L);
            // The second check covers a dispose on another thread between the first check and the
            // send, and removes the task that was just posted.
            if (this.disposed) {
                this.handler.removeCallbacks(task);
                return empty;
            } else {
                return task;
            }
        }
    }

    @Override
    public final void dispose() {
        // The flag is set before removal so a concurrent schedule sees it on its recheck and
        // removes its own message.
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
