/*
 * Serves two roles chosen by kind. It can schedule a Runnable or Callable on a wrapped scheduled
 * executor, or run a database step for an event uploader. That step raises the attempt count of
 * the given events and drops and logs every event that has reached 16 attempts. It then runs a
 * follow-up transaction stamped with the clock time plus duration.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventCleanupTask implements FutureScheduler, Action2 {
    // 0 schedules a Runnable, 1 a Callable, 2 runs the event cleanup
    public final int kind;
    public final Object owner;
    public final Object input;
    public final long duration;
    public final Object extra;

    /**
     * Cleanup constructor: duration is an offset added to the current clock time, and extra holds
     * the event context.
     */
    public EventCleanupTask(EventUploader uploader, Iterable iterable, EventContext context, long j) {
        this.kind = 2;
        this.owner = uploader;
        this.input = iterable;
        this.extra = context;
        this.duration = j;
    }

    @Override
    public final ScheduledFuture schedule(WebStatusHandler jobInfo) {
        switch (this.kind) {
            case 0:
                ScheduledExecutorWrapper executor = (ScheduledExecutorWrapper) this.owner;
                Runnable runnable = (Runnable) this.input;
                TimeUnit timeUnit = (TimeUnit) this.extra;
                // The runnable is wrapped together with jobInfo and scheduled after duration in
                // the given unit.
                return executor.scheduler.schedule(new ScheduledRunnableTask(executor, runnable, jobInfo, 1), this.duration, timeUnit);
            default:
                ScheduledExecutorWrapper executor2 = (ScheduledExecutorWrapper) this.owner;
                Callable callable = (Callable) this.input;
                TimeUnit timeUnit2 = (TimeUnit) this.extra;
                return executor2.scheduler.schedule(new ScheduledCallableTask(executor2, callable, jobInfo), this.duration, timeUnit2);
        }
    }

    @Override
    public final Object execute() {
        final EventUploader uploader = (EventUploader) this.owner;
        Iterable iterable = (Iterable) this.input;
        EventContext context = (EventContext) this.extra;
        EventStoreDatabase eventStoreDatabase = (EventStoreDatabase) uploader.eventStore;
        eventStoreDatabase.getClass();
        // An empty id list skips the update and delete but still reaches the final transaction.
        if (iterable.iterator().hasNext()) {
            String concat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStoreDatabase.buildIdList(iterable));
            SQLiteDatabase database = eventStoreDatabase.getDatabase();
            // The update, count and delete share one transaction, so a failure in any of them
            // leaves the table unchanged.
            database.beginTransaction();
            try {
                database.compileStatement(concat).execute();
                // Counts are read before the delete, so the dropped totals per transport match the
                // rows removed. An event at 15 attempts becomes 16 here and is counted and
                // deleted.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        eventStoreDatabase.recordLogEventDropped(rawQuery.getInt(0), LogEventDropReason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                } finally {
                    rawQuery.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        final long time = ((TimeSource) uploader.clock).getTime() + this.duration;
        eventStoreDatabase.inTransaction(new TimestampedContext(time, context));
        return null;
    }

    /**
     * Scheduling constructor: kind 0 expects a Runnable, and any other kind a Callable.
     */
    public EventCleanupTask(ScheduledExecutorWrapper executor, Object obj, long j, TimeUnit timeUnit, int i) {
        this.kind = i;
        this.owner = executor;
        this.input = obj;
        this.duration = j;
        this.extra = timeUnit;
    }
}
