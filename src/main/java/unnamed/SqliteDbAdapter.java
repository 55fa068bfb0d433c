package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

// Wraps a SQLiteDatabase.
public final class SqliteDbAdapter implements Closeable {
    /**
     * One shared empty array is used for every query, so no selection arguments are ever bound
     * here.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SqliteDbAdapter(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    /**
     * Runs a statement that returns no rows. SQLiteDatabase throws SQLException on failure, and it
     * propagates to the caller.
     */
    public final void execute(String str) {
        this.database.execSQL(str);
    }

    @Override
    public final void close() {
        this.database.close();
    }

    // Runs the query through a cursor factory created from it.
    public final Cursor runQuery(SupportSQLiteQuery sqlQuery) {
        return this.database.rawQueryWithFactory(new QueryCursorFactory(sqlQuery), sqlQuery.getSql(), EMPTY_ARGS, null);
    }

    // Wraps a plain SQL string in a query and runs it.
    public final Cursor queryRaw(String str) {
        return runQuery(new SimpleSQLiteQuery(str));
    }
}
