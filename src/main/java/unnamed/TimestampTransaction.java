package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runs in the event store's transaction: the time window the client metrics cover, from the last
 * metrics upload (global_log_event_state) to now. Written from its caller.
 */
public final class TimestampTransaction implements ValueHandler {
    public final long now;

    public TimestampTransaction(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            long start = cursor.moveToNext() ? cursor.getLong(0) : 0L;
            return new RangePair(start, now);
        } finally {
            cursor.close();
        }
    }
}
