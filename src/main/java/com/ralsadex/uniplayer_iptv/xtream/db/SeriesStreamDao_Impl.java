/*
 * Stores and loads SeriesStream objects in the SeriesStream table through the RoomDatabase passed
 * to the constructor. Writes use three adapters (insert-or-replace, delete by num, full-row update
 * by num) plus one shared statement that sets bookmark on every row of a seriesId. Each write runs
 * in its own transaction, which commits only if the adapter call returns normally. Reads bind
 * their arguments by 1-based position, walk the cursor and rebuild each object field by field,
 * turning the two list columns back into lists through the converter fields. Every read, and the
 * shared bookmark update, releases its statement in a finally block, so pooled objects are
 * returned even when an exception escapes.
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

import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so calling insert, handle and
 * handleMultiple on them produces unchecked warnings; this annotation silences those warnings for
 * the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesStreamDao_Impl implements SeriesStreamDao {
  // The one database handle that every adapter, the shared statement and every query in this class
  // run against. All transactions begin and end on this object.
  private final RoomDatabase __db;

  // Insert-or-replace adapter for whole rows. Both insert overloads use it, and its bind method
  // defines the column positions that the update adapter must mirror.
  private final EntityInsertionAdapter __insertionAdapterOfSeriesStream;

  // Adapter that deletes a row by its num value. Both delete overloads share it, so a single
  // compiled DELETE serves single and bulk calls alike.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSeriesStream;

  // Adapter that rewrites every column of the row whose num matches the object's num. Both
  // entity-based update overloads use it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSeriesStream;

  // Reusable statement for the bookmark-by-seriesId update. It is acquired and released around
  // each call, so it is never held between calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Converter for the backdropPath column. Writes call listToString and reads call stringToList on
  // this same instance, so stored and loaded values go through one matching pair of conversions.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Converter for the categoryIds column, used the same way: listToString when binding and
  // stringToList when reading.
  private final ListIntegerConverter __listIntegerConverter = new ListIntegerConverter();

  // Only creates the adapter objects and records their SQL and binding logic; no statement runs
  // against the database here, so building this object does not touch the table.
  public SeriesStreamDao_Impl(RoomDatabase __db) {
    // Stores the handle before the adapters are built, because each adapter is constructed against
    // the same database reference.
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the per-entity binding; the adapter's
    // insert methods run that statement once per object.
    this.__insertionAdapterOfSeriesStream = new EntityInsertionAdapter<SeriesStream>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint is deleted and the new row is
        // inserted in its place, so inserting an object whose key already exists overwrites all 21
        // columns instead of failing. The order of the column list fixes positions 1 to 21, and
        // bind must follow it exactly.
        return "INSERT OR REPLACE INTO `SeriesStream` (`num`,`name`,`title`,`year`,`streamType`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5Based`,`backdropPath`,`youtubeTrailer`,`episodeRunTime`,`categoryId`,`categoryIds`,`bookmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per object before each execution. Each nullable field is checked first and
      // bound as SQL NULL when absent, because the typed bind calls take a value, not a null.
      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesStream value) {
        // num is a boxed Integer, so it may be null; the unboxed int is widened to long for
        // bindLong. Position 1 matches the first column in the INSERT list.
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(1);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(1, value.getNum());
        }
        // Text fields from name through rating all follow the same rule: a null getter result
        // stores SQL NULL, and any other value is bound as a string at its fixed position.
        if (value.getName() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(2);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(3);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(3, value.getTitle());
        }
        // year is stored as text, not as a number, so any string the object holds is written as-is
        // into column 4.
        if (value.getYear() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(4);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(4, value.getYear());
        }
        if (value.getStreamType() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(5);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(5, value.getStreamType());
        }
        // seriesId is numeric like num and uses the same null check. It is the column the bookmark
        // statement filters on and the one the deduplicating queries group by.
        if (value.getSeriesId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(6);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(6, value.getSeriesId());
        }
        if (value.getCover() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(7);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(7, value.getCover());
        }
        if (value.getPlot() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(8);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(8, value.getPlot());
        }
        if (value.getCast() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(9);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(9, value.getCast());
        }
        if (value.getDirector() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(10);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(10, value.getDirector());
        }
        if (value.getGenre() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(11);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(11, value.getGenre());
        }
        // releaseDate and lastModified are written as plain strings; nothing here parses or checks
        // their format.
        if (value.getReleaseDate() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(12);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(12, value.getReleaseDate());
        }
        if (value.getLastModified() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(13);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(13, value.getLastModified());
        }
        // After rating, the next statement binds rating5Based at position 15 with bindDouble and
        // no null branch, so column 15 always receives a number.
        if (value.getRating() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(14);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(14, value.getRating());
        }
        ((SupportSQLiteStatement) stmt).bindDouble(15, value.getRating5Based());
        // The list is flattened to one string before binding, since a column holds a single value.
        // If the converter returns null, column 16 is stored as SQL NULL; otherwise the converted
        // string is stored.
        final String _tmp = __listStringConverter.listToString(value.getBackdropPath());
        if (_tmp == null) {
          ((SupportSQLiteStatement) stmt).bindNull(16);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(16, _tmp);
        }
        // youtubeTrailer, episodeRunTime and categoryId are plain text columns that use the same
        // null-or-string rule as the earlier text fields.
        if (value.getYoutubeTrailer() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(17);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(17, value.getYoutubeTrailer());
        }
        if (value.getEpisodeRunTime() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(18);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(18, value.getEpisodeRunTime());
        }
        // categoryId is a single text value, which is separate from the categoryIds list bound
        // next; the category queries in this class filter only on this column.
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(19);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(19, value.getCategoryId());
        }
        // The integer list is flattened by its own converter into column 20. After that, bookmark
        // is bound at 21 as a long with no null branch, which fills the last placeholder of the
        // INSERT.
        final String _tmp_1 = __listIntegerConverter.listToString(value.getCategoryIds());
        if (_tmp_1 == null) {
          ((SupportSQLiteStatement) stmt).bindNull(20);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(20, _tmp_1);
        }
        ((SupportSQLiteStatement) stmt).bindLong(21, value.getBookmark());
      }
    };
    // The delete adapter binds only the key. Every other field of the passed object is ignored, so
    // a stale copy still deletes the right row if its num is current.
    this.__deletionAdapterOfSeriesStream = new EntityDeletionOrUpdateAdapter<SeriesStream>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by num alone. If num is null, the adapter binds SQL NULL, and `num =
        // NULL` is never true in SQL, so no row is removed and the reported count is 0.
        return "DELETE FROM `SeriesStream` WHERE `num` = ?";
      }

      // One placeholder, so only position 1 is bound. The null branch mirrors the insert adapter's
      // handling of num.
      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesStream value) {
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(1);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(1, value.getNum());
        }
      }
    };
    // Full-row update adapter. It writes all 21 columns from the object and locates the target row
    // by num through a 22nd placeholder.
    this.__updateAdapterOfSeriesStream = new EntityDeletionOrUpdateAdapter<SeriesStream>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE on UPDATE means that if the new values would break a uniqueness constraint
        // held by a different row, SQLite removes that other row instead of aborting. Positions 1
        // to 21 are the SET values in insert order, and position 22 is the WHERE key.
        return "UPDATE OR REPLACE `SeriesStream` SET `num` = ?,`name` = ?,`title` = ?,`year` = ?,`streamType` = ?,`seriesId` = ?,`cover` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`lastModified` = ?,`rating` = ?,`rating5Based` = ?,`backdropPath` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ?,`categoryId` = ?,`categoryIds` = ?,`bookmark` = ? WHERE `num` = ?";
      }

      // Positions 1 to 21 are bound exactly as in the insert adapter's bind. A column added to or
      // reordered in one method must change in both, or values would land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesStream value) {
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(1);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(1, value.getNum());
        }
        // Same null-or-string pattern as insertion for every text field. A null field clears the
        // stored value to NULL rather than keeping the old one.
        if (value.getName() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(2);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(2, value.getName());
        }
        if (value.getTitle() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(3);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(3, value.getTitle());
        }
        if (value.getYear() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(4);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(4, value.getYear());
        }
        if (value.getStreamType() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(5);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(5, value.getStreamType());
        }
        // seriesId is rewritten along with everything else. Changing it in the object moves the
        // row to a different seriesId group for the bookmark and deduplicating queries.
        if (value.getSeriesId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(6);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(6, value.getSeriesId());
        }
        if (value.getCover() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(7);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(7, value.getCover());
        }
        if (value.getPlot() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(8);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(8, value.getPlot());
        }
        if (value.getCast() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(9);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(9, value.getCast());
        }
        if (value.getDirector() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(10);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(10, value.getDirector());
        }
        if (value.getGenre() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(11);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(11, value.getGenre());
        }
        if (value.getReleaseDate() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(12);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(12, value.getReleaseDate());
        }
        if (value.getLastModified() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(13);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(13, value.getLastModified());
        }
        // rating is bound as text. The following statement binds rating5Based as a double at 15
        // without a null branch, exactly as on insert.
        if (value.getRating() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(14);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(14, value.getRating());
        }
        ((SupportSQLiteStatement) stmt).bindDouble(15, value.getRating5Based());
        // backdropPath goes through the same converter as on insert, so an updated row stores the
        // same string form a fresh insert would.
        final String _tmp = __listStringConverter.listToString(value.getBackdropPath());
        if (_tmp == null) {
          ((SupportSQLiteStatement) stmt).bindNull(16);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(16, _tmp);
        }
        if (value.getYoutubeTrailer() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(17);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(17, value.getYoutubeTrailer());
        }
        if (value.getEpisodeRunTime() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(18);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(18, value.getEpisodeRunTime());
        }
        if (value.getCategoryId() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(19);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(19, value.getCategoryId());
        }
        // categoryIds is converted for column 20, then bookmark is bound at 21 with no null
        // branch. That completes the SET part before the WHERE key is bound.
        final String _tmp_1 = __listIntegerConverter.listToString(value.getCategoryIds());
        if (_tmp_1 == null) {
          ((SupportSQLiteStatement) stmt).bindNull(20);
        } else {
          ((SupportSQLiteStatement) stmt).bindString(20, _tmp_1);
        }
        ((SupportSQLiteStatement) stmt).bindLong(21, value.getBookmark());
        // The 22nd placeholder is the WHERE key, taken from the same num field as the SET value at
        // position 1. Example: an object with num 7 runs SET num = 7 ... WHERE num = 7, so the row
        // is found by its current key and the key itself is written back unchanged.
        if (value.getNum() == null) {
          ((SupportSQLiteStatement) stmt).bindNull(22);
        } else {
          ((SupportSQLiteStatement) stmt).bindLong(22, value.getNum());
        }
      }
    };
    // A single compiled statement reused across calls instead of being prepared each time. Callers
    // must acquire it, bind, execute and release it, in that order.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new bookmark and placeholder 2 is the seriesId filter. Every row
        // that shares the seriesId is changed, not just one row.
        final String _query = "UPDATE SeriesStream SET bookmark = ? WHERE seriesId = ?";
        return _query;
      }
    };
  }

  // Deletes one object's row inside its own transaction. handle binds the object's num and runs
  // the DELETE once.
  @Override
  public void delete(final SeriesStream stream) {
    // Fails fast if the calling thread is inside a coroutine-based Room transaction, where a
    // blocking call like this one must not run.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the adapter call so the delete either commits in full or is rolled
    // back when handle throws.
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeriesStream.handle(stream);
      // Marking success is what makes endTransaction commit. If handle throws, this line is
      // skipped and the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed and the connection is
      // not left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Deletes many rows in one transaction. handleMultiple binds and runs the DELETE once per
  // element, so either all deletions persist or, after a failure, none do. An empty list runs
  // nothing and commits an empty transaction.
  @Override
  public void delete(final List<SeriesStream> stream) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched only by its num. Elements with a null num or a num not in the
      // table add nothing and do not raise an error.
      __deletionAdapterOfSeriesStream.handleMultiple(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one row. The row id the adapter could report is not returned to the
  // caller.
  @Override
  public void insert(final SeriesStream stream) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE for this object with the binding defined in the constructor.
      __insertionAdapterOfSeriesStream.insert(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Bulk insert inside one transaction. The same compiled statement is rebound for each element,
  // and a failure on any element rolls back the elements already written in this call.
  @Override
  public void insert(final List<SeriesStream> stream) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload of insert iterates the list, binding and executing once per object. A
      // duplicate key inside the list ends with the later element's values, because each execution
      // replaces the row before it.
      __insertionAdapterOfSeriesStream.insert(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets bookmark on all rows with the given seriesId and returns how many rows changed. Example:
  // update(42, 1) runs UPDATE SeriesStream SET bookmark = 1 WHERE seriesId = 42; if three rows
  // have seriesId 42, the result is 3, and if none do, 0.
  @Override
  public int update(final int seriesId, final int bookmark) {
    // Checked before acquiring the statement, so a call from the wrong context fails before taking
    // the shared statement.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Each acquire here is matched by the release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Position 1 is the SET bookmark value, so the second method parameter is bound first;
    // swapping the two bind calls would write the seriesId into bookmark.
    int _argIndex = 1;
    ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, bookmark);
    // Position 2 is the WHERE seriesId filter, which matches the order of the placeholders in the
    // shared SQL.
    _argIndex = 2;
    ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, seriesId);
    // Binding only fills the prepared statement, so the transaction starts just before the
    // statement actually touches the table.
    __db.beginTransaction();
    try {
      // runs the bound UPDATE on the underlying platform statement
      final int _result = _stmt.executeUpdateDelete();
      // Marks the work as committed before returning. The finally block still ends the transaction
      // before the count reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction first, committing or rolling back, while the statement is still held
      // by this call.
      __db.endTransaction();
      // Returns the statement for reuse even after a failure. Without this release, the next
      // acquire could not reuse the shared statement.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Rewrites the whole row whose num equals the object's num and returns the number of rows
  // changed: 1 when that num exists, 0 when it does not or when num is null.
  @Override
  public int update(final SeriesStream stream) {
    // Starts at 0 so that a call that matches nothing returns 0 rather than an undefined count.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 22 positions from the object and reports the rows affected by the UPDATE.
      _total +=__updateAdapterOfSeriesStream.handle(stream);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates many objects in one transaction and returns the summed count. Example: three objects
  // where only two nums exist in the table give 2, and an empty list gives 0.
  @Override
  public int update(final List<SeriesStream> stream) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element and adds up each execution's affected-row
      // count.
      _total +=__updateAdapterOfSeriesStream.handleMultiple(stream);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every row of the table into memory at once. Results are not paged, so very large tables
  // give correspondingly large lists.
  @Override
  public List<SeriesStream> queryAll() {
    // There is no WHERE clause and no ORDER BY, so the list follows whatever order SQLite returns
    // the rows in.
    final String _sql = "SELECT * FROM SeriesStream";
    // Takes a query object from Room's pool, sized for zero arguments. It must be handed back by
    // the release call in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread. The null argument means no cancellation
    // signal is passed.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Each column index is resolved once by name before the loop, instead of once per row.
      // getColumnIndexOrThrow throws if a name is missing, so a table lacking any expected column
      // fails here, before any object is built.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Presizes the list to the cursor's row count so adding items does not trigger regrowth.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. With an empty
      // table the loop never runs and an empty list, not null, is returned.
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // num is checked for NULL before reading, so a NULL column stays null in the Integer field
        // instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        // getString gives null for a NULL column, so text fields need no separate isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        // seriesId gets the same isNull guard as num, which keeps a NULL column as a null Integer.
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        // rating5Based is read with getDouble and no isNull check, matching the write side, which
        // always binds a number.
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // Reverses the flattening done when binding: the stored string (or null) from column
        // backdropPath is turned back into a list by the same converter instance.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        // categoryIds is rebuilt from its stored string by the integer-list converter, which is
        // the same one used on write.
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        // bookmark is read as an int without a null check, just as it is always bound as a number
        // on write.
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query object, so the pooled statement is only
      // reused once nothing still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row per distinct seriesId across the whole table, sorted by num.
  @Override
  public List<SeriesStream> queryDeduplicateItems() {
    // With SELECT * and GROUP BY, SQLite takes the non-grouped columns from one row in each group,
    // and which row is not specified. All rows with NULL seriesId form a single group. Example:
    // rows (num 3, seriesId 10), (num 5, seriesId 10) and (num 4, seriesId 11) give two results,
    // one for 10 and one for 11.
    final String _sql = "SELECT * FROM SeriesStream GROUP BY seriesId ORDER BY num";
    // The query has no placeholders, so the pooled object is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column lookups match queryAll's because SELECT * still returns all 21 columns after
      // grouping.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Sized to the number of groups, which can be far smaller than the table's row count.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // The num read here comes from whichever row SQLite chose for the group, and the ORDER BY
        // sorts by that same value.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        // seriesId is the grouping key, so each value, null included, appears at most once in this
        // list.
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // List columns are converted per row in the same way as in every other read path, so
        // grouping does not change their stored form.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled statement, in the same cleanup order as the other readers.
      _cursor.close();
      _statement.release();
    }
  }

  // Paged form of the deduplicating query. Pages count seriesId groups, not raw rows.
  @Override
  public List<SeriesStream> queryDeduplicateItems(final int limit, final int offset) {
    // LIMIT and OFFSET apply after grouping and sorting. Example: limit 20 and offset 40 return
    // groups 41 to 60 in num order; in SQLite a negative limit means no upper bound.
    final String _sql = "SELECT * FROM SeriesStream GROUP BY seriesId ORDER BY num LIMIT ? OFFSET ?";
    // Two placeholders, limit and offset, so the pooled object is acquired with room for 2
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is LIMIT; the ints are widened to long for binding.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // Position 2 is OFFSET. An offset past the last group yields an empty list.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The bound arguments travel with the statement object into the query call.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // At most limit entries, and fewer on the last page.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // Nullable numeric columns are read through an isNull check here as in the unpaged
        // variant.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // Each item's backdropPath is rebuilt from the stored string through the shared converter.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order: close the cursor, then return the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up at most one object by num and returns null when no row matches.
  @Override
  public SeriesStream queryItem(final String num) {
    // The num argument is bound as text, while num is written as an integer on insert; how the two
    // compare follows SQLite's type affinity for that column.
    final String _sql = "SELECT * FROM SeriesStream where num == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since `num == NULL` is never true, the method then returns
    // null.
    if (num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, num);
    }
    __db.assertNotSuspendingTransaction();
    // Reads with the single bound argument, on the calling thread, with no cancellation signal.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Declared final and assigned in exactly one branch, so the method returns either a filled
      // object or null.
      final SeriesStream _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows matched, only the first would be read.
      if(_cursor.moveToFirst()) {
        _result = new SeriesStream();
        final Integer _tmpNum;
        // The same NULL-preserving read for num as in the list readers.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _result.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        // seriesId is also read with the NULL-preserving check.
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _result.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _result.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _result.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _result.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _result.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _result.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _result.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _result.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // The single result gets its backdropPath through the same converter as the list readers.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _result.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _result.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _result.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _result.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _result.setBookmark(_tmpBookmark);
      } else {
        // A missing row gives null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row was found or not, so the cursor and pooled statement are freed on both
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of rows whose categoryId equals the argument. Rows are not deduplicated by
  // seriesId.
  @Override
  public List<SeriesStream> queryItemsByCategoryId(final String categoryId, final int limit,
      final int offset) {
    // Filters on the single categoryId column, not on the categoryIds list. With no ORDER BY, the
    // rows a page holds depend on the order SQLite returns them in.
    final String _sql = "SELECT * FROM SeriesStream where categoryId == ? LIMIT ? OFFSET ?";
    // Three placeholders: categoryId, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null categoryId binds SQL NULL, which no equality test matches, so the page comes back
    // empty.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Position 2 is LIMIT. Example: limit 50 and offset 100 skip the first 100 matching rows and
    // return up to 50.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Position 3 is OFFSET, bound last to match its place in the SQL.
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Capacity comes from the rows this page actually returned.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // num keeps null through the isNull check.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // backdropPath is converted back to a list per row.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query, in that order.
      _cursor.close();
      _statement.release();
    }
  }

  // Paged read over the whole table with no filter and no grouping.
  @Override
  public List<SeriesStream> queryAll(final int limit, final int offset) {
    // Without ORDER BY, SQL makes no promise about row order, so a row's page depends on the order
    // SQLite returns rows in.
    final String _sql = "SELECT * FROM SeriesStream LIMIT ? OFFSET ?";
    // Two placeholders, for LIMIT and OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is the page size; position 2, bound next, is the number of rows to skip.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // The list holds at most limit items, and fewer on the final page.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // The usual null-preserving read for num.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // Restores the list field from its stored string.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose categoryId equals the argument, without paging or grouping.
  @Override
  public List<SeriesStream> queryItemsByCategoryId(final String categoryId) {
    // Matches the single categoryId text column; the categoryIds list is not consulted here.
    final String _sql = "SELECT * FROM SeriesStream where categoryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL and gives an empty list, because NULL never compares equal.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Sized from the number of matching rows.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // num is read with the NULL-preserving check.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // Converts the stored backdropPath string back into a list.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs after the list is built or when an exception escapes the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Paged, deduplicated rows filtered by bookmark value, one per seriesId.
  @Override
  public List<SeriesStream> queryDeduplicateItemsByBookMark(final int bookmark,
      final int limit, final int offset) {
    // WHERE runs before GROUP BY, so only rows with the given bookmark take part in grouping.
    // Example: if seriesId 10 has one row with bookmark 1 and one with bookmark 0, a call with
    // bookmark 1 can only return the first of them for that group.
    final String _sql = "SELECT * FROM SeriesStream where bookmark == ? GROUP BY seriesId ORDER BY num LIMIT ? OFFSET ?";
    // Three placeholders: bookmark, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Position 1 is the bookmark filter, compared as an integer.
    _statement.bindLong(_argIndex, bookmark);
    _argIndex = 2;
    // LIMIT and OFFSET count groups after filtering and sorting by num.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Sized to the number of groups on this page.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // Same NULL-preserving read for num.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // Every object gets its backdropPath list rebuilt by the shared converter.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Unpaged form of the bookmark-filtered deduplicating query, returning every group that matches.
  @Override
  public List<SeriesStream> queryDeduplicateItemsByBookMark(final int bookmark) {
    // The filter is applied first, then one row per seriesId is kept, then the groups are sorted
    // by num.
    final String _sql = "SELECT * FROM SeriesStream where bookmark == ? GROUP BY seriesId ORDER BY num";
    // One placeholder, the bookmark value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long from the int argument. Rows are kept only if their bookmark equals it
    // exactly.
    _statement.bindLong(_argIndex, bookmark);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Sized to the number of seriesId groups among matching rows.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // num keeps null through the isNull check.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // backdropPath goes back into list form.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and pooled query, in that order.
      _cursor.close();
      _statement.release();
    }
  }

  // Paged rows filtered by bookmark, without grouping, so several rows of the same seriesId can
  // appear.
  @Override
  public List<SeriesStream> queryItemsByBookMark(final int bookmark, final int limit,
      final int offset) {
    // There is no ORDER BY, so which matching rows land on which page depends on the order SQLite
    // returns them in.
    final String _sql = "SELECT * FROM SeriesStream where bookmark == ? LIMIT ? OFFSET ?";
    // Three placeholders: bookmark, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Position 1 is the bookmark value to match.
    _statement.bindLong(_argIndex, bookmark);
    _argIndex = 2;
    // Position 2 is LIMIT and position 3 is OFFSET. Example: limit 10 and offset 0 return up to
    // the first 10 matching rows.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // At most limit entries.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // The usual NULL-preserving read of num.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // Rebuilds backdropPath with the shared converter.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row with the given bookmark, ungrouped and unpaged.
  @Override
  public List<SeriesStream> queryItemsByBookMark(final int bookmark) {
    // There is no ORDER BY, so the list follows the order SQLite returns the matching rows in.
    final String _sql = "SELECT * FROM SeriesStream where bookmark == ?";
    // One placeholder, the bookmark value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bookmark is bound as a long; rows with any other bookmark value are left out.
    _statement.bindLong(_argIndex, bookmark);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5Based");
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdropPath");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      // Sized from the number of matching rows. An empty match gives an empty list, not null.
      final List<SeriesStream> _result = new ArrayList<SeriesStream>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeriesStream _item;
        _item = new SeriesStream();
        final Integer _tmpNum;
        // num keeps null through the isNull check.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmpNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        _item.setLastModified(_tmpLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final double _tmpRating5Based;
        _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
        _item.setRating5Based(_tmpRating5Based);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBackdropPath);
        final List<String> _tmpBackdropPath;
        // backdropPath comes back as a list through the same converter used on write.
        _tmpBackdropPath = __listStringConverter.stringToList(_tmp);
        _item.setBackdropPath(_tmpBackdropPath);
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        _item.setYoutubeTrailer(_tmpYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        _item.setEpisodeRunTime(_tmpEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIds);
        final List<Integer> _tmpCategoryIds;
        _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp_1);
        _item.setCategoryIds(_tmpCategoryIds);
        final int _tmpBookmark;
        _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
        _item.setBookmark(_tmpBookmark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and then the pooled query, as in every other reader.
      _cursor.close();
      _statement.release();
    }
  }
}
