/*
 * Stores and retrieves LiveStream rows in one SQLite table through Room. Writes use three entity
 * statements built in the constructor: an insert-or-replace, a delete keyed on num and an
 * update-or-replace keyed on num. A fourth shared statement sets bookmark on every row with a
 * given streamId. Reads bind their arguments into a pooled query and copy each cursor row, column
 * by column, into a new LiveStream, and categoryIds passes through one shared ListIntegerConverter
 * on both the write and the read side. Most reads come as a paged and an unpaged pair, and the
 * deduplicating ones collapse rows sharing a streamId before sorting by num.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LiveStreamDao over a single RoomDatabase. Each write opens its own transaction and
 * commits only if the statement finished without throwing. Reads run outside any transaction. Each
 * read acquires a RoomSQLiteQuery for that call, then closes the cursor and releases the statement
 * in finally. Every read maps the same 15 columns by name into a new LiveStream per row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDao_Impl implements LiveStreamDao {
  // Database that every statement in this class is compiled against and whose transactions wrap
  // the writes. The three adapters and the shared bookmark statement are all bound to this same
  // instance in the constructor, so reads and writes here go through the same connection handling
  // and locking that Room manages for it.
  private final RoomDatabase __db;

  // One INSERT OR REPLACE statement that is rebound for each entity. Both insert overloads go
  // through it, so a change to its column list or its bind order affects single and batch inserts
  // alike.
  private final EntityInsertionAdapter __insertionAdapterOfLiveStream;

  // Deletes by num alone. The other fields of the LiveStream passed in are never read, so a stale
  // copy that only carries the right num still removes the row.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLiveStream;

  // Rewrites all fifteen columns of the row whose num matches, num itself included. Both update
  // overloads that take LiveStream objects use it, while update(int, int) does not.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLiveStream;

  // Reusable statement for the bookmark-only update keyed by streamId. Unlike the entity adapters,
  // it is not limited to the row matching one num and can change several rows in one call.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Shared by every bind and read path in this class. categoryIds is stored as the string this
  // converter produces, so whatever listToString writes must stay readable by stringToList for
  // rows already on disk.
  private final ListIntegerConverter __listIntegerConverter = new ListIntegerConverter();

  // Builds all four statement holders at once, but compiles none of them. Room asks each holder
  // for its createQuery text the first time the statement is acquired, so the SQL strings below
  // are where the write paths get their SQL.
  public LiveStreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveStream = new EntityInsertionAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions must match the indices used in bind below, with num at 1 and
        // bookmark at 15. OR REPLACE means that a new row colliding with an existing one on a
        // uniqueness constraint removes the old row first. Inserting a LiveStream whose key
        // already exists therefore overwrites every column instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `LiveStream` (`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`categoryId`,`categoryIds`,`thumbnail`,`bookmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStream value) {
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(1);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(2);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(2, value.getName());
        }
        if (value.getStreamType() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(3);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(3, value.getStreamType());
        }
        // streamId is stored as a number. The deduplicating queries group on this value, and
        // update(int, int) matches on it, so a row inserted with a null streamId is never reached
        // by that bookmark update.
        if (value.getStreamId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(4);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(4, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(5);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(5, value.getStreamIcon());
        }
        if (value.getEpgChannelId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(6);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(6, value.getEpgChannelId());
        }
        if (value.getAdded() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(7);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(7, value.getAdded());
        }
        if (value.getCustomSid() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(8);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(8, value.getCustomSid());
        }
        if (value.getTvArchive() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(9);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(9, value.getTvArchive());
        }
        if (value.getDirectSource() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(10);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(10, value.getDirectSource());
        }
        if (value.getTvArchiveDuration() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(11);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(11, value.getTvArchiveDuration());
        }
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(12);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(12, value.getCategoryId());
        }
        // categoryIds is turned into a single string before binding. When the converter returns
        // null the column gets NULL, and on read that NULL is handed back to stringToList as null.
        final String _tmp = __listIntegerConverter.listToString(value.getCategoryIds());
        if (_tmp == null) {
          ((SupportSQLiteStatement) stmt).bindNull(13);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(13, _tmp);
        }
        // thumbnail follows the same null rule as the other strings. bookmark, bound right after
        // it at index 15, has no null branch, so every inserted row gets a numeric bookmark.
        if (value.getThumbnail() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(14);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(14, value.getThumbnail());
        }
        ((SupportSQLiteStatement) stmt).bindLong(15, value.getBookmark());
      }
    };
    this.__deletionAdapterOfLiveStream = new EntityDeletionOrUpdateAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        // Only num is matched. If the LiveStream passed in has a null num, the comparison with
        // NULL is never true, so no row is deleted and no error is raised.
        return "DELETE FROM `LiveStream` WHERE `num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStream value) {
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(1);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(1, value.getNum());
        }
      }
    };
    this.__updateAdapterOfLiveStream = new EntityDeletionOrUpdateAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        // There are sixteen placeholders: the fifteen SET values in the same order as the insert,
        // then num again for the WHERE clause. Because num is both set and matched, the update
        // writes back the same num it searched for. OR REPLACE means that if the new values clash
        // with another row on a uniqueness constraint, that other row is removed so this update
        // can proceed.
        return "UPDATE OR REPLACE `LiveStream` SET `num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`categoryId` = ?,`categoryIds` = ?,`thumbnail` = ?,`bookmark` = ? WHERE `num` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStream value) {
        // Indices 1 to 15 repeat the insert adapter's binding one for one. The two must be kept in
        // step, or an update would store values under the wrong columns.
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(1);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(1, value.getNum());
        }
        if (value.getName() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(2);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(2, value.getName());
        }
        if (value.getStreamType() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(3);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(3, value.getStreamType());
        }
        if (value.getStreamId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(4);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(4, value.getStreamId());
        }
        if (value.getStreamIcon() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(5);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(5, value.getStreamIcon());
        }
        if (value.getEpgChannelId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(6);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(6, value.getEpgChannelId());
        }
        if (value.getAdded() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(7);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(7, value.getAdded());
        }
        if (value.getCustomSid() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(8);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(8, value.getCustomSid());
        }
        if (value.getTvArchive() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(9);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(9, value.getTvArchive());
        }
        if (value.getDirectSource() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(10);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(10, value.getDirectSource());
        }
        if (value.getTvArchiveDuration() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(11);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(11, value.getTvArchiveDuration());
        }
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(12);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(12, value.getCategoryId());
        }
        // Uses the same converter call as the insert path, so a row written by either statement
        // stores categoryIds in the same text form.
        final String _tmp = __listIntegerConverter.listToString(value.getCategoryIds());
        if (_tmp == null) {
          ((SupportSQLiteStatement) stmt).bindNull(13);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(13, _tmp);
        }
        if (value.getThumbnail() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(14);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(14, value.getThumbnail());
        }
        ((SupportSQLiteStatement) stmt).bindLong(15, value.getBookmark());
        // Parameter 16 is the WHERE `num` = ? key
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(16);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(16, value.getNum());
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // bookmark is placeholder 1 and streamId is placeholder 2. That is why update(int, int)
        // binds its arguments in the reverse of its parameter order. No entity key is involved, so
        // every row carrying that streamId is changed.
        final String _query = "UPDATE LiveStream SET bookmark = ? WHERE streamId = ?";
        return _query;
      }
    };
  }

  // Removes the row whose num equals favorite's num, in its own transaction.
  @Override
  public void delete(final LiveStream favorite) {
    // Throws before any transaction is opened if a suspending transaction is active on the
    // database, so this blocking call cannot interleave with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds num and runs the DELETE. Its affected-row count is dropped, so the caller
      // cannot tell deleting a missing row from deleting an existing one.
      __deletionAdapterOfLiveStream.handle(favorite);
      // The transaction is marked successful only after handle returns. An exception from the
      // DELETE leaves the mark unset, and endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal path and the exception path. Skipping it would leave the
      // transaction open on this connection and hold the database's write lock.
      __db.endTransaction();
    }
  }

  // Writes one LiveStream, replacing any existing row it collides with, and returns nothing about
  // the outcome.
  @Override
  public void insert(final LiveStream favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds all fifteen fields through the adapter and executes the statement. The
      // generated row id it gets back is not returned to the caller.
      __insertionAdapterOfLiveStream.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns one page of the whole table with no filtering, grouping or ordering.
  @Override
  public List<LiveStream> queryAll(int limit, int offset) {
    // Example: limit 20 and offset 40 skip forty rows and return up to the next twenty. SQLite
    // treats a negative limit as no upper bound. There is no ORDER BY, so page boundaries follow
    // the order in which SQLite scans the table.
    final String _sql = "SELECT * FROM LiveStream LIMIT ? OFFSET ?";
    // The 2 is the number of placeholders in the SQL. The query object comes from Room's pool
    // sized for that count, and it has to be released in finally so it can go back into the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs until the cursor is
    // returned.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result, so a table that lacks an expected column fails
      // here, before any row is mapped.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // getCount sizes the list to the number of rows returned, so the list does not grow while it
      // is filled. An empty result gives an empty list, not null.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        // Integer columns are checked with isNull first, because getInt on a NULL column returns
        // 0. Without the check, a missing num could not be told apart from a real 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        // String columns need no null check, because getString returns null for a NULL column and
        // the setter receives that null unchanged.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        // stringToList rebuilds the list from the stored text. For a NULL column it receives null,
        // and whatever it returns for that case decides whether categoryIds ends up null or empty.
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        // bookmark is read as a primitive with no isNull check, so a NULL bookmark would come back
        // as 0.
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both steps run even if mapping
      // throws, so a failed read leaks neither the cursor nor the query object.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of rows deduplicated by streamId and sorted by num.
  @Override
  public List<LiveStream> queryDeduplicateItems(int limit, int offset) {
    // GROUP BY streamId keeps one row per distinct streamId, with the other columns taken from one
    // of that group's rows, and all NULL streamIds fall into a single group. ORDER BY num then
    // sorts these rows before LIMIT and OFFSET apply. Example: rows (num 1, streamId 5), (num 2,
    // streamId 5) and (num 3, streamId 7) give two results, one for streamId 5 and one for
    // streamId 7.
    final String _sql = "SELECT * FROM LiveStream GROUP BY streamId ORDER BY num LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Paging is applied after grouping, so offset counts distinct streamIds rather than raw rows.
    // An offset of 10 skips the first ten groups in num order.
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // One LiveStream is built per group. Because duplicates are merged, a page can hold fewer
      // items than the table has rows.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        // streamId is read back as an Integer, so the single NULL group produced by GROUP BY shows
        // up as a null streamId rather than as 0.
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      // The list follows the ORDER BY num of the SQL, so callers can page forward by adding the
      // limit to the offset.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like queryDeduplicateItems, but only over rows whose bookmark equals bookMark.
  @Override
  public List<LiveStream> queryDeduplicateItemsByBookMark(int bookMark, int limit, int offset) {
    // The bookmark filter runs before grouping, so only matching rows compete inside each streamId
    // group. A streamId that has rows with bookmark 0 and rows with bookmark 1 appears in the
    // results for either value.
    final String _sql = "SELECT * FROM LiveStream where bookmark == ? GROUP BY streamId ORDER BY num LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The placeholders are bound in the order they appear in the SQL text: bookMark at 1, limit at
    // 2 and offset at 3. Swapping any two would filter on the page size or page by the bookmark
    // value without any error.
    _statement.bindLong(1, bookMark);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Rows come back already grouped and sorted, and the loop keeps that order as it maps them.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        // Every row here passed bookmark == ?, so this reads back the requested bookMark for each
        // item.
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Paged, case-insensitive substring search on name, deduplicated by streamId and sorted by num.
  @Override
  public List<LiveStream> queryDeduplicateItemsByName(String name, int limit, int offset) {
    // name is wrapped in % on both sides, so it can match anywhere in the stored name. Example:
    // news matches World News HD. SQLite's LIKE ignores ASCII letter case by default. Percent
    // signs and underscores in the argument are not escaped and act as wildcards. Filtering
    // happens before GROUP BY, so each streamId is represented by one of its matching rows.
    final String _sql = "SELECT * FROM LiveStream where name like '%' || ? || '%' COLLATE NOCASE GROUP BY streamId ORDER BY num LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null name is still bound, as NULL. Concatenating NULL yields NULL and LIKE NULL matches
    // nothing, so the method returns an empty list rather than throwing.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // name takes placeholder 1, so limit and offset move to positions 2 and 3.
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // An empty search string gives the pattern %%, which matches every non-null name, so the
      // method then pages through all named streams.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        // Stored strings are returned exactly as written. Only the LIKE comparison ignores case,
        // so the name in the result keeps its stored capitals.
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single row by num and returns null when there is none.
  @Override
  public LiveStream queryItem(String num) {
    // The argument is a String and is bound as text, while the insert path binds num as a number.
    // With moveToFirst used below, only the first matching row is mapped.
    final String _sql = "SELECT * FROM LiveStream where num == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null num makes the comparison with NULL false for every row, so the method returns null
    // without reading anything.
    if (num == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, num);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final LiveStream _result;
      // moveToFirst returns false on an empty result. Apart from exceptions, that is the only way
      // this method returns null.
      if (_cursor.moveToFirst()) {
        _result = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _result.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _result.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _result.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _result.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _result.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _result.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _result.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _result.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _result.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _result.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _result.setBookmark(_tmpBookmark);
      } else {
        // No row matched. Callers must handle null here, unlike the list methods, which return an
        // empty list.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Paged list of rows with the given bookmark, with no deduplication.
  @Override
  public List<LiveStream> queryItemsByBookMark(int bookMark, int limit, int offset) {
    // A plain filter with no GROUP BY and no ORDER BY. Every row with the bookmark is a candidate,
    // rows sharing a streamId included, and pages follow SQLite's scan order.
    final String _sql = "SELECT * FROM LiveStream where bookmark == ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // bookMark is bound before the page values because its placeholder comes first in the SQL.
    _statement.bindLong(1, bookMark);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Unlike the deduplicating reads, the number of items here equals the number of matching
      // rows in the page, up to limit.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Paged list of rows whose categoryId equals the argument exactly.
  @Override
  public List<LiveStream> queryItemsByCategoryId(String categoryId, int limit, int offset) {
    // Only the single categoryId column is compared. The categoryIds column holds converter text
    // and is not searched, so a stream is found here only through the value in its categoryId.
    final String _sql = "SELECT * FROM LiveStream where categoryId == ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // With a null categoryId the comparison with NULL is never true, so even rows whose categoryId
    // is NULL are not returned, and the list is empty.
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // The result keeps SQLite's scan order, since the SQL has no ORDER BY.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Paged, case-insensitive substring search on name without deduplication.
  @Override
  public List<LiveStream> queryItemsByName(String name, int limit, int offset) {
    // Same pattern as queryDeduplicateItemsByName, but with no GROUP BY. A channel stored under
    // several nums with the same streamId can appear once per row.
    final String _sql = "SELECT * FROM LiveStream where name like '%' || ? || '%' COLLATE NOCASE LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // A null name binds NULL, which turns the whole pattern into NULL and returns an empty list.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Each row matching the substring becomes one item, in scan order.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets bookmark on every row with the given streamId and returns how many rows changed.
  @Override
  public int update(int streamId, int bookmark) {
    // The check runs before the shared statement is acquired, so a rejected call never holds that
    // statement.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller already
    // holds it. Either way it is returned through release in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Index 1 gets bookmark because SET bookmark = ? comes first in the SQL, even though bookmark
    // is the second parameter of this method.
    int _argIndex = 1;
    ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, bookmark);
    _argIndex = 2;
    ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, streamId);
    // Binding happens before the transaction opens, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      // Runs on the wrapped platform statement
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Example: three rows sharing streamId 9 all get the new bookmark and the method returns 3.
      // A streamId with no rows returns 0.
      return _result;
    } finally {
      // The transaction ends before the statement is released. release also runs if
      // executeUpdateDelete throws, so the shared statement is free for the next caller on either
      // path.
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Deletes a batch of rows, matched by num, as one unit.
  @SuppressWarnings("unchecked") @Override
  public void delete(final List<LiveStream> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element inside this single transaction. If any
      // element throws, nothing from the batch is committed. The summed count it returns is
      // dropped.
      __deletionAdapterOfLiveStream.handleMultiple(list);
      // An empty list runs no statement, and the empty transaction still commits.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a batch of rows as one unit, replacing any rows they collide with.
  @SuppressWarnings("unchecked") @Override
  public void insert(final List<LiveStream> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on the same statement. With OR REPLACE, two
      // elements of one list that share a key leave the later element's values in the table.
      __insertionAdapterOfLiveStream.insert(list);
      // Success is marked only after the whole list is written, so a failure partway through rolls
      // back the rows already inserted in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites a batch of rows, matched by num, and returns the total number of rows changed.
  @SuppressWarnings("unchecked") @Override
  public int update(final List<LiveStream> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the affected-row count of each element. Example: three items of
      // which one has no matching num return 2.
      final int _result = __updateAdapterOfLiveStream.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one row matched by num and returns how many rows changed.
  @Override
  public int update(final LiveStream item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the number of rows whose num matched: 0 when none does, including when the
      // item's num is null. A 0 is still committed.
      final int _result = __updateAdapterOfLiveStream.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the whole table with no filter and no paging.
  @Override
  public List<LiveStream> queryAll() {
    // No placeholders and no ORDER BY. Every row is materialized at once, so memory use grows with
    // the table size.
    final String _sql = "SELECT * FROM LiveStream";
    // The 0 means no arguments are bound. The query object still comes from the pool and must be
    // released like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // An empty table yields an empty list of capacity zero.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged form of the deduplicated read: one row per streamId, sorted by num.
  @Override
  public List<LiveStream> queryDeduplicateItems() {
    // Same grouping as the paged version, so a streamId that appears in several rows yields a
    // single item, with the NULL streamIds sharing one item.
    final String _sql = "SELECT * FROM LiveStream GROUP BY streamId ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // The list size equals the number of distinct streamIds, counting NULL as one.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged deduplicated read limited to one bookmark value.
  @Override
  public List<LiveStream> queryDeduplicateItemsByBookMark(int bookMark) {
    // The WHERE clause filters before GROUP BY, so the row chosen for each streamId always carries
    // the requested bookmark.
    final String _sql = "SELECT * FROM LiveStream where bookmark == ? GROUP BY streamId ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder is the bookmark. With no LIMIT, every matching group is returned.
    _statement.bindLong(1, bookMark);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Rows arrive sorted by num, and the loop keeps that order.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged list of every row with the given bookmark, duplicates by streamId included.
  @Override
  public List<LiveStream> queryItemsByBookMark(int bookMark) {
    // No grouping and no ordering: this returns exactly the rows that update(int, int) or the
    // entity writes left with this bookmark.
    final String _sql = "SELECT * FROM LiveStream where bookmark == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bookMark);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Each matching row yields one LiveStream whose bookmark equals the argument.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged, case-insensitive substring search on name, deduplicated by streamId and sorted by
  // num.
  @Override
  public List<LiveStream> queryDeduplicateItemsByName(String name) {
    // Filtering happens before grouping, so each streamId is represented by one of its rows whose
    // name matches. Unescaped % and _ in name act as wildcards.
    final String _sql = "SELECT * FROM LiveStream where name like '%' || ? || '%' COLLATE NOCASE GROUP BY streamId ORDER BY num";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name yields a NULL pattern, which matches no row, so the result is empty.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // The list holds one item per matching streamId, in num order.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged list of rows whose categoryId equals the argument exactly.
  @Override
  public List<LiveStream> queryItemsByCategoryId(String categoryId) {
    // Compares only the categoryId column and never looks inside the categoryIds text.
    final String _sql = "SELECT * FROM LiveStream where categoryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument returns an empty list, even when some rows store a NULL categoryId.
    if (categoryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // The result keeps SQLite's scan order, since the SQL has no ORDER BY.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged, case-insensitive substring search on name, returning every matching row.
  @Override
  public List<LiveStream> queryItemsByName(String name) {
    // The same pattern as the paged form, without LIMIT or GROUP BY. Example: hd matches both
    // Sport HD and HD Movies, including two rows with the same streamId.
    final String _sql = "SELECT * FROM LiveStream where name like '%' || ? || '%' COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null name binds NULL and produces an empty list instead of an error.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Each matching row becomes one item, in scan order.
      final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveStream _item;
        _item = new LiveStream();
        final Integer _tmpNum;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        _item.setStreamId(_tmpStreamId);
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpEpgChannelId;
        _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        _item.setEpgChannelId(_tmpEpgChannelId);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        _item.setCustomSid(_tmpCustomSid);
        final Integer _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getInt(_cursorIndexOfTvArchive);
        }
        _item.setTvArchive(_tmpTvArchive);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        _item.setDirectSource(_tmpDirectSource);
        final Integer _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getInt(_cursorIndexOfTvArchiveDuration);
        }
        _item.setTvArchiveDuration(_tmpTvArchiveDuration);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final List<Integer> _tmpCategoryIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
        _item.setCategoryIds(_tmpCategoryIds);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not mapping succeeded, the
      // same cleanup as in every other read.
      _cursor.close();
      _statement.release();
    }
  }
}
