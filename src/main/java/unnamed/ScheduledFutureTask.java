/*
 * Scheduling a WebStatusHandler that wraps this task happens in the constructor, and the resulting
 * future is kept as the delegate. When this task completes, afterDone cancels the delegate,
 * interrupting it only when the stored value is a CancelledState marked interrupted. Ordering and
 * delay are answered by the delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureTask extends FutureBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureTask(TaskScheduler taskScheduler) {
        this.delegate = taskScheduler.schedule(new WebStatusHandler(this, 8));
    }

    @Override
    public final void afterDone() {
        Future delegate = this.delegate;
        Object value = this.value;
        delegate.cancel(value instanceof CancelledState && ((CancelledState) value).interrupted);
    }

    @Override
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
