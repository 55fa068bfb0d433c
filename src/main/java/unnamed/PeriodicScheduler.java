/*
 * Schedules a Runnable on the owner's scheduler for repeated runs, wrapped in a ScheduledTask that
 * also carries the owner and the WebStatusHandler passed to schedule. The type fixed at
 * construction picks the scheduling call, and the initial delay, period and unit are passed
 * through unchanged.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicScheduler implements FutureScheduler {
    public final int type;
    public final SchedulingExecutor owner;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public PeriodicScheduler(SchedulingExecutor owner, Runnable task, long initialDelay, long period, TimeUnit unit, int type) {
        this.type = type;
        this.owner = owner;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(WebStatusHandler observer) {
        int type = this.type;
        Runnable task = this.task;
        SchedulingExecutor owner = this.owner;
        // Type 0 uses the fixed-rate call with task code 0; any other type uses the fixed-delay
        // call with task code 2.
        switch (type) {
            case 0:
                return owner.scheduler.scheduleAtFixedRate(new ScheduledTask(owner, task, observer, 0), initialDelay, period, unit);
            default:
                return owner.scheduler.scheduleWithFixedDelay(new ScheduledTask(owner, task, observer, 2), initialDelay, period, unit);
        }

    }
}
