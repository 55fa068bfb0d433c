/*
 * Backs the user database with six tables: three category tables keyed by a text categoryId, and
 * three stream tables (live, VOD and series) keyed by an integer num. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, opens and validates those tables, then hands it to
 * the configured SQLite helper factory. The schema text in createAllTables and the expected
 * TableInfo maps in onValidateSchema must therefore describe the same columns.
 * createInvalidationTracker names the same six tables for change tracking, clearAllTables empties
 * them in one transaction, and each DAO accessor builds its DAO once and then reuses it.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import android.content.Context;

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
 * Concrete database for IptvXtreamDBHelper.IptvXtreamUserDB. The RoomDatabase base calls the two
 * protected factory methods while the database is set up, and the DAO accessors below fill in the
 * abstract ones the parent declares.
 */
public final class IptvXtreamDBHelper_IptvXtreamUserDB_Impl extends IptvXtreamDBHelper.IptvXtreamUserDB {
  /**
   * Each DAO field starts null and its accessor sets it at most once. volatile lets the unlocked
   * first read in the accessor see a fully built DAO once another thread has stored it.
   */
  private volatile LiveCategoryDao _liveCategoryDao;

  private volatile LiveStreamDao _liveStreamDao;

  private volatile SeriesCategoryDao _seriesCategoryDao;

  private volatile SeriesStreamDao _seriesStreamDao;

  private volatile VodCategoryDao _vodCategoryDao;

  private volatile VodStreamDao _vodStreamDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. RoomOpenHelper calls this delegate to build tables in a
    // new file and to validate them on open. The two strings after the delegate are its identity
    // hashes, and the first one must equal the value written into room_master_table below.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      protected void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run over a file that already holds a table of that
        // name. Each column's name, type and NOT NULL flag must match the TableInfo entries in
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VodCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        // In every stream table num is the primary key, and bookmark is NOT NULL, so each stored
        // row must carry a bookmark value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveStream` (`num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `categoryId` TEXT, `categoryIds` TEXT, `thumbnail` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        // VodStream stores rating and rating5Based as REAL NOT NULL, unlike SeriesStream below,
        // where rating is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VodStream` (`num` INTEGER NOT NULL, `name` TEXT, `title` TEXT, `year` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` REAL NOT NULL, `rating5Based` REAL NOT NULL, `added` TEXT, `categoryId` TEXT, `categoryIds` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesStream` (`num` INTEGER NOT NULL, `name` TEXT, `title` TEXT, `year` TEXT, `streamType` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5Based` REAL NOT NULL, `backdropPath` TEXT, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `categoryIds` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        // room_master_table lies outside the six data tables and keeps the identity hash row that
        // RoomOpenHelper reads on later opens. The literal inserted here must equal the first
        // string passed after the delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41cf45edf78ba7cd8776cc5e8d26c276')");
      }

      // Removes only the six data tables and leaves room_master_table alone, then reports a
      // destructive migration to each registered callback. The null check covers a database built
      // without callbacks.
      protected void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LiveCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `VodCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `SeriesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveStream`");
        _db.execSQL("DROP TABLE IF EXISTS `VodStream`");
        _db.execSQL("DROP TABLE IF EXISTS `SeriesStream`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      protected void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and the invalidation tracker is set up before any callback runs, so
        // a callback that queries or observes tables finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps touch the tables, clearing Room's FTS sync triggers so a
        // migration does not trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLiveCategory = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, notNull, primary key position and default. categoryId
        // is NOT NULL and key column 1, while the 0 on categoryName and parentId means they are
        // not part of the key.
        _columnsLiveCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsLiveCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsLiveCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        // Empty sets mean no foreign keys or indices are expected, so adding either to the table
        // without listing it here makes validation fail.
        final HashSet _foreignKeysLiveCategory = new HashSet(0);
        final HashSet _indicesLiveCategory = new HashSet(0);
        final TableInfo _infoLiveCategory = new TableInfo("LiveCategory", _columnsLiveCategory, _foreignKeysLiveCategory, _indicesLiveCategory);
        final TableInfo _existingLiveCategory = TableInfo.read(_db, "LiveCategory");
        // Example: if an older file's LiveCategory lacks parentId, the read TableInfo holds two
        // columns against three expected, equals fails, and the result carries both descriptions
        // so RoomOpenHelper can reject the file.
        if (! _infoLiveCategory.equals(_existingLiveCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveCategory(com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory).\n"
                  + " Expected:\n" + _infoLiveCategory + "\n"
                  + " Found:\n" + _existingLiveCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsVodCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsVodCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsVodCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsVodCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysVodCategory = new HashSet(0);
        final HashSet _indicesVodCategory = new HashSet(0);
        final TableInfo _infoVodCategory = new TableInfo("VodCategory", _columnsVodCategory, _foreignKeysVodCategory, _indicesVodCategory);
        final TableInfo _existingVodCategory = TableInfo.read(_db, "VodCategory");
        if (! _infoVodCategory.equals(_existingVodCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "VodCategory(com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory).\n"
                  + " Expected:\n" + _infoVodCategory + "\n"
                  + " Found:\n" + _existingVodCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSeriesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsSeriesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSeriesCategory = new HashSet(0);
        final HashSet _indicesSeriesCategory = new HashSet(0);
        final TableInfo _infoSeriesCategory = new TableInfo("SeriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(_db, "SeriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "SeriesCategory(com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        // Capacity 15 matches the fifteen columns. Only num and bookmark are NOT NULL, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLiveStream = new HashMap<String, TableInfo.Column>(15);
        _columnsLiveStream.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsLiveStream.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsLiveStream.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsLiveStream.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsLiveStream.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLiveStream = new HashSet(0);
        final HashSet _indicesLiveStream = new HashSet(0);
        final TableInfo _infoLiveStream = new TableInfo("LiveStream", _columnsLiveStream, _foreignKeysLiveStream, _indicesLiveStream);
        final TableInfo _existingLiveStream = TableInfo.read(_db, "LiveStream");
        if (! _infoLiveStream.equals(_existingLiveStream)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveStream(com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream).\n"
                  + " Expected:\n" + _infoLiveStream + "\n"
                  + " Found:\n" + _existingLiveStream);
        }
        // Sixteen columns. Beside num and bookmark, rating and rating5Based are also expected as
        // NOT NULL REAL.
        final HashMap<String, TableInfo.Column> _columnsVodStream = new HashMap<String, TableInfo.Column>(16);
        _columnsVodStream.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsVodStream.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsVodStream.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsVodStream.put("rating5Based", new TableInfo.Column("rating5Based", "REAL", true, 0, null, 1));
        _columnsVodStream.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsVodStream.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysVodStream = new HashSet(0);
        final HashSet _indicesVodStream = new HashSet(0);
        final TableInfo _infoVodStream = new TableInfo("VodStream", _columnsVodStream, _foreignKeysVodStream, _indicesVodStream);
        final TableInfo _existingVodStream = TableInfo.read(_db, "VodStream");
        if (! _infoVodStream.equals(_existingVodStream)) {
          return new RoomOpenHelper.ValidationResult(false, "VodStream(com.ralsadex.uniplayer_iptv.xtream.bean.VodStream).\n"
                  + " Expected:\n" + _infoVodStream + "\n"
                  + " Found:\n" + _existingVodStream);
        }
        // Twenty-one columns. rating5Based and bookmark are the NOT NULL columns besides num.
        final HashMap<String, TableInfo.Column> _columnsSeriesStream = new HashMap<String, TableInfo.Column>(21);
        _columnsSeriesStream.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsSeriesStream.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsSeriesStream.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        // rating is nullable TEXT here but NOT NULL REAL in VodStream, so the same column name
        // holds different types in the two tables.
        _columnsSeriesStream.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("rating5Based", new TableInfo.Column("rating5Based", "REAL", true, 0, null, 1));
        _columnsSeriesStream.put("backdropPath", new TableInfo.Column("backdropPath", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, 1));
        _columnsSeriesStream.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSeriesStream = new HashSet(0);
        final HashSet _indicesSeriesStream = new HashSet(0);
        final TableInfo _infoSeriesStream = new TableInfo("SeriesStream", _columnsSeriesStream, _foreignKeysSeriesStream, _indicesSeriesStream);
        final TableInfo _existingSeriesStream = TableInfo.read(_db, "SeriesStream");
        if (! _infoSeriesStream.equals(_existingSeriesStream)) {
          return new RoomOpenHelper.ValidationResult(false, "SeriesStream(com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream).\n"
                  + " Expected:\n" + _infoSeriesStream + "\n"
                  + " Found:\n" + _existingSeriesStream);
        }
        // Reached only when all six tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41cf45edf78ba7cd8776cc5e8d26c276", "71bcab1c00623ede781dc13319711e09");
    // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events from the
    // factory's helper flow through the delegate above. A null configuration.name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is full-text and no views exist. The listed names must
    // match the created tables for observers to hear about writes to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LiveCategory","VodCategory","SeriesCategory","LiveStream","VodStream","SeriesStream");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction, so either every table is emptied or, if one throws,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LiveCategory`");
      _db.execSQL("DELETE FROM `VodCategory`");
      _db.execSQL("DELETE FROM `SeriesCategory`");
      _db.execSQL("DELETE FROM `LiveStream`");
      _db.execSQL("DELETE FROM `VodStream`");
      _db.execSQL("DELETE FROM `SeriesStream`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failed DELETE. The WAL checkpoint then copies the log
      // back into the main file, so VACUUM can shrink it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LiveCategoryDao LiveCategoryDao() {
    if (_liveCategoryDao != null) {
      return _liveCategoryDao;
    } else {
      synchronized(this) {
        if(_liveCategoryDao == null) {
          _liveCategoryDao = new LiveCategoryDao_Impl(this);
        }
        return _liveCategoryDao;
      }
    }
  }

  @Override
  public VodCategoryDao VodCategoryDao() {
    if (_vodCategoryDao != null) {
      return _vodCategoryDao;
    } else {
      synchronized(this) {
        if(_vodCategoryDao == null) {
          _vodCategoryDao = new VodCategoryDao_Impl(this);
        }
        return _vodCategoryDao;
      }
    }
  }

  @Override
  public SeriesCategoryDao SeriesCategoryDao() {
    if (_seriesCategoryDao != null) {
      return _seriesCategoryDao;
    } else {
      synchronized(this) {
        if(_seriesCategoryDao == null) {
          _seriesCategoryDao = new SeriesCategoryDao_Impl(this);
        }
        return _seriesCategoryDao;
      }
    }
  }

  @Override
  public LiveStreamDao LiveStreamDao() {
    if (_liveStreamDao != null) {
      return _liveStreamDao;
    } else {
      synchronized(this) {
        if(_liveStreamDao == null) {
          _liveStreamDao = new LiveStreamDao_Impl(this);
        }
        return _liveStreamDao;
      }
    }
  }

  @Override
  public VodStreamDao VodStreamDao() {
    if (_vodStreamDao != null) {
      return _vodStreamDao;
    } else {
      synchronized(this) {
        if(_vodStreamDao == null) {
          _vodStreamDao = new VodStreamDao_Impl(this);
        }
        return _vodStreamDao;
      }
    }
  }

  @Override
  public SeriesStreamDao SeriesStreamDao() {
    if (_seriesStreamDao != null) {
      return _seriesStreamDao;
    } else {
      synchronized(this) {
        if(_seriesStreamDao == null) {
          _seriesStreamDao = new SeriesStreamDao_Impl(this);
        }
        return _seriesStreamDao;
      }
    }
  }
}
