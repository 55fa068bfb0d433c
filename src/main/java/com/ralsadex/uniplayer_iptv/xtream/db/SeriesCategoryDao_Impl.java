/*
 * Keeps SeriesCategory entities in the SeriesCategory table through Room, storing categoryId and
 * categoryName as text and parentId as a nullable integer. The constructor prepares an insert, a
 * delete and an update adapter. The write methods, for one item or a list, each pass the entity to
 * the matching adapter inside a transaction that commits only if no exception escapes. The three
 * query methods bind their arguments to a pooled RoomSQLiteQuery, walk the cursor building one
 * SeriesCategory per row, and close the cursor and release the query in a finally block. Between
 * calls, only the database handle and the adapters persist.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * SeriesCategoryDao backed by one RoomDatabase. Every method blocks until its SQL has run.
 */
public final class SeriesCategoryDao_Impl implements SeriesCategoryDao {
    /**
     * The single handle used for transactions and queries, and the handle each adapter was built
     * with.
     */
    private final RoomDatabase __db;

    /**
     * Inserts with INSERT OR REPLACE, so a row with a clashing key is overwritten; used by both
     * insert overloads.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSeriesCategory;

    /**
     * Keyed on categoryId only, so the item passed to delete needs no other fields set.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSeriesCategory;

    /**
     * Updates every column of the row matched by the item's categoryId; used by both update
     * overloads.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSeriesCategory;

    /**
     * The adapters are created here once and reused by every later write on this DAO.
     */
    public SeriesCategoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSeriesCategory = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a conflict deletes the old row before this one is written.
                // Calling insert twice with the same category therefore leaves the second version
                // in place.
                return "INSERT OR REPLACE INTO `SeriesCategory` (`categoryId`,`categoryName`,`parentId`) VALUES (?,?,?)";
            }

            // Indices 1 to 3 line up with the column order in createQuery, and SQLite placeholders
            // start at 1, not 0.
            public void bind(SupportSQLiteStatement stmt, SeriesCategory value) {
                if (value.getCategoryId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(1, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(2);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(2, value.getCategoryName());
                }
                // A null parentId becomes SQL NULL. Any other value goes through bindLong as a
                // widened int, which keeps a real parent of 0 separate from no parent.
                if (value.getParentId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(3);
                } else {
                    ((SupportSQLiteStatement) stmt).bindLong(3, value.getParentId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Room's raw adapter calls this untyped method, which casts to SeriesCategory and
                // forwards. Any other type throws ClassCastException.
                bind(stmt, (SeriesCategory) value);
            }
        };
        this.__deletionAdapterOfSeriesCategory = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // A null categoryId binds NULL, and since equality with NULL is never true in SQL,
                // such an item removes no row.
                return "DELETE FROM `SeriesCategory` WHERE `categoryId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, SeriesCategory value) {
                if (value.getCategoryId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(1, value.getCategoryId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (SeriesCategory) value);
            }
        };
        this.__updateAdapterOfSeriesCategory = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // The same categoryId fills both SET and WHERE, so the key stays as it was. OR
                // REPLACE resolves any constraint conflict by deleting the other row.
                return "UPDATE OR REPLACE `SeriesCategory` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ? WHERE `categoryId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, SeriesCategory value) {
                if (value.getCategoryId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(1, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(2);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(2, value.getCategoryName());
                }
                if (value.getParentId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(3);
                } else {
                    ((SupportSQLiteStatement) stmt).bindLong(3, value.getParentId());
                }
                // Placeholder 4 is the WHERE key. Updating an item with categoryId "3" affects
                // only the row keyed "3", and the result is 0 when that row is absent.
                if (value.getCategoryId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(4);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(4, value.getCategoryId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (SeriesCategory) value);
            }
        };
    }

    @Override
    public void delete(final SeriesCategory item) {
        // Room throws here if the call happens within a suspending transaction, where this
        // blocking call cannot run.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the adapter returns normally. Otherwise
        // endTransaction in the finally block discards the change.
        __db.beginTransaction();
        try {
            __deletionAdapterOfSeriesCategory.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final SeriesCategory item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSeriesCategory.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SeriesCategory> queryAll() {
        // The statement comes from Room's pool with no arguments, and release in the finally block
        // returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesCategory", 0);
        __db.assertNotSuspendingTransaction();
        // Passing null as the second argument runs the query without a cancellation signal.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Resolving the indices by name before the loop keeps the per-row work to plain reads.
            // An absent column throws IllegalArgumentException.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            // Capacity is set from the cursor's row count. A table with no rows produces an empty
            // list, not null.
            final List<SeriesCategory> _result = new ArrayList<SeriesCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SeriesCategory _item;
                _item = new SeriesCategory();
                final String _tmpCategoryId;
                // A NULL text column comes back from getString as null, which is passed straight
                // to the setter.
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final Integer _tmpParentId;
                // The NULL test has to come before getInt, because getInt has no way to return
                // null. A NULL parentId gives null here and a stored 0 gives 0.
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released whether or not the loop throws. The
            // statement belongs to the pool again once released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SeriesCategory queryItem(final String categoryId) {
        // In SQLite, == is plain equality. Binding a null categoryId compares with NULL and finds
        // nothing, so the method returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesCategory where categoryId == ?", 1);
        int _argIndex = 1;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final SeriesCategory _result;
            // Only the first row is read. No match leaves the result null, which callers must
            // handle.
            if(_cursor.moveToFirst()) {
                _result = new SeriesCategory();
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategoryName(_tmpCategoryName);
                final Integer _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                }
                _result.setParentId(_tmpParentId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SeriesCategory> queryItemsByLimit(final int limit, final int offset) {
        // The first bound value is LIMIT and the second is OFFSET. For example, limit 10 with
        // offset 30 skips 30 rows and returns at most 10, and a negative limit in SQLite means no
        // cap. Without ORDER BY, page membership follows SQLite's scan order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SeriesCategory LIMIT ? OFFSET ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final List<SeriesCategory> _result = new ArrayList<SeriesCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SeriesCategory _item;
                _item = new SeriesCategory();
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final Integer _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                }
                _item.setParentId(_tmpParentId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(final SeriesCategory item) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handle becomes the return value. It is 0 when no row carries the
            // item's categoryId.
            _total +=__updateAdapterOfSeriesCategory.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    @Override
    public void delete(final List<SeriesCategory> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element is deleted inside this single transaction, so one exception undoes the
            // deletions already made from the list.
            __deletionAdapterOfSeriesCategory.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<SeriesCategory> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Casting to Iterable picks the adapter overload that inserts each element in turn.
            // They commit together or not at all.
            __insertionAdapterOfSeriesCategory.insert((Iterable) items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final List<SeriesCategory> items) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple totals the rows changed per item. For example, a list of four items
            // of which one is missing from the table returns 3.
            _total +=__updateAdapterOfSeriesCategory.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }
}
