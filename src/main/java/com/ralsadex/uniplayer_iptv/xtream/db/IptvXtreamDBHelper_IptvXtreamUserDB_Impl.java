package com.ralsadex.uniplayer_iptv.xtream.db;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.ColumnInfo;
import unnamed.DatabaseConfiguration;
import unnamed.DatabaseFactory;
import unnamed.DatabaseHolder;
import unnamed.ErrorReporter;
import unnamed.OpenHelperDelegate;
import unnamed.OpenHelperWrapper;
import unnamed.RoomDatabaseCallback;
import unnamed.RoomOpenHelper;
import unnamed.SqliteDbAdapter;
import unnamed.SupportDatabase;
import unnamed.SupportOpenHelper;
import unnamed.TableInfo;
import unnamed.UserUnlockUtils;
import unnamed.ValidationResult;
import unnamed.ViewModelProvider;

/**
 * Database for the six Xtream tables. On open, the actual schema is checked against the expected
 * one, and each DAO is built once on first use.
 */
public final class IptvXtreamDBHelper_IptvXtreamUserDB_Impl extends IptvXtreamDBHelper.IptvXtreamUserDB {
  /**
   * volatile is required by the double-checked locking in the DAO getters, so another thread never
   * sees a DAO reference before its construction has finished.
   */
  private volatile LiveCategoryDao _liveCategoryDao;

  private volatile LiveStreamDao _liveStreamDao;

  private volatile SeriesCategoryDao _seriesCategoryDao;

  private volatile SeriesStreamDao _seriesStreamDao;

  private volatile VodCategoryDao _vodCategoryDao;

  private volatile VodStreamDao _vodStreamDao;

  @Override
  public SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash string passed after this delegate must equal the
    // identity_hash written into room_master_table below, or the open-time identity check fails.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(1) {
      @Override
      public void createAllTables(SupportDatabase _db) {
        // Every callback here casts to SqliteDbAdapter, so any other SupportDatabase
        // implementation throws ClassCastException.
        final SqliteDbAdapter db = (SqliteDbAdapter) _db;
        // Each CREATE statement must match its onValidateSchema entry column for column, in type,
        // NOT NULL and primary key, or every later open fails validation.
        db.execute("CREATE TABLE IF NOT EXISTS `LiveCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        db.execute("CREATE TABLE IF NOT EXISTS `VodCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        db.execute("CREATE TABLE IF NOT EXISTS `SeriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        db.execute("CREATE TABLE IF NOT EXISTS `LiveStream` (`num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `categoryId` TEXT, `categoryIds` TEXT, `thumbnail` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        db.execute("CREATE TABLE IF NOT EXISTS `VodStream` (`num` INTEGER NOT NULL, `name` TEXT, `title` TEXT, `year` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` REAL NOT NULL, `rating5Based` REAL NOT NULL, `added` TEXT, `categoryId` TEXT, `categoryIds` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        db.execute("CREATE TABLE IF NOT EXISTS `SeriesStream` (`num` INTEGER NOT NULL, `name` TEXT, `title` TEXT, `year` TEXT, `streamType` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5Based` REAL NOT NULL, `backdropPath` TEXT, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `categoryIds` TEXT, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        // room_master_table holds a single row, id 42. INSERT OR REPLACE keeps it at one row if
        // this runs again.
        db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41cf45edf78ba7cd8776cc5e8d26c276')");
      }

      // Drops only the six entity tables and leaves room_master_table. Callbacks hear about the
      // destructive migration only after the drops.
      public void dropAllTables(SupportDatabase _db) {
        final SqliteDbAdapter db = (SqliteDbAdapter) _db;
        db.execute("DROP TABLE IF EXISTS `LiveCategory`");
        db.execute("DROP TABLE IF EXISTS `VodCategory`");
        db.execute("DROP TABLE IF EXISTS `SeriesCategory`");
        db.execute("DROP TABLE IF EXISTS `LiveStream`");
        db.execute("DROP TABLE IF EXISTS `VodStream`");
        db.execute("DROP TABLE IF EXISTS `SeriesStream`");
        // mCallbacks may be null when no callbacks were registered, so every callback loop checks
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabaseCallback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabaseCallback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportDatabase _db) {
        // mDatabase is set before the invalidation tracker and the onOpen callbacks run, so both
        // already see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabaseCallback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportDatabase _db) {
        // Runs before any migration step. onPostMigrate below does nothing.
        UserUnlockUtils.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportDatabase _db) {
      }

      @Override
      public ValidationResult onValidateSchema(SupportDatabase _db) {
        // The map capacity equals the column count: three here, then 15 for LiveStream, 16 for
        // VodStream and 21 for SeriesStream.
        final HashMap<String, ColumnInfo> _columnsLiveCategory = new HashMap<String, ColumnInfo>(3);
        _columnsLiveCategory.put("categoryId", new ColumnInfo(1, 1, "categoryId", "TEXT", null, true));
        _columnsLiveCategory.put("categoryName", new ColumnInfo(0, 1, "categoryName", "TEXT", null, false));
        _columnsLiveCategory.put("parentId", new ColumnInfo(0, 1, "parentId", "INTEGER", null, false));
        final HashSet _foreignKeysLiveCategory = new HashSet(0);
        final HashSet _indicesLiveCategory = new HashSet(0);
        final TableInfo _infoLiveCategory = new TableInfo("LiveCategory", _columnsLiveCategory, _foreignKeysLiveCategory, _indicesLiveCategory);
        final TableInfo _existingLiveCategory = TableInfo.read(_db, "LiveCategory");
        if (! _infoLiveCategory.equals(_existingLiveCategory)) {
          return new ValidationResult("LiveCategory(com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory).\n"
                  + " Expected:\n" + _infoLiveCategory + "\n"
                  + " Found:\n" + _existingLiveCategory, false);
        }
        final HashMap<String, ColumnInfo> _columnsVodCategory = new HashMap<String, ColumnInfo>(3);
        _columnsVodCategory.put("categoryId", new ColumnInfo(1, 1, "categoryId", "TEXT", null, true));
        _columnsVodCategory.put("categoryName", new ColumnInfo(0, 1, "categoryName", "TEXT", null, false));
        _columnsVodCategory.put("parentId", new ColumnInfo(0, 1, "parentId", "INTEGER", null, false));
        final HashSet _foreignKeysVodCategory = new HashSet(0);
        final HashSet _indicesVodCategory = new HashSet(0);
        final TableInfo _infoVodCategory = new TableInfo("VodCategory", _columnsVodCategory, _foreignKeysVodCategory, _indicesVodCategory);
        final TableInfo _existingVodCategory = TableInfo.read(_db, "VodCategory");
        if (! _infoVodCategory.equals(_existingVodCategory)) {
          return new ValidationResult("VodCategory(com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory).\n"
                  + " Expected:\n" + _infoVodCategory + "\n"
                  + " Found:\n" + _existingVodCategory, false);
        }
        final HashMap<String, ColumnInfo> _columnsSeriesCategory = new HashMap<String, ColumnInfo>(3);
        _columnsSeriesCategory.put("categoryId", new ColumnInfo(1, 1, "categoryId", "TEXT", null, true));
        _columnsSeriesCategory.put("categoryName", new ColumnInfo(0, 1, "categoryName", "TEXT", null, false));
        _columnsSeriesCategory.put("parentId", new ColumnInfo(0, 1, "parentId", "INTEGER", null, false));
        final HashSet _foreignKeysSeriesCategory = new HashSet(0);
        final HashSet _indicesSeriesCategory = new HashSet(0);
        final TableInfo _infoSeriesCategory = new TableInfo("SeriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(_db, "SeriesCategory");
        if (! _infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new ValidationResult("SeriesCategory(com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory, false);
        }
        // bookmark is NOT NULL while the other non-key columns may be null, so rows need a
        // bookmark value to be inserted.
        final HashMap<String, ColumnInfo> _columnsLiveStream = new HashMap<String, ColumnInfo>(15);
        _columnsLiveStream.put("num", new ColumnInfo(1, 1, "num", "INTEGER", null, true));
        _columnsLiveStream.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsLiveStream.put("streamType", new ColumnInfo(0, 1, "streamType", "TEXT", null, false));
        _columnsLiveStream.put("streamId", new ColumnInfo(0, 1, "streamId", "INTEGER", null, false));
        _columnsLiveStream.put("streamIcon", new ColumnInfo(0, 1, "streamIcon", "TEXT", null, false));
        _columnsLiveStream.put("epgChannelId", new ColumnInfo(0, 1, "epgChannelId", "TEXT", null, false));
        _columnsLiveStream.put("added", new ColumnInfo(0, 1, "added", "TEXT", null, false));
        _columnsLiveStream.put("customSid", new ColumnInfo(0, 1, "customSid", "TEXT", null, false));
        _columnsLiveStream.put("tvArchive", new ColumnInfo(0, 1, "tvArchive", "INTEGER", null, false));
        _columnsLiveStream.put("directSource", new ColumnInfo(0, 1, "directSource", "TEXT", null, false));
        _columnsLiveStream.put("tvArchiveDuration", new ColumnInfo(0, 1, "tvArchiveDuration", "INTEGER", null, false));
        _columnsLiveStream.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, false));
        _columnsLiveStream.put("categoryIds", new ColumnInfo(0, 1, "categoryIds", "TEXT", null, false));
        _columnsLiveStream.put("thumbnail", new ColumnInfo(0, 1, "thumbnail", "TEXT", null, false));
        _columnsLiveStream.put("bookmark", new ColumnInfo(0, 1, "bookmark", "INTEGER", null, true));
        final HashSet _foreignKeysLiveStream = new HashSet(0);
        final HashSet _indicesLiveStream = new HashSet(0);
        final TableInfo _infoLiveStream = new TableInfo("LiveStream", _columnsLiveStream, _foreignKeysLiveStream, _indicesLiveStream);
        final TableInfo _existingLiveStream = TableInfo.read(_db, "LiveStream");
        if (! _infoLiveStream.equals(_existingLiveStream)) {
          return new ValidationResult("LiveStream(com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream).\n"
                  + " Expected:\n" + _infoLiveStream + "\n"
                  + " Found:\n" + _existingLiveStream, false);
        }
        final HashMap<String, ColumnInfo> _columnsVodStream = new HashMap<String, ColumnInfo>(16);
        _columnsVodStream.put("num", new ColumnInfo(1, 1, "num", "INTEGER", null, true));
        _columnsVodStream.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsVodStream.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsVodStream.put("year", new ColumnInfo(0, 1, "year", "TEXT", null, false));
        _columnsVodStream.put("streamType", new ColumnInfo(0, 1, "streamType", "TEXT", null, false));
        _columnsVodStream.put("streamId", new ColumnInfo(0, 1, "streamId", "INTEGER", null, false));
        _columnsVodStream.put("streamIcon", new ColumnInfo(0, 1, "streamIcon", "TEXT", null, false));
        // In VodStream, rating is REAL NOT NULL. In SeriesStream it is nullable TEXT, so the two
        // must not be unified without a schema change.
        _columnsVodStream.put("rating", new ColumnInfo(0, 1, "rating", "REAL", null, true));
        _columnsVodStream.put("rating5Based", new ColumnInfo(0, 1, "rating5Based", "REAL", null, true));
        _columnsVodStream.put("added", new ColumnInfo(0, 1, "added", "TEXT", null, false));
        _columnsVodStream.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, false));
        _columnsVodStream.put("categoryIds", new ColumnInfo(0, 1, "categoryIds", "TEXT", null, false));
        _columnsVodStream.put("containerExtension", new ColumnInfo(0, 1, "containerExtension", "TEXT", null, false));
        _columnsVodStream.put("customSid", new ColumnInfo(0, 1, "customSid", "TEXT", null, false));
        _columnsVodStream.put("directSource", new ColumnInfo(0, 1, "directSource", "TEXT", null, false));
        _columnsVodStream.put("bookmark", new ColumnInfo(0, 1, "bookmark", "INTEGER", null, true));
        final HashSet _foreignKeysVodStream = new HashSet(0);
        final HashSet _indicesVodStream = new HashSet(0);
        final TableInfo _infoVodStream = new TableInfo("VodStream", _columnsVodStream, _foreignKeysVodStream, _indicesVodStream);
        final TableInfo _existingVodStream = TableInfo.read(_db, "VodStream");
        if (! _infoVodStream.equals(_existingVodStream)) {
          return new ValidationResult("VodStream(com.ralsadex.uniplayer_iptv.xtream.bean.VodStream).\n"
                  + " Expected:\n" + _infoVodStream + "\n"
                  + " Found:\n" + _existingVodStream, false);
        }
        final HashMap<String, ColumnInfo> _columnsSeriesStream = new HashMap<String, ColumnInfo>(21);
        _columnsSeriesStream.put("num", new ColumnInfo(1, 1, "num", "INTEGER", null, true));
        _columnsSeriesStream.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsSeriesStream.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsSeriesStream.put("year", new ColumnInfo(0, 1, "year", "TEXT", null, false));
        _columnsSeriesStream.put("streamType", new ColumnInfo(0, 1, "streamType", "TEXT", null, false));
        _columnsSeriesStream.put("seriesId", new ColumnInfo(0, 1, "seriesId", "INTEGER", null, false));
        _columnsSeriesStream.put("cover", new ColumnInfo(0, 1, "cover", "TEXT", null, false));
        _columnsSeriesStream.put("plot", new ColumnInfo(0, 1, "plot", "TEXT", null, false));
        _columnsSeriesStream.put("cast", new ColumnInfo(0, 1, "cast", "TEXT", null, false));
        _columnsSeriesStream.put("director", new ColumnInfo(0, 1, "director", "TEXT", null, false));
        _columnsSeriesStream.put("genre", new ColumnInfo(0, 1, "genre", "TEXT", null, false));
        _columnsSeriesStream.put("releaseDate", new ColumnInfo(0, 1, "releaseDate", "TEXT", null, false));
        _columnsSeriesStream.put("lastModified", new ColumnInfo(0, 1, "lastModified", "TEXT", null, false));
        // rating is TEXT and nullable here, unlike the REAL NOT NULL rating in VodStream. It must
        // stay that way to match the CREATE statement.
        _columnsSeriesStream.put("rating", new ColumnInfo(0, 1, "rating", "TEXT", null, false));
        _columnsSeriesStream.put("rating5Based", new ColumnInfo(0, 1, "rating5Based", "REAL", null, true));
        _columnsSeriesStream.put("backdropPath", new ColumnInfo(0, 1, "backdropPath", "TEXT", null, false));
        _columnsSeriesStream.put("youtubeTrailer", new ColumnInfo(0, 1, "youtubeTrailer", "TEXT", null, false));
        _columnsSeriesStream.put("episodeRunTime", new ColumnInfo(0, 1, "episodeRunTime", "TEXT", null, false));
        _columnsSeriesStream.put("categoryId", new ColumnInfo(0, 1, "categoryId", "TEXT", null, false));
        _columnsSeriesStream.put("categoryIds", new ColumnInfo(0, 1, "categoryIds", "TEXT", null, false));
        _columnsSeriesStream.put("bookmark", new ColumnInfo(0, 1, "bookmark", "INTEGER", null, true));
        final HashSet _foreignKeysSeriesStream = new HashSet(0);
        final HashSet _indicesSeriesStream = new HashSet(0);
        final TableInfo _infoSeriesStream = new TableInfo("SeriesStream", _columnsSeriesStream, _foreignKeysSeriesStream, _indicesSeriesStream);
        final TableInfo _existingSeriesStream = TableInfo.read(_db, "SeriesStream");
        if (! _infoSeriesStream.equals(_existingSeriesStream)) {
          return new ValidationResult("SeriesStream(com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream).\n"
                  + " Expected:\n" + _infoSeriesStream + "\n"
                  + " Found:\n" + _existingSeriesStream, false);
        }
        // Reached only when all six tables matched.
        return new ValidationResult(null, true);
      }
    }, "41cf45edf78ba7cd8776cc5e8d26c276", "71bcab1c00623ede781dc13319711e09");
    // With no context, the error is reported and null is returned instead of an open helper, so
    // callers must handle a null result.
    final Context context = configuration.context;
    final String _name = configuration.name;
    if (context != null) {
      final ViewModelProvider _viewModelProvider = new ViewModelProvider(context, _name, _openHelper, 21) ;
        return new OpenHelperWrapper(
                (Context) _viewModelProvider.context,
                (String) _viewModelProvider.name,
                (RoomOpenHelper) _viewModelProvider.config);
    } else {
      ErrorReporter.report("Must set a non-null context to create the configuration.");
      return null;
    }

  }

  @Override
  public DatabaseHolder createInvalidationTracker() {
    // Empty maps mean there are no shadow tables and no views. A new table must also be added to
    // the name list below, or its changes are not tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new DatabaseHolder(this, _shadowTablesMap, _viewTables, "LiveCategory","VodCategory","SeriesCategory","LiveStream","VodStream","SeriesStream");
  }

  @Override
  public void clearAllTables() {
    // Six deletes plus a checkpoint and VACUUM block, so this must not run on the main thread.
    super.assertNotMainThread();
    final SupportDatabase _db = ((DatabaseFactory) ((OpenHelperWrapper) super.getOpenHelper()).databaseFactory).getWritableDatabase();
    SqliteDbAdapter adapter = (SqliteDbAdapter) _db;
    try {
      // All six deletes share one transaction, so the tables are emptied together or, on failure,
      // not at all.
      super.beginTransaction();
      adapter.execute("DELETE FROM `LiveCategory`");
      adapter.execute("DELETE FROM `VodCategory`");
      adapter.execute("DELETE FROM `SeriesCategory`");
      adapter.execute("DELETE FROM `LiveStream`");
      adapter.execute("DELETE FROM `VodStream`");
      adapter.execute("DELETE FROM `SeriesStream`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete throws, which rolls back the partial deletes.
      super.endTransaction();
      // The checkpoint moves the WAL contents into the main file before VACUUM shrinks it. The
      // returned cursor is closed at once so it does not stay open.
      adapter.queryRaw("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!adapter.database.inTransaction()) {
        adapter.execute("VACUUM");
      }
    }
  }

  /**
   * The first call builds the DAO under the lock. Later calls return the volatile field without
   * locking. The null check is repeated inside the lock so two racing threads still create only
   * one instance.
   */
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
