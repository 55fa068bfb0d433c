/*
 * Room's implementation of the login database. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and validates the one LoginInfo table. createInvalidationTracker tells
 * Room which table to watch, and LoginInfoDao hands out one lazily built DAO. Room calls the
 * delegate itself as the file is created, migrated or opened. The CREATE statement, the column map
 * in onValidateSchema and the identity hash must change together, or opening fails validation.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The login database ("iptv_xtream.db", Room schema version 1): one LoginInfo table, its columns
 * those LoginInfoDao_Impl writes and reads (the login's own fields, then its user_info, then its
 * server_info; id is generated).
 */
public final class IptvXtreamDBHelper_IptvXtreamDB_Impl extends IptvXtreamDBHelper.IptvXtreamDB {
  /**
   * volatile, so the unlocked first check in LoginInfoDao() sees a DAO fully built by another
   * thread.
   */
  private volatile LoginInfoDao _loginInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version; a file with another version goes through Room's migration path
    // instead of being created here.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      protected void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the map in onValidateSchema
        // exactly, or opening the file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `serverAddress` TEXT, `username` TEXT, `password` TEXT, `uuid` TEXT, `liveStreamSize` INTEGER NOT NULL, `vodStreamSize` INTEGER NOT NULL, `seriesStreamSize` INTEGER NOT NULL, `message` TEXT, `auth` INTEGER, `status` TEXT, `expDate` TEXT, `isTrial` TEXT, `activeCons` INTEGER, `createdAt` TEXT, `maxConnections` TEXT, `allowedOutputFormats` TEXT, `xui` INTEGER, `version` TEXT, `revision` TEXT, `url` TEXT, `port` TEXT, `httpsPort` TEXT, `serverProtocol` TEXT, `rtmpPort` TEXT, `timestampNow` TEXT, `timeNow` TEXT, `timezone` TEXT)");
        // Room's bookkeeping table; the row written next records the identity hash this build
        // expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under that id, so running it again only
        // overwrites the hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd3ed0f427e5950dd3e615357b31a762')");
      }

      @Override
      protected void dropAllTables(SupportSQLiteDatabase _db) {
        // Only LoginInfo is dropped; room_master_table stays and is overwritten on the next
        // create.
        _db.execSQL("DROP TABLE IF EXISTS `LoginInfo`");
        // Registered callbacks hear of the destructive rebuild after the table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void onOpen(SupportSQLiteDatabase _db) {
        // Set first, so the invalidation tracker and the callbacks below work on this open
        // connection.
        mDatabase = _db;
        // Sets up the tracker on this connection so that LoginInfo changes reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onPreMigrate(SupportSQLiteDatabase _db) {
        // No FTS table is declared here, so this finds no sync triggers to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of the table: 29 entries, one per column created above;
        // TableInfo.read below reads the real shape from the file, and the two must be equal.
        final HashMap<String, TableInfo.Column> _columnsLoginInfo = new HashMap<String, TableInfo.Column>(29);
        // The arguments are name, SQL type, not-null, position in the primary key (1 only for id,
        // 0 elsewhere) and no default value.
        _columnsLoginInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("serverAddress", new TableInfo.Column("serverAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three counts are not-null because their fields are int; every other column allows
        // NULL.
        _columnsLoginInfo.put("liveStreamSize", new TableInfo.Column("liveStreamSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("vodStreamSize", new TableInfo.Column("vodStreamSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("seriesStreamSize", new TableInfo.Column("seriesStreamSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("auth", new TableInfo.Column("auth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("expDate", new TableInfo.Column("expDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("isTrial", new TableInfo.Column("isTrial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("activeCons", new TableInfo.Column("activeCons", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("maxConnections", new TableInfo.Column("maxConnections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("allowedOutputFormats", new TableInfo.Column("allowedOutputFormats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("xui", new TableInfo.Column("xui", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("httpsPort", new TableInfo.Column("httpsPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("serverProtocol", new TableInfo.Column("serverProtocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("rtmpPort", new TableInfo.Column("rtmpPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("timestampNow", new TableInfo.Column("timestampNow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("timeNow", new TableInfo.Column("timeNow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginInfo.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices: any added to the schema must appear in these sets and in the
        // CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginInfo = new TableInfo("LoginInfo", _columnsLoginInfo, _foreignKeysLoginInfo, _indicesLoginInfo);
        // Reads the columns, keys and indices the file actually has; a missing table yields no
        // columns, which never equals the expected shape.
        final TableInfo _existingLoginInfo = TableInfo.read(_db, "LoginInfo");
        // On a mismatch Room receives false, with both shapes in the message, and fails the open
        // instead of running against a different table.
        if (! _infoLoginInfo.equals(_existingLoginInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginInfo(com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo).\n"
                  + " Expected:\n" + _infoLoginInfo + "\n"
                  + " Found:\n" + _existingLoginInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd3ed0f427e5950dd3e615357b31a762", "fd3ed0f427e5950dd3e615357b31a762");
    // Room's configuration supplies the context, file name and factory; the RoomOpenHelper built
    // above becomes the SQLite callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only LoginInfo
    // is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoginInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the delete,
    // checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoginInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the delete threw; without setTransactionSuccessful the delete
      // is rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves the deleted rows out of the log before VACUUM shrinks the
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginInfoDao LoginInfoDao() {
    // Double-checked locking: the fast path skips the lock once a DAO exists, and the second check
    // inside the lock stops two threads each building one.
    if (_loginInfoDao != null) {
      return _loginInfoDao;
    } else {
      synchronized(this) {
        if(_loginInfoDao == null) {
          _loginInfoDao = new LoginInfoDao_Impl(this);
        }
        return _loginInfoDao;
      }
    }
  }
}
