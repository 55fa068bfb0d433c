/*
 * Stores LiveCategory objects in the SQLite table LiveCategory, which has the columns categoryId,
 * categoryName and parentId, through Room. The constructor builds three adapters (insert, delete
 * and update), and each one pairs one SQL statement with a bind method that copies an entity's
 * fields into numbered placeholders. Every write method runs its adapter call in its own
 * transaction, so a failure leaves the table unchanged. Every read takes a pooled RoomSQLiteQuery,
 * binds its arguments, maps each cursor row into a new LiveCategory, and closes the cursor and
 * releases the query in a finally block. Calls share no state beyond the database handle and the
 * three adapters.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LiveCategoryDao against one RoomDatabase. Each method runs on the caller's thread and
 * returns only after SQLite has finished.
 */
public final class LiveCategoryDao_Impl implements LiveCategoryDao {
    /**
     * All adapters and queries use this handle, and its beginTransaction and endTransaction pairs
     * make each write method all-or-nothing.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole rows with INSERT OR REPLACE and serves both insert overloads.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLiveCategory;

    /**
     * Matches rows by categoryId alone, so the other fields of the item passed to delete are
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLiveCategory;

    /**
     * Rewrites all three columns of the row whose categoryId equals the item's own, and serves
     * both update overloads.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLiveCategory;

    /**
     * Builds the three adapters once per DAO, and each keeps its SQL text and binding logic for
     * the life of this object.
     */
    public LiveCategoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLiveCategory = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // On a key or uniqueness conflict SQLite removes the existing row and inserts this
                // one, so inserting a category that already exists overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `LiveCategory` (`categoryId`,`categoryName`,`parentId`) VALUES (?,?,?)";
            }

            // Placeholder indices are 1-based and follow the column list in createQuery: 1 is
            // categoryId, 2 is categoryName and 3 is parentId. Reordering one side without the
            // other stores values in the wrong columns.
            public void bind(SupportSQLiteStatement stmt, LiveCategory value) {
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
                // parentId is a nullable Integer. Null is stored as SQL NULL and any other value
                // is widened to long for bindLong, so a parent of 7 is stored as 7 and a missing
                // parent never turns into 0.
                if (value.getParentId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(3);
                } else {
                    ((SupportSQLiteStatement) stmt).bindLong(3, value.getParentId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Room's raw adapter calls this Object overload, which casts and delegates.
                // Passing anything but a LiveCategory fails with ClassCastException.
                bind(stmt, (LiveCategory) value);
            }
        };
        this.__deletionAdapterOfLiveCategory = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Only placeholder 1 is bound. An item whose categoryId is null binds NULL, and
                // because categoryId = NULL is never true in SQL, nothing is deleted.
                return "DELETE FROM `LiveCategory` WHERE `categoryId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, LiveCategory value) {
                if (value.getCategoryId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(1, value.getCategoryId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (LiveCategory) value);
            }
        };
        this.__updateAdapterOfLiveCategory = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes a conflicting row instead of aborting the update. SET and
                // WHERE both take the item's categoryId, so this statement never changes a row's
                // key.
                return "UPDATE OR REPLACE `LiveCategory` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ? WHERE `categoryId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, LiveCategory value) {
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
                // Placeholder 4 feeds the WHERE clause. For example, an item with categoryId "12"
                // rewrites the row keyed "12", and if no such row exists the update changes 0
                // rows.
                if (value.getCategoryId() == null) {
                    ((SupportSQLiteStatement) stmt).bindNull(4);
                } else {
                    ((SupportSQLiteStatement) stmt).bindString(4, value.getCategoryId());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (LiveCategory) value);
            }
        };
    }

    @Override
    public void delete(final LiveCategory item) {
        // Room's check against running this blocking call inside a suspending transaction; in that
        // case it throws IllegalStateException.
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the change back.
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, and this void method discards it.
            __deletionAdapterOfLiveCategory.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final LiveCategory item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLiveCategory.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LiveCategory> queryAll() {
        // Takes a statement with 0 arguments from Room's shared pool. It is handed back by release
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveCategory", 0);
        __db.assertNotSuspendingTransaction();
        // The null second argument means the query has no cancellation signal.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException instead of reading the wrong data.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            final List<LiveCategory> _result = new ArrayList<LiveCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveCategory _item;
                _item = new LiveCategory();
                final String _tmpCategoryId;
                // getString returns null for a NULL column, so the text fields need no separate
                // null test.
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final Integer _tmpParentId;
                // getInt has no null result, so the column is tested first to keep NULL apart from
                // a stored value. A NULL parentId yields null here, while a stored 0 yields 0.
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
            // Both cleanup steps run even when mapping throws. After release the pooled statement
            // must not be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveCategory queryItem(final String id) {
        // In SQLite, == means the same as =. A null id binds NULL, which matches no row, so the
        // method then returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveCategory where categoryId == ?", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final LiveCategory _result;
            // Only the first matching row is mapped. An empty result gives null, so callers have
            // to check for it.
            if(_cursor.moveToFirst()) {
                _result = new LiveCategory();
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
    public List<LiveCategory> queryItemsByLimit(final int limit, final int offset) {
        // LIMIT is bound before OFFSET. For example, limit 20 with offset 40 skips 40 rows and
        // returns up to the next 20, and in SQLite a negative LIMIT means no upper bound. There is
        // no ORDER BY, so the rows on a page depend on SQLite's scan order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveCategory LIMIT ? OFFSET ?", 2);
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
            final List<LiveCategory> _result = new ArrayList<LiveCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveCategory _item;
                _item = new LiveCategory();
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
    public int update(final LiveCategory item) {
        // Stays 0 when no row has the item's categoryId.
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns how many rows the UPDATE changed, and that count is this method's
            // result.
            _total +=__updateAdapterOfLiveCategory.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    @Override
    public void delete(final List<LiveCategory> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once for each element inside this one transaction, so
            // an exception partway through undoes every deletion in the list.
            __deletionAdapterOfLiveCategory.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final List<LiveCategory> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The Iterable cast picks the overload that inserts element by element. All of those
            // inserts commit together in this transaction.
            __insertionAdapterOfLiveCategory.insert((Iterable) items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final List<LiveCategory> items) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple adds up the per-item row counts. For example, three items of which
            // two exist in the table give a total of 2.
            _total +=__updateAdapterOfLiveCategory.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }
}
