/*
 * Lets a SupportSQLiteQuery's arguments reach a framework SQLite statement. When the database
 * compiles the query it calls newCursor, which asks the query to bind into an adapter over the
 * compiled program and then wraps that program in an ordinary SQLiteCursor. The adapter only
 * forwards each bind call to the program.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The cursor factory SqliteDbAdapter.runQuery hands the database: it binds the query's arguments to
 * the compiled statement before the cursor is made.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    public QueryCursorFactory(SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqLiteQuery) {
        // Binding has to happen here, after compilation and before the cursor runs the statement,
        // because the cursor's first read executes with whatever values are bound at this point.
        query.bindTo(new ProgramBinder(sqLiteQuery));
        return new SQLiteCursor(driver, editTable, sqLiteQuery);
    }

    /** Binds values to a compiled statement, 1-based as SQLite counts them. */
    private static final class ProgramBinder implements SupportSQLiteProgram {
        private final SQLiteProgram program;

        ProgramBinder(SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public void bindNull(int index) {
            program.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            program.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            program.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            program.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            program.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            program.clearBindings();
        }

        /**
         * Left empty because the compiled program belongs to the cursor, which releases it when
         * the cursor itself is closed.
         */
        @Override
        public void close() {
        }
    }
}
