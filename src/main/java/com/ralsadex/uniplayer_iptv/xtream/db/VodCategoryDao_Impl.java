/*
 * Stores, reads and removes VodCategory rows through Room, mapping the three columns categoryId,
 * categoryName and parentId to and from VodCategory objects. The constructor builds one insert,
 * one delete and one update adapter on the shared database, and each write method wraps its
 * adapter call in a transaction so a failure rolls the whole call back. Reads take a pooled
 * RoomSQLiteQuery, bind arguments, walk the cursor into new VodCategory objects and release the
 * cursor and statement in a finally block.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;

import java.util.ArrayList;
import java.util.List;

public final class VodCategoryDao_Impl implements VodCategoryDao {
  /**
   * The database that every adapter and query here runs against; the adapters are created on it
   * and cannot be moved to another one.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement, so inserting a category whose key already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVodCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVodCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVodCategory;

  /**
   * Adapters are built once here and reused by every later write, so the SQL text and bind order
   * below must stay in step with each other and with the table's columns.
   */
  public VodCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodCategory = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VodCategory` (`categoryId`,`categoryName`,`parentId`) VALUES (?,?,?)";
      }

      // Placeholders are 1-based and follow the column order in the SQL: 1 is categoryId, 2 is
      // categoryName, 3 is parentId; a null field is written as SQL NULL rather than skipped.
      public void bind(SupportSQLiteStatement statement, VodCategory value) {
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) statement).bindNull(1);
        } else {
          ((SupportSQLiteStatement) statement).bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          ((SupportSQLiteStatement) statement).bindNull(2);
        } else {
          ((SupportSQLiteStatement) statement).bindString(2, value.getCategoryName());
        }
        // parentId is widened to a long for binding, and is read back as an int by the queries
        // below.
        if (value.getParentId() == null) {
          ((SupportSQLiteStatement) statement).bindNull(3);
        } else {
          ((SupportSQLiteStatement) statement).bindLong(3, value.getParentId());
        }
      }

      // Room calls this untyped overload; anything that is not a VodCategory fails with a
      // ClassCastException.
      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (VodCategory) value);
      }
    };
    this.__deletionAdapterOfVodCategory = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Only categoryId picks the row, so the other fields of the passed object do not matter; a
        // null id binds NULL, and since NULL never compares equal, nothing is deleted.
        return "DELETE FROM `VodCategory` WHERE `categoryId` = ?";
      }

      public void bind(SupportSQLiteStatement statement, VodCategory value) {
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) statement).bindNull(1);
        } else {
          ((SupportSQLiteStatement) statement).bindString(1, value.getCategoryId());
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (VodCategory) value);
      }
    };
    this.__updateAdapterOfVodCategory = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row's unique key, that other
        // row is removed so this update can go ahead.
        return "UPDATE OR REPLACE `VodCategory` SET `categoryId` = ?,`categoryName` = ?,`parentId` = ? WHERE `categoryId` = ?";
      }

      public void bind(SupportSQLiteStatement statement, VodCategory value) {
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) statement).bindNull(1);
        } else {
          ((SupportSQLiteStatement) statement).bindString(1, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          ((SupportSQLiteStatement) statement).bindNull(2);
        } else {
          ((SupportSQLiteStatement) statement).bindString(2, value.getCategoryName());
        }
        if (value.getParentId() == null) {
          ((SupportSQLiteStatement) statement).bindNull(3);
        } else {
          ((SupportSQLiteStatement) statement).bindLong(3, value.getParentId());
        }
        // The fourth placeholder is the WHERE key and reuses the object's own categoryId, the same
        // value as placeholder 1. So for id "7" the statement sets categoryId to "7" where it is
        // "7": only the name and parent change, and the id itself can never be renamed through
        // this method.
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) statement).bindNull(4);
        } else {
          ((SupportSQLiteStatement) statement).bindString(4, value.getCategoryId());
        }
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object value) {
        bind(statement, (VodCategory) value);
      }
    };
  }

  @Override
  public void insert(VodCategory vodCategory) {
    // This check comes before the transaction opens, so a misuse throws before any write happens;
    // if the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodCategory.insert(vodCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VodCategory vodCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is dropped here, unlike update, which returns it.
      __deletionAdapterOfVodCategory.handle(vodCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(VodCategory vodCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the statement changed: 0 when no row has this categoryId,
      // including when the id is null.
      int _tmpResult = __updateAdapterOfVodCategory.handle(vodCategory);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VodCategory queryItem(String categoryId) {
    // With a null argument the comparison is against NULL and matches no row, so the method
    // returns null rather than a category with a null id.
    final String _sql = "SELECT * FROM VodCategory where categoryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final VodCategory _result;
      // Only the first matching row is read; an empty cursor yields null, so callers must check
      // for it.
      if (_cursor.moveToFirst()) {
        _result = new VodCategory();
        _result.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        // isNull is checked first because getInt would turn a NULL column into 0, losing the
        // difference between no parent and parent 0.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.setParentId(null);
        } else {
          _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement goes back to the pool, and the finally
      // block does both even when a column lookup throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VodCategory> queryItemsByLimit(final int limit, final int offset) {
    // There is no ORDER BY, so pages follow SQLite's row order. For example, limit 20 with offset
    // 40 skips 40 rows and returns up to the next 20; a negative limit means no upper bound in
    // SQLite.
    final String _sql = "SELECT * FROM VodCategory LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // The list is sized from the cursor's row count, so it does not grow while rows are added;
      // an empty table gives an empty list, not null.
      final List<VodCategory> _result = new ArrayList<VodCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodCategory _item;
        _item = new VodCategory();
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.setParentId(null);
        } else {
          _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VodCategory> queryAll() {
    // This reads the whole table into memory at once; queryItemsByLimit is the paged form of the
    // same mapping.
    final String _sql = "SELECT * FROM VodCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final List<VodCategory> _result = new ArrayList<VodCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodCategory _item;
        _item = new VodCategory();
        _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.setParentId(null);
        } else {
          _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(List<VodCategory> vodCategorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction: if one of them throws, none of the rows in the list
      // are removed.
      __deletionAdapterOfVodCategory.handleMultiple(vodCategorys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<VodCategory> all) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, each element with INSERT OR REPLACE, so a
      // failure partway leaves the table as it was before the call.
      __insertionAdapterOfVodCategory.insert(all);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<VodCategory> all) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the per-row change counts. For example, a list of three where only
      // two ids exist returns 2.
      int _tmpResult = __updateAdapterOfVodCategory.handleMultiple(all);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }
}
