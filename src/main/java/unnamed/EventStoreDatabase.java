package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;

/**
 * The log transport's event store on SQLite (the schema's helper opens the database): the work
 * ContextualCallback does (store an event, read events, read the drop statistics) runs in its
 * transactions, and dropped events are counted per transport and reason. Written from its callers.
 */
public final class EventStoreDatabase {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public final TimeSource wallClock;
    public final TimeSource clock;
    public final EventStoreConfig config;
    public final SQLiteOpenHelper schema;
    public final ValueProvider packageNameSupplier;

    public EventStoreDatabase(TimeSource wallClock, TimeSource clock, EventStoreConfig config, SQLiteOpenHelper schema, ValueProvider packageNameSupplier) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.schema = schema;
        this.packageNameSupplier = packageNameSupplier;
    }

    public SQLiteDatabase getDb() {
        return schema.getWritableDatabase();
    }

    /** Runs the work in one transaction; it is committed only when the work returns. */
    public Object inTransaction(ValueHandler work) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the drops of this transport for this reason. */
    public void recordLogEventDropped(long count, LogEventDropReason reason, String transportName) {
        SQLiteDatabase db = getDb();
        String[] key = {transportName, Integer.toString(reason.number)};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        try {
            if (cursor.moveToNext()) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, transportName, reason.number});
            } else {
                db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                        new Object[]{transportName, reason.number, count});
            }
        } finally {
            cursor.close();
        }
    }

    /** The transport_contexts row of this backend, priority and extras, or null when there is none. */
    public static Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.backendName);
        args.add(String.valueOf(PriorityMapping.toValue(transportContext.priority)));
        if (transportContext.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.extras, 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
