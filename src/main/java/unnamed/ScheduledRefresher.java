/*
 * Schedules a one-time delayed refresh on a scheduler obtained from the provider. A static flag
 * makes later schedule calls in the same process do nothing.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledRefresher implements RefreshTask {
  public static boolean scheduled;

  public final Provider3 provider;
  public final int delayMinutes;
  public final BackgroundExecutorSupplier executor;

  public ScheduledRefresher(Provider3 provider) {
    this.provider = provider;
    int delayMinutes = 10;
    // The delay is fixed at 10 minutes, and Math.max keeps it at 5 or more.
    this.delayMinutes = Math.max(5, delayMinutes);
    this.executor = BackgroundExecutorSupplier.INSTANCE;
  }

  @Override
  public void schedule() {
    // Only one refresh is ever scheduled per process
    synchronized (ScheduledRefresher.class) {
      if (!scheduled) {
        TaskRunnable refreshRunnable = new TaskRunnable(this, 3);
        long delay = delayMinutes;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        SchedulerHolder schedulerHolder = (SchedulerHolder) provider.get();
        DelayedTask delayedRunnable = new DelayedTask(this, refreshRunnable, schedulerHolder, delay);
        schedulerHolder.getClass();
        CallableTask delegate = new CallableTask(
                Executors.callable(delayedRunnable, null));
        // The scheduler runs the wrapped delayed task once, after delayMinutes minutes.
        ScheduledFuture scheduledFuture = schedulerHolder.scheduler.schedule(
                delegate, delay, timeUnit);
        ScheduledTaskFuture scheduledTaskFuture =
                new ScheduledTaskFuture(delegate, scheduledFuture);
        scheduledTaskFuture.addListener(new TaskRunnable(scheduledTaskFuture, 1), CallerThreadExecutor.INSTANCE);
        // The flag is set only after scheduling returns, so an exception above leaves it false and
        // a later call can try again.
        scheduled = true;
      }
    }
  }
}
