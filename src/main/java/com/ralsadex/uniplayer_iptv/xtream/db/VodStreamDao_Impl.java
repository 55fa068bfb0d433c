/*
 * Stores VodStream entities in SQLite and reads them back through one shared RoomDatabase. The
 * constructor prepares four reusable statement holders: insert, delete, full-row update and
 * bookmark-only update. Each write method wraps one of them in a begin, mark-successful, end
 * transaction, so a throw rolls the write back. Each read method binds its arguments into a pooled
 * RoomSQLiteQuery, opens a cursor, resolves column indices once and builds one entity per row. It
 * closes the cursor and releases the pooled query in a finally block. Paged variants add LIMIT and
 * OFFSET, and the deduplicating variants collapse rows by streamId and sort by num.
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

import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the VodStream table through RoomDatabase. Inserts replace conflicting rows.
 * Deletes and full-entity updates are keyed by num, while the bookmark-only update is keyed by
 * streamId. Every query maps the same sixteen columns by name into a new VodStream.
 */
public final class VodStreamDao_Impl implements VodStreamDao {

    /**
     * One converter instance serves both directions. The insert and update binders turn
     * categoryIds into the text bound at placeholder 12, and every read passes the stored text
     * back through stringToList. If the stored format changes, listToString and stringToList must
     * change together, or rows written earlier will no longer read back into the same list.
     */
    private final ListIntegerConverter __listIntegerConverter =
            new ListIntegerConverter();


    /**
     * Prepared once per DAO over __db and shared by both insert overloads. Its SQL lists sixteen
     * columns in the same order in which the binder fills placeholders 1 to 16.
     */
    private final EntityInsertionAdapter __insertionAdapterOfVodStream;

    /**
     * Shared by both delete overloads. It binds only num, so the other fields of the entity passed
     * in play no part in choosing the row to remove.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVodStream;

    /**
     * Backs both full-entity update overloads. Its statement has seventeen placeholders: sixteen
     * new column values, then num again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfVodStream;

    /**
     * Holds the bookmark-only UPDATE. update(int, int) acquires it and releases it around each
     * call, so the compiled statement is reused rather than rebuilt every time.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    /**
     * Every statement and query in this class runs against this database, and its begin,
     * mark-successful and end calls bracket each write.
     */
    private final RoomDatabase __db;

    /**
     * All four statement holders are built here against the given database, so the DAO methods
     * never create SQL of their own. Only the SQL text is fixed at this point; values are bound on
     * each call.
     */
    public VodStreamDao_Impl(RoomDatabase __db) {

        this.__db = __db;


        // INSERT OR REPLACE keeps a clash on a uniqueness constraint from failing the call. SQLite
        // deletes the clashing row and writes the new one, so writing the same entity twice
        // overwrites it rather than duplicating it.
        this.__insertionAdapterOfVodStream = new EntityInsertionAdapter<VodStream>(__db) {
            @Override
            public String createQuery() {
                // The column order here is the contract with bind below: placeholder n must
                // receive the value of the n-th listed column. Adding a column means adding it to
                // this list, to the VALUES list and to the binder at the matching index.
                return "INSERT OR REPLACE INTO `VodStream` (`num`,`name`,`title`,`year`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5Based`,`added`,`categoryId`,`categoryIds`,`containerExtension`,`customSid`,`directSource`,`bookmark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement binder, VodStream entity) {
                // Boxed fields are checked first and bound as SQL NULL when absent. Passing a null
                // Integer straight to bindLong would unbox it and throw a NullPointerException.
                // The same null-or-value guard repeats for each reference-typed field below.
                if (entity.getNum() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) binder).bindLong(1, entity.getNum());
                }
                // Text fields get the same guard so bindString is never handed null; a missing
                // name is stored as SQL NULL.
                if (entity.getName() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(2);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(2, entity.getName());
                }
                if (entity.getTitle() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(3);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(3, entity.getTitle());
                }
                if (entity.getYear() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(4);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(4, entity.getYear());
                }
                if (entity.getStreamType() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(5);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(5, entity.getStreamType());
                }
                // streamId is an Integer widened to long for binding. It is the key that
                // update(int, int) and the deduplicating queries work on. A row stored with NULL
                // here never matches streamId = ?, and all such rows fall into a single group when
                // grouped.
                if (entity.getStreamId() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(6);
                } else {
                    ((SupportSQLiteStatement) binder).bindLong(6, entity.getStreamId());
                }
                if (entity.getStreamIcon() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(7);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(7, entity.getStreamIcon());
                }

                ((SupportSQLiteStatement) binder).bindDouble(8, entity.getRating());

                ((SupportSQLiteStatement) binder).bindDouble(9, entity.getRating5Based());

                // The two ratings just above are bound with bindDouble and no null check, so they
                // are always stored as REAL values. added, like the other text fields, may be
                // stored as NULL.
                if (entity.getAdded() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(10);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(10, entity.getAdded());
                }

                // The by-category queries compare categoryId against their argument with exact
                // equality, so the text written here is what those lookups must match character
                // for character.
                if (entity.getCategoryId() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(11);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(11, entity.getCategoryId());
                }

                // _tmp keeps the converter's output so that a null result can be bound as SQL NULL
                // at placeholder 12 instead of being passed to bindString.
                String _tmp;
                _tmp = __listIntegerConverter.listToString(entity.getCategoryIds());
                if (_tmp == null) {
                    ((SupportSQLiteStatement) binder).bindNull(12);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(12, _tmp);
                }

                if (entity.getContainerExtension() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(13);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(13, entity.getContainerExtension());
                }
                if (entity.getCustomSid() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(14);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(14, entity.getCustomSid());
                }
                // bookmark, the last field, is bound as a long at placeholder 16 with no null
                // check. It is the value that the bookmark filters and update(int, int) read and
                // write.
                if (entity.getDirectSource() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(15);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(15, entity.getDirectSource());
                }
                ((SupportSQLiteStatement) binder).bindLong(16, entity.getBookmark());
            }
        };
        // Deletion matches on num alone. An entity with a null num binds NULL, and num = NULL is
        // never true, so that delete removes nothing and handle reports 0 rows.
        this.__deletionAdapterOfVodStream = new EntityDeletionOrUpdateAdapter<VodStream>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `VodStream` WHERE `num` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement binder, VodStream entity) {
                if (entity.getNum() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) binder).bindLong(1, entity.getNum());
                }
            }
        };
        // UPDATE OR REPLACE rewrites every column of the row whose num matches. If the new values
        // would break a uniqueness constraint against another row, SQLite deletes that other row
        // instead of failing the update.
        this.__updateAdapterOfVodStream = new EntityDeletionOrUpdateAdapter<VodStream>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 16 set the columns in the same order as the insert, and
                // placeholder 17 is the WHERE key. Both 1 and 17 are bound from the same entity's
                // num, so this statement never changes a row's num.
                return "UPDATE OR REPLACE `VodStream` SET `num` = ?,`name` = ?,`title` = ?,`year` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5Based` = ?,`added` = ?,`categoryId` = ?,`categoryIds` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`bookmark` = ? WHERE `num` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement binder, VodStream entity) {
                // Binding for placeholders 1 to 16 mirrors the insertion binder field for field. A
                // change to one binder has to be made to the other, or inserted and updated rows
                // will be stored differently.
                if (entity.getNum() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(1);
                } else {
                    ((SupportSQLiteStatement) binder).bindLong(1, entity.getNum());
                }
                if (entity.getName() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(2);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(2, entity.getName());
                }
                if (entity.getTitle() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(3);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(3, entity.getTitle());
                }
                if (entity.getYear() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(4);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(4, entity.getYear());
                }
                if (entity.getStreamType() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(5);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(5, entity.getStreamType());
                }
                if (entity.getStreamId() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(6);
                } else {
                    ((SupportSQLiteStatement) binder).bindLong(6, entity.getStreamId());
                }
                if (entity.getStreamIcon() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(7);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(7, entity.getStreamIcon());
                }

                ((SupportSQLiteStatement) binder).bindDouble(8, entity.getRating());

                ((SupportSQLiteStatement) binder).bindDouble(9, entity.getRating5Based());

                if (entity.getAdded() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(10);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(10, entity.getAdded());
                }

                if (entity.getCategoryId() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(11);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(11, entity.getCategoryId());
                }

                // This is the same converter call as on insert, so a row rewritten here reads back
                // exactly like one that was inserted.
                String _tmp;
                _tmp = __listIntegerConverter.listToString(entity.getCategoryIds());
                if (_tmp == null) {
                    ((SupportSQLiteStatement) binder).bindNull(12);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(12, _tmp);
                }

                if (entity.getContainerExtension() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(13);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(13, entity.getContainerExtension());
                }
                if (entity.getCustomSid() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(14);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(14, entity.getCustomSid());
                }
                if (entity.getDirectSource() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(15);
                } else {
                    ((SupportSQLiteStatement) binder).bindString(15, entity.getDirectSource());
                }
                ((SupportSQLiteStatement) binder).bindLong(16, entity.getBookmark());
                // Placeholder 17 repeats num for the WHERE clause. With a null num the comparison
                // yields NULL, no row is touched, and the returned count is 0.
                if (entity.getNum() == null) {
                    ((SupportSQLiteStatement) binder).bindNull(17);
                } else {
                    ((SupportSQLiteStatement) binder).bindLong(17, entity.getNum());
                }
            }
        };


        // Only the SQL is defined here. update(int, int) binds the values, filling bookmark first
        // and streamId second.
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This statement matches on streamId, not num, so one call changes every row that
                // shares the streamId. Example: rows with num 4 and num 9 both carry streamId 120;
                // update(120, 1) sets bookmark 1 on both and returns 2.
                final String _query = "UPDATE VodStream SET bookmark = ? WHERE streamId = ?";
                return _query;
            }
        };

    }


    /**
     * Removes the row whose num equals the entity's num, inside its own transaction. If the caller
     * already holds a transaction, this one nests inside it and the change commits only when the
     * outer transaction ends successfully.
     */
    @Override
    public void delete(VodStream vodStream) {
        // Rejects a blocking call made from inside a suspending transaction. The check comes
        // before beginTransaction, so nothing is opened when it fails.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfVodStream.handle(vodStream);
            // Marking success has to be the last step inside try. If handle throws, this line is
            // skipped, and endTransaction in finally rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs whether the delete succeeded or threw, so every beginTransaction above is
            // paired with an end and the connection is not left inside an open transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Writes one entity with replace-on-conflict semantics. Nothing is returned, so callers cannot
     * tell a fresh insert from the replacement of an existing row.
     */
    @Override
    public void insert(VodStream vodStream) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds the entity and runs the prepared INSERT inside the transaction
            // opened above, so a binding error also ends in rollback.
            this.__insertionAdapterOfVodStream.insert(vodStream);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns one page of rows. With no ORDER BY, a page holds rows in the order SQLite happens to
     * return them, not in the order of any column. Example: limitNum 20 and offset 40 skip the
     * first 40 rows returned and give up to the next 20; an offset past the end gives an empty
     * list.
     */
    @Override
    public List<VodStream> queryAll(int limitNum, int offset) {
        final String _query = "SELECT * FROM VodStream LIMIT ? OFFSET ?";
        // acquire takes the placeholder count, 2 here, so the pooled query has a slot for each
        // binding. The finally block below releases it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 2);
        // Both values are bound as integers. SQLite treats a negative LIMIT as no upper bound, so
        // limitNum -1 returns every row from the offset on.
        _statement.bindLong(1, limitNum);
        _statement.bindLong(2, offset);
        // The guard runs after binding but before the cursor opens, so a rejected call never
        // reaches the database; the pooled query stays unreleased in that case because the try
        // block has not started yet.
        this.__db.assertNotSuspendingTransaction();
        // The null argument passes no cancellation signal, so once started the query runs to
        // completion.
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Indices are looked up by column name once per query rather than once per row. Rows
            // are then read by position, which stays correct whatever order SELECT * returns the
            // columns in.
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            // Sizing the list to the cursor's row count avoids regrowth while rows are added. An
            // empty result gives an empty list, never null.
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                // num and streamId are boxed Integers, so each cell is tested with isNull first.
                // getInt returns a primitive and cannot carry NULL, so without the test a NULL
                // would reach the entity as a number.
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    // getInt reads 32-bit values. The write path binds num from an Integer, so
                    // values stored through this DAO always fit.
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                // Text columns go straight into the entity without a null test; a NULL cell passes
                // through as whatever getString gives for it.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                // Both ratings are read as primitive doubles without an isNull test, which matches
                // how they are written: bindDouble with no null branch.
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                // categoryIds is stored as one text cell and rebuilt into a List by the
                // converter's stringToList. What a NULL cell turns into depends on that converter.
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                // The entity is created empty and filled through setters, so VodStream needs a
                // no-argument constructor and one setter for each of the sixteen columns.
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
                // bookmark is read last, after the other setters, as a primitive int with no null
                // test, matching its primitive binding on write.
                final int _tmpBookmark;
                _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                _item.setBookmark(_tmpBookmark);
                // Each row gets its own VodStream instance. Changing one returned entity does not
                // touch the other list entries or the stored row until it is passed back to update
                // or insert.
                _result.add(_item);
            }
            // The list is complete when returned, because the loop consumes every row first. The
            // finally block still runs after this value is computed.
            return _result;
        } finally {
            // Both cleanup steps run even if mapping a row throws, so neither the cursor nor the
            // pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page with a single row per distinct streamId. GROUP BY runs before ORDER BY and
     * LIMIT, so the page size counts groups, not raw rows. Example: nums 1, 2, 3 with streamIds 7,
     * 7, 9 form two groups; limitNum 1 with offset 1 returns only the streamId 9 row.
     */
    @Override
    public List<VodStream> queryDeduplicateItems(int limitNum, int offset) {
        // SELECT * with GROUP BY and no aggregate makes SQLite take every column of a group from
        // one arbitrarily chosen row. For a duplicated streamId, the returned num, name or
        // bookmark may come from any of its rows, and ORDER BY num sorts on whichever num was
        // picked. All rows with a NULL streamId collapse into one group.
        final String _query = "SELECT * FROM VodStream GROUP BY streamId ORDER BY num LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 2);
        _statement.bindLong(1, limitNum);
        _statement.bindLong(2, offset);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // The grouped result still exposes the table's sixteen columns under their own names,
            // so the same by-name lookup and mapping apply unchanged.
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            // Each pass of the loop reads one group, so the list length equals the number of
            // distinct streamIds on this page, at most limitNum.
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
                final int _tmpBookmark;
                _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                _item.setBookmark(_tmpBookmark);
                _result.add(_item);
            }
            // Rows hidden by grouping stay in the table; they are only left out of this result,
            // and queryAll still returns them.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The WHERE filter runs before grouping, so only rows with the given bookmark form groups.
     * Example: streamId 7 has one row with bookmark 0 and one with bookmark 1; asking for bookmark
     * 1 builds that group from the single matching row, so every value comes from it.
     */
    @Override
    public List<VodStream> queryDeduplicateItemsByBookMark(int bookmark, int limitNum, int offset) {
        // In SQLite `==` means the same as `=`. Pages are counted in groups of matching rows,
        // ordered by each group's chosen num.
        final String _query = "SELECT * FROM VodStream where bookmark == ? GROUP BY streamId ORDER BY num LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 3);
        // The binding order follows the SQL text: index 1 is the bookmark filter, 2 the page size
        // and 3 the number of groups to skip. Swapping them would filter on the page size.
        _statement.bindLong(1, bookmark);
        _statement.bindLong(2, limitNum);
        _statement.bindLong(3, offset);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            // A bookmark value that no row carries matches nothing, so the loop never runs and an
            // empty list comes back.
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
                final int _tmpBookmark;
                _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                _item.setBookmark(_tmpBookmark);
                _result.add(_item);
            }
            // The list is in ascending order of the num picked for each group, the order that
            // ORDER BY set before LIMIT cut the page.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose num equals the argument, or null. The key arrives as a String
     * and is bound with bindString, while writes bind num as a long. Whether the two compare equal
     * depends on the type affinity of the num column in the table schema.
     */
    @Override
    public VodStream queryItem(String num) {
        final String _query = "SELECT * FROM VodStream where num == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 1);
        // A null key binds NULL, and num == NULL is never true, so a null argument returns null
        // rather than throwing.
        if (num == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, num);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            // Column indices are resolved even when nothing matches; they are used only after
            // moveToFirst succeeds.
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final VodStream _result;
            // Only the first row is read; any further rows with the same num are ignored. On an
            // empty result moveToFirst returns false and the else branch runs.
            if (_cursor.moveToFirst()) {
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _result = new VodStream();
                _result.setNum(_tmpNum);
                _result.setName(_tmpName);
                _result.setTitle(_tmpTitle);
                _result.setYear(_tmpYear);
                _result.setStreamType(_tmpStreamType);
                _result.setStreamId(_tmpStreamId);
                _result.setStreamIcon(_tmpStreamIcon);
                _result.setRating(_tmpRating);
                _result.setRating5Based(_tmpRating5Based);
                _result.setAdded(_tmpAdded);
                _result.setCategoryId(_tmpCategoryId);
                _result.setCategoryIds(_tmpCategoryIds);
                _result.setContainerExtension(_tmpContainerExtension);
                _result.setCustomSid(_tmpCustomSid);
                _result.setDirectSource(_tmpDirectSource);
                final int _tmpBookmark;
                _tmpBookmark = _cursor.getInt(_cursorIndexOfBookmark);
                _result.setBookmark(_tmpBookmark);
            } else {
                // null is the only signal for "not found", so callers have to check the result
                // before using it.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs on both the found and the not-found path, and also when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike the deduplicating variant, this returns every matching row, including several that
     * share a streamId. There is no ORDER BY, so rows come in whatever order SQLite gives them.
     */
    @Override
    public List<VodStream> queryItemsByBookMark(int bookmark, int limitNum, int offset) {
        // The placeholders are bookmark, limit and offset in that order. Example: bookmark 1,
        // limitNum 10 and offset 0 give the first ten rows whose bookmark is 1.
        final String _query = "SELECT * FROM VodStream where bookmark == ? LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 3);
        _statement.bindLong(1, bookmark);
        _statement.bindLong(2, limitNum);
        _statement.bindLong(3, offset);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            // An offset past the last matching row produces an empty cursor, so the loop exits at
            // once and an empty list is returned.
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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

    /**
     * Matches the single categoryId column by exact text equality. The categoryIds list column is
     * not searched, so a row tied to a category only through that list is not returned here.
     */
    @Override
    public List<VodStream> queryItemsByCategoryId(String categoryId, int limitNum, int offset) {
        final String _query = "SELECT * FROM VodStream where categoryId == ? LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 3);
        // A null categoryId binds NULL, and categoryId == NULL is never true, so a null argument
        // gives an empty list, not the rows whose category is NULL.
        if (categoryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, categoryId);
        }
        // Limit and offset go to placeholders 2 and 3, after the category text at 1.
        _statement.bindLong(2, limitNum);
        _statement.bindLong(3, offset);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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

    /**
     * Sets bookmark on every row with the given streamId and returns how many rows changed; 0
     * means no row has that streamId. The parameters come in the opposite order to the
     * placeholders, so binding them the other way round would update rows by their bookmark value
     * instead.
     */
    @Override
    public int update(int streamId, int bookmark) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released only after
        // it ends, so it is not handed to another caller while this one still uses it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdate.acquire();
        // first placeholder is the new bookmark, second the stream id
        int _argIndex = 1;
        ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, bookmark);
        _argIndex = 2;
        ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, streamId);
        // The transaction covers only the execute step; binding above does not run the statement.
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE changed. Example: three
            // rows with streamId 42 give 3.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs before release, so the statement goes back to the shared holder
            // only after the write has been committed or rolled back.
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate.release(_stmt);
        }
    }

    /**
     * Deletes every entity in the list by num within one transaction: either all the deletions
     * apply, or, if any throws, none do. Elements with a null num match no row and have no effect.
     */
    @Override
    public void delete(List<VodStream> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the same compiled DELETE once for each element. An empty list
            // runs nothing and commits an empty transaction.
            this.__deletionAdapterOfVodStream.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes all elements in one transaction, and a failure on any element rolls back the ones
     * before it. Elements that clash on a uniqueness constraint follow replace semantics, so the
     * later element wins.
     */
    @Override
    public void insert(List<VodStream> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insertion adapter loops over the list with one compiled INSERT, binding each
            // entity in turn.
            this.__insertionAdapterOfVodStream.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the total number of rows changed across the list, the sum of the count for each
     * entity. Example: three entities, one of which has no matching num, return 2.
     */
    @Override
    public int update(List<VodStream> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, so a throw partway through leaves no element
            // updated.
            final int _result = this.__updateAdapterOfVodStream.handleMultiple(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the row whose num matches this entity and returns the number of rows changed; 0
     * means no row has that num, and nothing is inserted in that case.
     */
    @Override
    public int update(VodStream vodStream) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds all seventeen placeholders from this one entity before it runs the
            // UPDATE, so num serves both as a new value and as the key.
            final int _result = this.__updateAdapterOfVodStream.handle(vodStream);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Loads the whole table into one list with no ORDER BY. Memory use grows with the row count,
     * and the paged overload reads the same rows in slices.
     */
    @Override
    public List<VodStream> queryAll() {
        final String _query = "SELECT * FROM VodStream";
        // There are no placeholders, so the pooled query is acquired with an argument count of 0
        // and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            // An empty table gives an empty list, never null.
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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

    /**
     * Unpaged form of the streamId grouping: every group comes back at once, sorted by the num
     * picked for each group.
     */
    @Override
    public List<VodStream> queryDeduplicateItems() {
        // The grouping rules are those of the paged variant: each group's values come from one
        // arbitrarily chosen row, and all NULL streamIds share one group.
        final String _query = "SELECT * FROM VodStream GROUP BY streamId ORDER BY num";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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

    /**
     * Filters by bookmark before grouping, then returns every remaining streamId group at once, in
     * num order.
     */
    @Override
    public List<VodStream> queryDeduplicateItemsByBookMark(int bookmark) {
        final String _query = "SELECT * FROM VodStream where bookmark == ? GROUP BY streamId ORDER BY num";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 1);
        // The only binding is the bookmark filter at placeholder 1; no limit or offset applies.
        _statement.bindLong(1, bookmark);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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

    /**
     * Returns every row with the given bookmark, duplicates included and in no stated order.
     * update(int, int) changes the bookmark for a whole streamId group, so all rows of such a
     * group appear here together.
     */
    @Override
    public List<VodStream> queryItemsByBookMark(int bookmark) {
        final String _query = "SELECT * FROM VodStream where bookmark == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 1);
        _statement.bindLong(1, bookmark);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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

    /**
     * Unpaged lookup by exact categoryId text; every matching row is returned at once.
     */
    @Override
    public List<VodStream> queryItemsByCategoryId(String categoryId) {
        final String _query = "SELECT * FROM VodStream where categoryId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 1);
        // A null argument binds NULL, which matches no row, so the result is an empty list, as in
        // the paged overload.
        if (categoryId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = this.__db.query(_statement, null);
        try {
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndex(_cursor, "year");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "streamId");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "streamIcon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating5Based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
            final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndex(_cursor, "categoryIds");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "containerExtension");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "customSid");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "directSource");
            final int _cursorIndexOfBookmark = CursorUtil.getColumnIndex(_cursor, "bookmark");
            final List<VodStream> _result = new ArrayList<VodStream>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodStream _item;
                final Integer _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                }
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpYear;
                _tmpYear = _cursor.getString(_cursorIndexOfYear);
                final String _tmpStreamType;
                _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                final Integer _tmpStreamId;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStreamId = null;
                } else {
                    _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                }
                final String _tmpStreamIcon;
                _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                final double _tmpRating;
                _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                final double _tmpRating5Based;
                _tmpRating5Based = _cursor.getDouble(_cursorIndexOfRating5Based);
                final String _tmpAdded;
                _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final List<Integer> _tmpCategoryIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                _tmpCategoryIds = __listIntegerConverter.stringToList(_tmp);
                final String _tmpContainerExtension;
                _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                final String _tmpCustomSid;
                _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                final String _tmpDirectSource;
                _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                _item = new VodStream();
                _item.setNum(_tmpNum);
                _item.setName(_tmpName);
                _item.setTitle(_tmpTitle);
                _item.setYear(_tmpYear);
                _item.setStreamType(_tmpStreamType);
                _item.setStreamId(_tmpStreamId);
                _item.setStreamIcon(_tmpStreamIcon);
                _item.setRating(_tmpRating);
                _item.setRating5Based(_tmpRating5Based);
                _item.setAdded(_tmpAdded);
                _item.setCategoryId(_tmpCategoryId);
                _item.setCategoryIds(_tmpCategoryIds);
                _item.setContainerExtension(_tmpContainerExtension);
                _item.setCustomSid(_tmpCustomSid);
                _item.setDirectSource(_tmpDirectSource);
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
}
