/*
 * Runs scheduled work right away on the calling thread, so no work is queued and there is nothing
 * to cancel afterwards.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler
{
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public final QueueProvider createWorker()
    {
        return new ImmediateWorker();
    }

    @Override
    public final Disposable scheduleDirect(Runnable action)
    {
        action.run();
        // The action has already finished, so an empty disposable is returned.
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirectDelayed(Runnable runnable)
    {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        try
        {
            timeUnit.sleep(0);
            runnable.run();
        }
        catch(InterruptedException e)
        {
            // Restores the interrupt flag so callers can still see it; the runnable is not run on
            // this path.
            Thread.currentThread().interrupt();
            RxUtils.reportError(e);
            return EmptyDisposable.INSTANCE;
        }
        return EmptyDisposable.INSTANCE;
    }
}
