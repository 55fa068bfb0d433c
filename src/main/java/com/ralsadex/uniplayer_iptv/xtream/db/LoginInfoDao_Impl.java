/*
 * Stores and loads LoginInfo records in a Room-managed SQLite table named LoginInfo, flattening
 * each record's nested UserInfo and ServerInfo objects into columns of the same row. The
 * constructor builds every write path once: adapters for whole-entity insert, update and delete,
 * plus shared single-purpose statements. Each write method runs its work inside its own
 * transaction, so an exception leaves the table as it was. Each read method binds its arguments
 * into a pooled query, maps rows back field by field, and closes the cursor and releases the query
 * in a finally block. The allowed output formats list is kept as a single string through the
 * converter field and turned back into a list on read.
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

import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoginInfoDao against one RoomDatabase. Everything it needs is created in the
 * constructor and never reassigned, and apart from the statements handed out and returned inside
 * each call it holds no per-call state.
 */
public final class LoginInfoDao_Impl implements LoginInfoDao {
    /**
     * The database every method runs against. It supplies transactions, query execution and the
     * thread check made at the start of each public method.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole LoginInfo with INSERT OR REPLACE. A row that clashes on a unique key is
     * replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLoginInfo;

    /**
     * Deletes by the entity's id only. Every other field of the passed LoginInfo is ignored when
     * the row is matched.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoginInfo;

    /**
     * Rewrites every column of the row whose id equals the entity's id. Used only by update, which
     * reports how many rows changed.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoginInfo;

    /**
     * Shared statement that sets liveStreamSize for rows matching a uuid. It is acquired and
     * released on each call to updateLiveStreamSize.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLiveStreamSize;

    /**
     * Shared statement that sets vodStreamSize by uuid. Paired with updateVodStreamSize in the
     * same acquire-and-release pattern.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateVodStreamSize;

    /**
     * Shared statement that sets seriesStreamSize by uuid. Used only by updateSeriesStreamSize.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSeriesStreamSize;

    /**
     * Shared statement that deletes by id. Backs delete(int).
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Shared statement that deletes by uuid. Backs delete(String).
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;

    /**
     * Shared statement that deletes rows matching both serverAddress and username. Backs
     * delete(String, String).
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete_2;

    /**
     * Turns the allowedOutputFormats list into the single string stored in column 18, and back
     * into a list on read. Both directions must stay symmetric or lists will not survive a round
     * trip.
     */
    private final ListStringConverter __listStringConverter =  new ListStringConverter();

    /**
     * Only builds adapter and statement objects here; no SQL runs until a DAO method is called.
     * Each createQuery string is fixed, so the placeholder numbers used in each bind method must
     * keep matching those strings exactly.
     */
    public LoginInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The column list below sets the meaning of placeholders 1 to 29. The bind method fills
        // them in this same order: top-level fields first, then UserInfo at 10–18, then ServerInfo
        // at 19–29.
        this.__insertionAdapterOfLoginInfo = new EntityInsertionAdapter<LoginInfo>(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is wrapped in nullif(?, 0), so an id of 0 is written as
                // NULL and any other id is written as given. For example, id 0 becomes NULL and id
                // 7 stays 7.
                return "INSERT OR REPLACE INTO `LoginInfo` (`id`,`title`,`serverAddress`,`username`,`password`,`uuid`,`liveStreamSize`,`vodStreamSize`,`seriesStreamSize`,`message`,`auth`,`status`,`expDate`,`isTrial`,`activeCons`,`createdAt`,`maxConnections`,`allowedOutputFormats`,`xui`,`version`,`revision`,`url`,`port`,`httpsPort`,`serverProtocol`,`rtmpPort`,`timestampNow`,`timeNow`,`timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one LoginInfo into the insert statement. A null String or Integer field
            // becomes SQL NULL rather than failing, and primitive fields are always bound as
            // numbers.
            @Override
            public void bind(SupportSQLiteStatement stmt, LoginInfo value) {
                final SupportSQLiteStatement statement = (SupportSQLiteStatement) stmt;
                // The id is always bound, even when it is 0; the SQL's nullif then decides whether
                // 0 is stored as NULL.
                statement.bindLong(1, value.getId());
                // The null check is needed because bindString does not accept a null value, so
                // each nullable field takes the bindNull branch instead.
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getServerAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getServerAddress());
                }
                if (value.getUsername() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUsername());
                }
                if (value.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPassword());
                }
                if (value.getUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUuid());
                }
                // The three stream-size counters are primitives, so they are bound directly with
                // no null branch. A fresh object therefore stores whatever default the getters
                // return.
                statement.bindLong(7, value.getLiveStreamSize());
                statement.bindLong(8, value.getVodStreamSize());
                statement.bindLong(9, value.getSeriesStreamSize());
                // UserInfo is nested, but its fields live in columns 10–18 of the same row. When
                // the whole object is absent, all nine columns are set to NULL in the else branch.
                final LoginInfo.UserInfo _tmpUserInfo = value.getUserInfo();
                if (_tmpUserInfo != null) {
                    if (_tmpUserInfo.getMessage() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpUserInfo.getMessage());
                    }
                    if (_tmpUserInfo.getAuth() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmpUserInfo.getAuth());
                    }
                    if (_tmpUserInfo.getStatus() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpUserInfo.getStatus());
                    }
                    if (_tmpUserInfo.getExpDate() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpUserInfo.getExpDate());
                    }
                    if (_tmpUserInfo.getIsTrial() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpUserInfo.getIsTrial());
                    }
                    if (_tmpUserInfo.getActiveCons() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, _tmpUserInfo.getActiveCons());
                    }
                    if (_tmpUserInfo.getCreatedAt() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpUserInfo.getCreatedAt());
                    }
                    if (_tmpUserInfo.getMaxConnections() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpUserInfo.getMaxConnections());
                    }
                    // The list is first turned into a string by the converter, and its result is
                    // null-checked just like a plain String field. What the converter returns for
                    // a null or empty list decides which branch runs.
                    final String _tmp = __listStringConverter.listToString(_tmpUserInfo.getAllowedOutputFormats());
                    if (_tmp == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmp);
                    }
                } else {
                    // A missing UserInfo clears all nine of its columns. Because placeholders keep
                    // values from earlier uses of the statement until rebound, every index must be
                    // bound on each call.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                // ServerInfo fills columns 19–29 the same way UserInfo fills 10–18. It is treated
                // as one unit that is either present or absent.
                final LoginInfo.ServerInfo _tmpServerInfo = value.getServerInfo();
                if (_tmpServerInfo != null) {
                    // The boolean xui is stored as 1 or 0. This column is therefore non-null
                    // whenever a ServerInfo exists, which makes a ServerInfo written here come
                    // back as non-null from every query.
                    final int _tmp_1 = _tmpServerInfo.isXui() ? 1 : 0;
                    statement.bindLong(19, _tmp_1);
                    if (_tmpServerInfo.getVersion() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpServerInfo.getVersion());
                    }
                    if (_tmpServerInfo.getRevision() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpServerInfo.getRevision());
                    }
                    if (_tmpServerInfo.getUrl() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, _tmpServerInfo.getUrl());
                    }
                    if (_tmpServerInfo.getPort() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _tmpServerInfo.getPort());
                    }
                    if (_tmpServerInfo.getHttpsPort() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpServerInfo.getHttpsPort());
                    }
                    if (_tmpServerInfo.getServerProtocol() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpServerInfo.getServerProtocol());
                    }
                    if (_tmpServerInfo.getRtmpPort() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpServerInfo.getRtmpPort());
                    }
                    if (_tmpServerInfo.getTimestampNow() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpServerInfo.getTimestampNow());
                    }
                    if (_tmpServerInfo.getTimeNow() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpServerInfo.getTimeNow());
                    }
                    if (_tmpServerInfo.getTimezone() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpServerInfo.getTimezone());
                    }
                } else {
                    // Without a ServerInfo all eleven columns, xui included, are NULL. That is
                    // exactly the state the read path turns back into a null ServerInfo.
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
            }
        };
        // Binds a single placeholder, the id, so deleting a LoginInfo whose id has no row removes
        // nothing and does not raise an error.
        this.__deletionAdapterOfLoginInfo = new EntityDeletionOrUpdateAdapter<LoginInfo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LoginInfo` WHERE `id` = ?";
            }

            // Only the id is bound, matching the one placeholder in the DELETE.
            @Override
            public void bind(SupportSQLiteStatement statement, LoginInfo value) {
                ((SupportSQLiteStatement) statement).bindLong(1, value.getId());
            }
        };
        // Has the same 29 SET placeholders as the insert, plus a 30th for the WHERE id. It is
        // handled by update, which returns the number of rows changed.
        this.__updateAdapterOfLoginInfo = new EntityDeletionOrUpdateAdapter<LoginInfo>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR REPLACE resolves a unique-key clash by replacing the other row rather
                // than failing. The row is located by id, and id is also among the columns set.
                return "UPDATE OR REPLACE `LoginInfo` SET `id` = ?,`title` = ?,`serverAddress` = ?,`username` = ?,`password` = ?,`uuid` = ?,`liveStreamSize` = ?,`vodStreamSize` = ?,`seriesStreamSize` = ?,`message` = ?,`auth` = ?,`status` = ?,`expDate` = ?,`isTrial` = ?,`activeCons` = ?,`createdAt` = ?,`maxConnections` = ?,`allowedOutputFormats` = ?,`xui` = ?,`version` = ?,`revision` = ?,`url` = ?,`port` = ?,`httpsPort` = ?,`serverProtocol` = ?,`rtmpPort` = ?,`timestampNow` = ?,`timeNow` = ?,`timezone` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LoginInfo value) {
                final SupportSQLiteStatement statement = (SupportSQLiteStatement) stmt;
                // Placeholder 1 sets the id column, and placeholder 30 at the end selects the row.
                // Both come from the same getId call, so this update cannot move a record to a new
                // id.
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getServerAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getServerAddress());
                }
                if (value.getUsername() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUsername());
                }
                if (value.getPassword() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPassword());
                }
                if (value.getUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUuid());
                }
                statement.bindLong(7, value.getLiveStreamSize());
                statement.bindLong(8, value.getVodStreamSize());
                statement.bindLong(9, value.getSeriesStreamSize());
                // The UserInfo branch mirrors the insert binding exactly. Any column added to the
                // table must be added to both adapters and to all four read paths with the same
                // index.
                final LoginInfo.UserInfo _tmpUserInfo = value.getUserInfo();
                if (_tmpUserInfo != null) {
                    if (_tmpUserInfo.getMessage() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpUserInfo.getMessage());
                    }
                    if (_tmpUserInfo.getAuth() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmpUserInfo.getAuth());
                    }
                    if (_tmpUserInfo.getStatus() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpUserInfo.getStatus());
                    }
                    if (_tmpUserInfo.getExpDate() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpUserInfo.getExpDate());
                    }
                    if (_tmpUserInfo.getIsTrial() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpUserInfo.getIsTrial());
                    }
                    if (_tmpUserInfo.getActiveCons() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindLong(15, _tmpUserInfo.getActiveCons());
                    }
                    if (_tmpUserInfo.getCreatedAt() == null) {
                        statement.bindNull(16);
                    } else {
                        statement.bindString(16, _tmpUserInfo.getCreatedAt());
                    }
                    if (_tmpUserInfo.getMaxConnections() == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindString(17, _tmpUserInfo.getMaxConnections());
                    }
                    // The list goes through the same converter as on insert, so an update stores
                    // the formats in the same form a later read expects.
                    final String _tmp = __listStringConverter.listToString(_tmpUserInfo.getAllowedOutputFormats());
                    if (_tmp == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmp);
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                    statement.bindNull(16);
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                final LoginInfo.ServerInfo _tmpServerInfo = value.getServerInfo();
                if (_tmpServerInfo != null) {
                    // xui is again stored as 1 or 0, so an updated row with a ServerInfo keeps a
                    // non-null xui column and reads back with a ServerInfo.
                    final int _tmp_1 = _tmpServerInfo.isXui() ? 1 : 0;
                    statement.bindLong(19, _tmp_1);
                    if (_tmpServerInfo.getVersion() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpServerInfo.getVersion());
                    }
                    if (_tmpServerInfo.getRevision() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpServerInfo.getRevision());
                    }
                    if (_tmpServerInfo.getUrl() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindString(22, _tmpServerInfo.getUrl());
                    }
                    if (_tmpServerInfo.getPort() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _tmpServerInfo.getPort());
                    }
                    if (_tmpServerInfo.getHttpsPort() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpServerInfo.getHttpsPort());
                    }
                    if (_tmpServerInfo.getServerProtocol() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _tmpServerInfo.getServerProtocol());
                    }
                    if (_tmpServerInfo.getRtmpPort() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpServerInfo.getRtmpPort());
                    }
                    if (_tmpServerInfo.getTimestampNow() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpServerInfo.getTimestampNow());
                    }
                    if (_tmpServerInfo.getTimeNow() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmpServerInfo.getTimeNow());
                    }
                    if (_tmpServerInfo.getTimezone() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _tmpServerInfo.getTimezone());
                    }
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                }
                // This is the WHERE id = ? argument. If no row has this id, nothing is updated and
                // update returns 0.
                statement.bindLong(30, value.getId());
            }
        };
        // Shared statements compile their SQL once and lend it out through acquire and release.
        // Each method binds the size at index 1 and the uuid at index 2 before executing.
        this.__preparedStmtOfUpdateLiveStreamSize = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _tmp = "UPDATE LoginInfo SET liveStreamSize = ? WHERE uuid = ?";
                return _tmp;
            }
        };
        this.__preparedStmtOfUpdateVodStreamSize = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _tmp = "UPDATE LoginInfo SET vodStreamSize = ? WHERE uuid = ?";
                return _tmp;
            }
        };
        this.__preparedStmtOfUpdateSeriesStreamSize = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _tmp = "UPDATE LoginInfo SET seriesStreamSize = ? WHERE uuid = ?";
                return _tmp;
            }
        };
        // This shares the delete-by-id result of the deletion adapter, but takes a plain int
        // instead of a whole entity.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _tmp = "DELETE FROM LoginInfo where id == ?";
                return _tmp;
            }
        };
        // A null uuid is bound as NULL, and "uuid == NULL" is never true in SQL, so a null
        // argument deletes no rows.
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _tmp = "DELETE FROM LoginInfo where uuid == ?";
                return _tmp;
            }
        };
        // Both conditions must hold. A row whose serverAddress or username is NULL cannot be
        // matched by this statement, even when NULL is passed in.
        this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _tmp = "DELETE FROM LoginInfo where serverAddress == ? and username == ?";
                return _tmp;
            }
        };
    }

    /**
     * Inserts or replaces one LoginInfo. Nothing is returned, so a caller that needs the new id
     * has to query for it afterwards, for example by uuid.
     */
    @Override
    public void insert(LoginInfo loginInfo) {
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws instead of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLoginInfo.insert(loginInfo);
            // Only after this call does endTransaction commit instead of rolling back.
            __db.setTransactionSuccessful();
        } finally {
            // This always runs, so the transaction is closed whether the insert succeeded or
            // threw.
            __db.endTransaction();
        }
    }

    /**
     * Returns every stored LoginInfo in whatever order SQLite yields them. An empty table gives an
     * empty list, never null.
     */
    @Override
    public List<LoginInfo> queryAll() {
        final String _sql = "SELECT * FROM LoginInfo";
        // A pooled query object with 0 arguments. It must be released in the finally block so the
        // pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The null second argument means no cancellation signal is passed, so the query runs to
        // completion.
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Columns are looked up by name instead of by position, so the order of columns in the
            // table does not matter. A missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddress");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfLiveStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamSize");
            final int _cursorIndexOfVodStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vodStreamSize");
            final int _cursorIndexOfSeriesStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesStreamSize");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expDate");
            final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
            final int _cursorIndexOfActiveCons = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCons");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfMaxConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "maxConnections");
            final int _cursorIndexOfAllowedOutputFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedOutputFormats");
            final int _cursorIndexOfXui = CursorUtil.getColumnIndexOrThrow(_cursor, "xui");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
            final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "httpsPort");
            final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "serverProtocol");
            final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpPort");
            final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampNow");
            final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timeNow");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            // Sizing the list to the cursor's row count avoids regrowing it while rows are added.
            final List<LoginInfo> _result = new ArrayList<LoginInfo>(_cursor.getCount());
            // Each pass turns one row into a new LoginInfo; nested objects are built first and
            // attached at the end.
            while(_cursor.moveToNext()) {
                final LoginInfo _item;
                final LoginInfo.UserInfo _tmpUserInfo;
                // UserInfo is rebuilt only if at least one of its nine columns is non-null. For
                // example, if only status is set, a UserInfo is created with status filled and the
                // rest null; if all nine are NULL, userInfo stays null.
                if (!(_cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfAuth) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfExpDate) && _cursor.isNull(_cursorIndexOfIsTrial) && _cursor.isNull(_cursorIndexOfActiveCons) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfMaxConnections) && _cursor.isNull(_cursorIndexOfAllowedOutputFormats))) {
                    final LoginInfo.UserInfo _tmp;
                    _tmp = new LoginInfo.UserInfo();
                    _tmp.setMessage(_cursor.getString(_cursorIndexOfMessage));
                    // auth is an Integer, so the NULL check keeps a missing value as null instead
                    // of reading it as a number.
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAuth)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAuth);
                    }
                    _tmp.setAuth(_tmp_1);
                    _tmp.setStatus(_cursor.getString(_cursorIndexOfStatus));
                    _tmp.setExpDate(_cursor.getString(_cursorIndexOfExpDate));
                    _tmp.setIsTrial(_cursor.getString(_cursorIndexOfIsTrial));
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfActiveCons)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfActiveCons);
                    }
                    _tmp.setActiveCons(_tmp_2);
                    _tmp.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                    _tmp.setMaxConnections(_cursor.getString(_cursorIndexOfMaxConnections));
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfAllowedOutputFormats);
                    // The stored string is converted back into a list. This is the reverse of the
                    // listToString call used when binding column 18.
                    _tmp.setAllowedOutputFormats(__listStringConverter.stringToList(_tmp_3));
                    _tmpUserInfo = _tmp;
                } else {
                    _tmpUserInfo = null;
                }
                final LoginInfo.ServerInfo _tmpServerInfo;
                // The same all-NULL test decides whether a ServerInfo exists. Since writes store
                // xui as 0 or 1 whenever a ServerInfo is present, in practice this follows whether
                // one was saved.
                if (!(_cursor.isNull(_cursorIndexOfXui) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfRevision) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfPort) && _cursor.isNull(_cursorIndexOfHttpsPort) && _cursor.isNull(_cursorIndexOfServerProtocol) && _cursor.isNull(_cursorIndexOfRtmpPort) && _cursor.isNull(_cursorIndexOfTimestampNow) && _cursor.isNull(_cursorIndexOfTimeNow) && _cursor.isNull(_cursorIndexOfTimezone))) {
                    final LoginInfo.ServerInfo _tmp_4;
                    _tmp_4 = new LoginInfo.ServerInfo();
                    final boolean _tmp_5;
                    final int _tmp_6;
                    // xui is turned back into a boolean: any non-zero value gives true and 0 gives
                    // false, mirroring the 1/0 written on insert and update.
                    _tmp_6 = _cursor.getInt(_cursorIndexOfXui);
                    _tmp_5 = _tmp_6 != 0;
                    _tmp_4.setXui(_tmp_5);
                    _tmp_4.setVersion(_cursor.getString(_cursorIndexOfVersion));
                    _tmp_4.setRevision(_cursor.getString(_cursorIndexOfRevision));
                    _tmp_4.setUrl(_cursor.getString(_cursorIndexOfUrl));
                    _tmp_4.setPort(_cursor.getString(_cursorIndexOfPort));
                    _tmp_4.setHttpsPort(_cursor.getString(_cursorIndexOfHttpsPort));
                    _tmp_4.setServerProtocol(_cursor.getString(_cursorIndexOfServerProtocol));
                    _tmp_4.setRtmpPort(_cursor.getString(_cursorIndexOfRtmpPort));
                    _tmp_4.setTimestampNow(_cursor.getString(_cursorIndexOfTimestampNow));
                    _tmp_4.setTimeNow(_cursor.getString(_cursorIndexOfTimeNow));
                    _tmp_4.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                    _tmpServerInfo = _tmp_4;
                } else {
                    _tmpServerInfo = null;
                }
                // The top-level object is created only after both nested parts are decided, and
                // they are attached just before it is added to the list.
                _item = new LoginInfo();
                final int _tmpId;
                // id and the three size counters are read with getInt into primitives, so they
                // never come back as null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpServerAddress;
                _tmpServerAddress = _cursor.getString(_cursorIndexOfServerAddress);
                _item.setServerAddress(_tmpServerAddress);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _item.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _item.setPassword(_tmpPassword);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _item.setUuid(_tmpUuid);
                final int _tmpLiveStreamSize;
                _tmpLiveStreamSize = _cursor.getInt(_cursorIndexOfLiveStreamSize);
                _item.setLiveStreamSize(_tmpLiveStreamSize);
                final int _tmpVodStreamSize;
                _tmpVodStreamSize = _cursor.getInt(_cursorIndexOfVodStreamSize);
                _item.setVodStreamSize(_tmpVodStreamSize);
                final int _tmpSeriesStreamSize;
                _tmpSeriesStreamSize = _cursor.getInt(_cursorIndexOfSeriesStreamSize);
                _item.setSeriesStreamSize(_tmpSeriesStreamSize);
                // A null here means every column of that group was NULL in this row, not that the
                // row is incomplete.
                _item.setUserInfo(_tmpUserInfo);
                _item.setServerInfo(_tmpServerInfo);
                _result.add(_item);
            }
            // The list is returned from inside the try block; the finally block still closes the
            // cursor and releases the query before the caller receives it.
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both always happen even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds a record by server address and username. It returns the first matching row, or null
     * when none match; extra matches are ignored.
     */
    @Override
    public LoginInfo queryItem(String hostUrl, String username) {
        // "==" is SQLite's equality operator, the same as "=". A NULL argument never matches, so
        // passing null always yields null.
        final String _sql = "SELECT * FROM LoginInfo where serverAddress == ? and username == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Argument 1 is the host URL and argument 2 the username, in the same order as the
        // placeholders in the SQL.
        if (hostUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hostUrl);
        }
        _argIndex = 2;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // The thread check comes after binding but before the query runs, so a misuse is caught
        // before any database access.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddress");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfLiveStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamSize");
            final int _cursorIndexOfVodStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vodStreamSize");
            final int _cursorIndexOfSeriesStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesStreamSize");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expDate");
            final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
            final int _cursorIndexOfActiveCons = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCons");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfMaxConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "maxConnections");
            final int _cursorIndexOfAllowedOutputFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedOutputFormats");
            final int _cursorIndexOfXui = CursorUtil.getColumnIndexOrThrow(_cursor, "xui");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
            final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "httpsPort");
            final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "serverProtocol");
            final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpPort");
            final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampNow");
            final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timeNow");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final LoginInfo _result;
            // moveToFirst is false on an empty result, which takes the branch that returns null.
            // Otherwise only the first row is mapped.
            if(_cursor.moveToFirst()) {
                final LoginInfo.UserInfo _tmpUserInfo;
                // This applies the same all-NULL rule as queryAll: a UserInfo is created only when
                // at least one of its nine columns holds a value.
                if (!(_cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfAuth) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfExpDate) && _cursor.isNull(_cursorIndexOfIsTrial) && _cursor.isNull(_cursorIndexOfActiveCons) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfMaxConnections) && _cursor.isNull(_cursorIndexOfAllowedOutputFormats))) {
                    final LoginInfo.UserInfo _tmp;
                    _tmp = new LoginInfo.UserInfo();
                    _tmp.setMessage(_cursor.getString(_cursorIndexOfMessage));
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAuth)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAuth);
                    }
                    _tmp.setAuth(_tmp_1);
                    _tmp.setStatus(_cursor.getString(_cursorIndexOfStatus));
                    _tmp.setExpDate(_cursor.getString(_cursorIndexOfExpDate));
                    _tmp.setIsTrial(_cursor.getString(_cursorIndexOfIsTrial));
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfActiveCons)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfActiveCons);
                    }
                    _tmp.setActiveCons(_tmp_2);
                    _tmp.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                    _tmp.setMaxConnections(_cursor.getString(_cursorIndexOfMaxConnections));
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfAllowedOutputFormats);
                    _tmp.setAllowedOutputFormats(__listStringConverter.stringToList(_tmp_3));
                    _tmpUserInfo = _tmp;
                } else {
                    _tmpUserInfo = null;
                }
                final LoginInfo.ServerInfo _tmpServerInfo;
                // ServerInfo follows the same rule. A row written with a ServerInfo always has xui
                // set, so it passes this test.
                if (!(_cursor.isNull(_cursorIndexOfXui) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfRevision) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfPort) && _cursor.isNull(_cursorIndexOfHttpsPort) && _cursor.isNull(_cursorIndexOfServerProtocol) && _cursor.isNull(_cursorIndexOfRtmpPort) && _cursor.isNull(_cursorIndexOfTimestampNow) && _cursor.isNull(_cursorIndexOfTimeNow) && _cursor.isNull(_cursorIndexOfTimezone))) {
                    final LoginInfo.ServerInfo _tmp_4;
                    _tmp_4 = new LoginInfo.ServerInfo();
                    final boolean _tmp_5;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfXui);
                    _tmp_5 = _tmp_6 != 0;
                    _tmp_4.setXui(_tmp_5);
                    _tmp_4.setVersion(_cursor.getString(_cursorIndexOfVersion));
                    _tmp_4.setRevision(_cursor.getString(_cursorIndexOfRevision));
                    _tmp_4.setUrl(_cursor.getString(_cursorIndexOfUrl));
                    _tmp_4.setPort(_cursor.getString(_cursorIndexOfPort));
                    _tmp_4.setHttpsPort(_cursor.getString(_cursorIndexOfHttpsPort));
                    _tmp_4.setServerProtocol(_cursor.getString(_cursorIndexOfServerProtocol));
                    _tmp_4.setRtmpPort(_cursor.getString(_cursorIndexOfRtmpPort));
                    _tmp_4.setTimestampNow(_cursor.getString(_cursorIndexOfTimestampNow));
                    _tmp_4.setTimeNow(_cursor.getString(_cursorIndexOfTimeNow));
                    _tmp_4.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                    _tmpServerInfo = _tmp_4;
                } else {
                    _tmpServerInfo = null;
                }
                // The result is built and filled just like a list item in queryAll, from the first
                // row only.
                _result = new LoginInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpServerAddress;
                _tmpServerAddress = _cursor.getString(_cursorIndexOfServerAddress);
                _result.setServerAddress(_tmpServerAddress);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final int _tmpLiveStreamSize;
                _tmpLiveStreamSize = _cursor.getInt(_cursorIndexOfLiveStreamSize);
                _result.setLiveStreamSize(_tmpLiveStreamSize);
                final int _tmpVodStreamSize;
                _tmpVodStreamSize = _cursor.getInt(_cursorIndexOfVodStreamSize);
                _result.setVodStreamSize(_tmpVodStreamSize);
                final int _tmpSeriesStreamSize;
                _tmpSeriesStreamSize = _cursor.getInt(_cursorIndexOfSeriesStreamSize);
                _result.setSeriesStreamSize(_tmpSeriesStreamSize);
                _result.setUserInfo(_tmpUserInfo);
                _result.setServerInfo(_tmpServerInfo);
            } else {
                // Null signals "no such login". Callers must check for it before dereferencing the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes every field of the passed record over the row with the same id. It returns 1 when
     * that row exists and 0 when it does not, so callers can tell if anything was saved.
     */
    @Override
    public int update(LoginInfo loginInfo) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE changed, and that count is added to the
            // total.
            final int _tmp = __updateAdapterOfLoginInfo.handle(loginInfo);
            _total +=_tmp;
            __db.setTransactionSuccessful();
            // The count is returned from inside try; the finally block commits before the caller
            // sees it.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates only liveStreamSize for rows with this uuid and leaves all other columns as they
     * are. Returns the affected row count, which is 0 when the uuid is unknown or null.
     */
    @Override
    public int updateLiveStreamSize(String uuid, int size) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it is returned in finally so later calls can
        // reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLiveStreamSize.acquire();
        int _argIndex = 1;
        ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, size);
        _argIndex = 2;
        // A null uuid is bound as NULL, and SQL "uuid = NULL" matches no row, so nothing changes
        // and 0 is returned.
        if (uuid == null) {
            ((SupportSQLiteStatement) _stmt).bindNull(_argIndex);
        } else {
            ((SupportSQLiteStatement) _stmt).bindString(_argIndex, uuid);
        }
        // The transaction starts after binding, so a bind failure never leaves a transaction open.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows the UPDATE touched. For example, if two
            // rows share a uuid, both are updated and 2 is returned.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released only after endTransaction, so it is not handed out again
            // while this transaction is still open.
            __preparedStmtOfUpdateLiveStreamSize.release(_stmt);
        }
    }

    /**
     * Same pattern as updateLiveStreamSize, but for seriesStreamSize. Returns the number of rows
     * with the given uuid that were changed.
     */
    @Override
    public int updateSeriesStreamSize(String uuid, int size) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesStreamSize.acquire();
        int _argIndex = 1;
        ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, size);
        _argIndex = 2;
        if (uuid == null) {
            ((SupportSQLiteStatement) _stmt).bindNull(_argIndex);
        } else {
            ((SupportSQLiteStatement) _stmt).bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSeriesStreamSize.release(_stmt);
        }
    }

    /**
     * Same pattern again, for vodStreamSize. A null or unknown uuid changes nothing and returns 0.
     */
    @Override
    public int updateVodStreamSize(String uuid, int size) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVodStreamSize.acquire();
        int _argIndex = 1;
        ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, size);
        _argIndex = 2;
        if (uuid == null) {
            ((SupportSQLiteStatement) _stmt).bindNull(_argIndex);
        } else {
            ((SupportSQLiteStatement) _stmt).bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateVodStreamSize.release(_stmt);
        }
    }

    /**
     * Deletes each record by its id inside one transaction, so either all of them are removed or,
     * if one call throws, none are. An empty list does nothing.
     */
    @Override
    public void delete(List<LoginInfo> loginInfos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple reruns the one DELETE by id for each list element, one after another.
            __deletionAdapterOfLoginInfo.handleMultiple(loginInfos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row with this id and returns nothing, so callers cannot tell whether a row
     * existed.
     */
    @Override
    public void delete(int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        ((SupportSQLiteStatement) _stmt).bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The affected-row count is ignored here, unlike in the stream-size updates.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Deletes every row whose uuid equals the argument. Passing null deletes nothing, because NULL
     * never compares equal.
     */
    @Override
    public void delete(String uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        int _argIndex = 1;
        // Null is bound explicitly because bindString does not accept null.
        if (uuid == null) {
            ((SupportSQLiteStatement) _stmt).bindNull(_argIndex);
        } else {
            ((SupportSQLiteStatement) _stmt).bindString(_argIndex, uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete_1.release(_stmt);
        }
    }

    /**
     * Deletes the one row whose id matches the record's id, using the deletion adapter. No other
     * field of the record takes part in the match.
     */
    @Override
    public void delete(LoginInfo loginInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE by id once for this entity.
            __deletionAdapterOfLoginInfo.handle(loginInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes rows that match both the server address and the username. Other records on the same
     * server or with the same username stay.
     */
    @Override
    public void delete(String serverAddress, String username) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_2.acquire();
        int _argIndex = 1;
        // Index 1 carries serverAddress and index 2 carries username, matching the column order in
        // the SQL.
        if (serverAddress == null) {
            ((SupportSQLiteStatement) _stmt).bindNull(_argIndex);
        } else {
            ((SupportSQLiteStatement) _stmt).bindString(_argIndex, serverAddress);
        }
        _argIndex = 2;
        // The argument index is set to 2 before the username is bound, so the two values do not
        // overwrite each other.
        if (username == null) {
            ((SupportSQLiteStatement) _stmt).bindNull(_argIndex);
        } else {
            ((SupportSQLiteStatement) _stmt).bindString(_argIndex, username);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete_2.release(_stmt);
        }
    }

    /**
     * Looks up a record by uuid and returns the first match or null. A null uuid always gives
     * null, since NULL never matches.
     */
    @Override
    public LoginInfo queryItem(String uuid) {
        final String _sql = "SELECT * FROM LoginInfo where uuid == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The uuid is bound as text; nullable input goes through bindNull, as in the other
        // lookups.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddress");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfLiveStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamSize");
            final int _cursorIndexOfVodStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vodStreamSize");
            final int _cursorIndexOfSeriesStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesStreamSize");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expDate");
            final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
            final int _cursorIndexOfActiveCons = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCons");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfMaxConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "maxConnections");
            final int _cursorIndexOfAllowedOutputFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedOutputFormats");
            final int _cursorIndexOfXui = CursorUtil.getColumnIndexOrThrow(_cursor, "xui");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
            final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "httpsPort");
            final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "serverProtocol");
            final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpPort");
            final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampNow");
            final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timeNow");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final LoginInfo _result;
            // If more than one row shares the uuid, only the first returned by SQLite is used.
            if(_cursor.moveToFirst()) {
                final LoginInfo.UserInfo _tmpUserInfo;
                if (!(_cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfAuth) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfExpDate) && _cursor.isNull(_cursorIndexOfIsTrial) && _cursor.isNull(_cursorIndexOfActiveCons) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfMaxConnections) && _cursor.isNull(_cursorIndexOfAllowedOutputFormats))) {
                    final LoginInfo.UserInfo _tmp;
                    _tmp = new LoginInfo.UserInfo();
                    _tmp.setMessage(_cursor.getString(_cursorIndexOfMessage));
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAuth)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAuth);
                    }
                    _tmp.setAuth(_tmp_1);
                    _tmp.setStatus(_cursor.getString(_cursorIndexOfStatus));
                    _tmp.setExpDate(_cursor.getString(_cursorIndexOfExpDate));
                    _tmp.setIsTrial(_cursor.getString(_cursorIndexOfIsTrial));
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfActiveCons)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfActiveCons);
                    }
                    _tmp.setActiveCons(_tmp_2);
                    _tmp.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                    _tmp.setMaxConnections(_cursor.getString(_cursorIndexOfMaxConnections));
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfAllowedOutputFormats);
                    _tmp.setAllowedOutputFormats(__listStringConverter.stringToList(_tmp_3));
                    _tmpUserInfo = _tmp;
                } else {
                    _tmpUserInfo = null;
                }
                final LoginInfo.ServerInfo _tmpServerInfo;
                if (!(_cursor.isNull(_cursorIndexOfXui) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfRevision) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfPort) && _cursor.isNull(_cursorIndexOfHttpsPort) && _cursor.isNull(_cursorIndexOfServerProtocol) && _cursor.isNull(_cursorIndexOfRtmpPort) && _cursor.isNull(_cursorIndexOfTimestampNow) && _cursor.isNull(_cursorIndexOfTimeNow) && _cursor.isNull(_cursorIndexOfTimezone))) {
                    final LoginInfo.ServerInfo _tmp_4;
                    _tmp_4 = new LoginInfo.ServerInfo();
                    final boolean _tmp_5;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfXui);
                    _tmp_5 = _tmp_6 != 0;
                    _tmp_4.setXui(_tmp_5);
                    _tmp_4.setVersion(_cursor.getString(_cursorIndexOfVersion));
                    _tmp_4.setRevision(_cursor.getString(_cursorIndexOfRevision));
                    _tmp_4.setUrl(_cursor.getString(_cursorIndexOfUrl));
                    _tmp_4.setPort(_cursor.getString(_cursorIndexOfPort));
                    _tmp_4.setHttpsPort(_cursor.getString(_cursorIndexOfHttpsPort));
                    _tmp_4.setServerProtocol(_cursor.getString(_cursorIndexOfServerProtocol));
                    _tmp_4.setRtmpPort(_cursor.getString(_cursorIndexOfRtmpPort));
                    _tmp_4.setTimestampNow(_cursor.getString(_cursorIndexOfTimestampNow));
                    _tmp_4.setTimeNow(_cursor.getString(_cursorIndexOfTimeNow));
                    _tmp_4.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                    _tmpServerInfo = _tmp_4;
                } else {
                    _tmpServerInfo = null;
                }
                _result = new LoginInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpServerAddress;
                _tmpServerAddress = _cursor.getString(_cursorIndexOfServerAddress);
                _result.setServerAddress(_tmpServerAddress);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final int _tmpLiveStreamSize;
                _tmpLiveStreamSize = _cursor.getInt(_cursorIndexOfLiveStreamSize);
                _result.setLiveStreamSize(_tmpLiveStreamSize);
                final int _tmpVodStreamSize;
                _tmpVodStreamSize = _cursor.getInt(_cursorIndexOfVodStreamSize);
                _result.setVodStreamSize(_tmpVodStreamSize);
                final int _tmpSeriesStreamSize;
                _tmpSeriesStreamSize = _cursor.getInt(_cursorIndexOfSeriesStreamSize);
                _result.setSeriesStreamSize(_tmpSeriesStreamSize);
                _result.setUserInfo(_tmpUserInfo);
                _result.setServerInfo(_tmpServerInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a record by id. An id with no row, 0 included, gives null.
     */
    @Override
    public LoginInfo queryItem(int id) {
        final String _sql = "SELECT * FROM LoginInfo where id == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound as a long, which needs no null branch because a primitive cannot be
        // null.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "serverAddress");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfLiveStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamSize");
            final int _cursorIndexOfVodStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "vodStreamSize");
            final int _cursorIndexOfSeriesStreamSize = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesStreamSize");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expDate");
            final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrial");
            final int _cursorIndexOfActiveCons = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCons");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfMaxConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "maxConnections");
            final int _cursorIndexOfAllowedOutputFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedOutputFormats");
            final int _cursorIndexOfXui = CursorUtil.getColumnIndexOrThrow(_cursor, "xui");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
            final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "httpsPort");
            final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "serverProtocol");
            final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmpPort");
            final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampNow");
            final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timeNow");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final LoginInfo _result;
            // id is compared directly, so at most the row with that id is mapped; absence takes
            // the null branch below.
            if(_cursor.moveToFirst()) {
                final LoginInfo.UserInfo _tmpUserInfo;
                if (!(_cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfAuth) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfExpDate) && _cursor.isNull(_cursorIndexOfIsTrial) && _cursor.isNull(_cursorIndexOfActiveCons) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfMaxConnections) && _cursor.isNull(_cursorIndexOfAllowedOutputFormats))) {
                    final LoginInfo.UserInfo _tmp;
                    _tmp = new LoginInfo.UserInfo();
                    _tmp.setMessage(_cursor.getString(_cursorIndexOfMessage));
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAuth)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAuth);
                    }
                    _tmp.setAuth(_tmp_1);
                    _tmp.setStatus(_cursor.getString(_cursorIndexOfStatus));
                    _tmp.setExpDate(_cursor.getString(_cursorIndexOfExpDate));
                    _tmp.setIsTrial(_cursor.getString(_cursorIndexOfIsTrial));
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfActiveCons)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfActiveCons);
                    }
                    _tmp.setActiveCons(_tmp_2);
                    _tmp.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
                    _tmp.setMaxConnections(_cursor.getString(_cursorIndexOfMaxConnections));
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfAllowedOutputFormats);
                    _tmp.setAllowedOutputFormats(__listStringConverter.stringToList(_tmp_3));
                    _tmpUserInfo = _tmp;
                } else {
                    _tmpUserInfo = null;
                }
                final LoginInfo.ServerInfo _tmpServerInfo;
                if (!(_cursor.isNull(_cursorIndexOfXui) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfRevision) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfPort) && _cursor.isNull(_cursorIndexOfHttpsPort) && _cursor.isNull(_cursorIndexOfServerProtocol) && _cursor.isNull(_cursorIndexOfRtmpPort) && _cursor.isNull(_cursorIndexOfTimestampNow) && _cursor.isNull(_cursorIndexOfTimeNow) && _cursor.isNull(_cursorIndexOfTimezone))) {
                    final LoginInfo.ServerInfo _tmp_4;
                    _tmp_4 = new LoginInfo.ServerInfo();
                    final boolean _tmp_5;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfXui);
                    _tmp_5 = _tmp_6 != 0;
                    _tmp_4.setXui(_tmp_5);
                    _tmp_4.setVersion(_cursor.getString(_cursorIndexOfVersion));
                    _tmp_4.setRevision(_cursor.getString(_cursorIndexOfRevision));
                    _tmp_4.setUrl(_cursor.getString(_cursorIndexOfUrl));
                    _tmp_4.setPort(_cursor.getString(_cursorIndexOfPort));
                    _tmp_4.setHttpsPort(_cursor.getString(_cursorIndexOfHttpsPort));
                    _tmp_4.setServerProtocol(_cursor.getString(_cursorIndexOfServerProtocol));
                    _tmp_4.setRtmpPort(_cursor.getString(_cursorIndexOfRtmpPort));
                    _tmp_4.setTimestampNow(_cursor.getString(_cursorIndexOfTimestampNow));
                    _tmp_4.setTimeNow(_cursor.getString(_cursorIndexOfTimeNow));
                    _tmp_4.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                    _tmpServerInfo = _tmp_4;
                } else {
                    _tmpServerInfo = null;
                }
                _result = new LoginInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpServerAddress;
                _tmpServerAddress = _cursor.getString(_cursorIndexOfServerAddress);
                _result.setServerAddress(_tmpServerAddress);
                final String _tmpUsername;
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                _result.setUsername(_tmpUsername);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final int _tmpLiveStreamSize;
                _tmpLiveStreamSize = _cursor.getInt(_cursorIndexOfLiveStreamSize);
                _result.setLiveStreamSize(_tmpLiveStreamSize);
                final int _tmpVodStreamSize;
                _tmpVodStreamSize = _cursor.getInt(_cursorIndexOfVodStreamSize);
                _result.setVodStreamSize(_tmpVodStreamSize);
                final int _tmpSeriesStreamSize;
                _tmpSeriesStreamSize = _cursor.getInt(_cursorIndexOfSeriesStreamSize);
                _result.setSeriesStreamSize(_tmpSeriesStreamSize);
                _result.setUserInfo(_tmpUserInfo);
                _result.setServerInfo(_tmpServerInfo);
            } else {
                // Null means no row has this id, for example one that delete(int) has already
                // removed.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query here also runs when mapping
            // throws, so neither leaks.
            _cursor.close();
            _statement.release();
        }
    }
}
