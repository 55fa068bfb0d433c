/*
 * Stores Xtream login records and each account's catalog in Room databases. A shared database
 * holds login rows looked up by server and username, by id or by UUID. Each saved login gets a
 * random UUID, and that UUID names a separate per-account database file holding live, series and
 * VOD categories and streams. Only one per-account database is cached at a time, and asking for
 * another UUID replaces it. Deleting a login deletes the account's database file first and the
 * login row second. Plain getters query on the calling thread, callback getters go through
 * ThreadUtils.run with the caller's async flag, and saves, deletes and bookmark updates run on a
 * cached thread pool.
 */
package com.ralsadex.uniplayer_iptv.xtream.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.uniplayer_iptv.utils.ThreadUtils;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import java.util.List;
import java.util.UUID;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.StringUtils2;

/**
 * Every member is static. Callers pass a Context on each call, and the account UUID chooses which
 * per-account database file a method opens.
 */
public class IptvXtreamDBHelper {

    private static final String TAG = "uniplayer_xtreamDB";

    /**
     * Base file name for both database kinds. The shared file is "iptv_xtream.db" and an account
     * file is "iptv_xtream_<uuid>.db", so UUID "abc" gives "iptv_xtream_abc.db".
     */
    private static final String DB_IPTV_XTREAM_NAME = "iptv_xtream";
    private static final int DB_IPTV_XTREAM_VERSION = 1;

    /**
     * Room database that holds the login rows of every account, kept as one instance for the whole
     * process.
     */
    public abstract static class IptvXtreamDB extends RoomDatabase {

        /**
         * Volatile, so a thread that did not build the database still sees the instance once
         * another thread has assigned it.
         */
        private static volatile IptvXtreamDB INSTANCE;

        /**
         * The first call builds the database with the Context it is given. Later calls return the
         * cached instance whatever Context they pass.
         */
        public static IptvXtreamDB getDatabase(final Context context) {
            // Checking before taking the lock keeps calls made after the first build free of
            // synchronization.
            if (INSTANCE == null) {
                synchronized (IptvXtreamDB.class) {
                    RoomDatabase.Builder<IptvXtreamDB> builder = Room.databaseBuilder(context,
                            IptvXtreamDB.class,
                            DB_IPTV_XTREAM_NAME.concat(".db"));
                    // Both hooks have empty bodies, so creating or opening the file runs no extra
                    // SQL.
                    RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        }
                    };
                    builder.addCallback(callback);
                    // the synchronous getters may query on the calling thread
                    builder.allowMainThreadQueries();
                    // The field is assigned only after the builder is fully configured and built,
                    // so readers of the volatile field see either null or a finished database.
                    INSTANCE = builder.build();
                }
            }
            return INSTANCE;
        }

        /**
         * DAO for login rows, used by every login, delete and size-update method in this class.
         */
        public abstract LoginInfoDao LoginInfoDao();

    }

    /**
     * Room database for one account's catalog. Each account UUID has its own file, and a single
     * cached instance is swapped whenever a different UUID is requested.
     */
    public abstract static class IptvXtreamUserDB extends RoomDatabase {

        /**
         * UUID this instance was opened for. It is compared in getDatabase and deleteDatabase to
         * decide whether the cached instance belongs to the requested account.
         */
        private String uuid;

        /**
         * Holds at most one open per-account database, for whichever UUID was asked for last.
         */
        private static volatile IptvXtreamUserDB INSTANCE;

        /**
         * Deletes an account's database file and returns the result of Context.deleteDatabase. A
         * null UUID returns false without touching anything.
         */
        public static boolean deleteDatabase(Context context, String uuid) {
            if (uuid == null) return false;
            // When the file belongs to the cached instance, the instance is closed and the cache
            // cleared before the file is removed, so no open handle stays on a deleted file and
            // the next getDatabase call rebuilds.
            if (INSTANCE != null && uuid.equals(INSTANCE.uuid)) {
                synchronized (IptvXtreamUserDB.class) {
                    INSTANCE.close();
                    INSTANCE = null;
                    // This file name must match the one built in getDatabase, or the delete would
                    // miss the account's file.
                    return context.deleteDatabase(DB_IPTV_XTREAM_NAME.concat("_").concat(uuid).concat(".db"));
                }
            }
            // When another account is cached, or none is, only the file is deleted and the cached
            // instance is left as it is.
            return context.deleteDatabase(DB_IPTV_XTREAM_NAME.concat("_").concat(uuid).concat(".db"));
        }

        /**
         * Returns the cached instance when its UUID matches the request. Otherwise it builds a new
         * database for this UUID and replaces the cache. Alternating calls for "a", "b", "a"
         * therefore build three times.
         */
        public static IptvXtreamUserDB getDatabase(final Context context, String uuid) {
            // A null UUID yields null instead of a database named with "null".
            if (uuid == null) return null;
            if (INSTANCE == null || !uuid.equals(INSTANCE.uuid)) {
                synchronized (IptvXtreamUserDB.class) {
                    String name = DB_IPTV_XTREAM_NAME.concat("_").concat(uuid).concat(".db");
                    if (name.trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    // Creates a file-backed database with the per-account name, so every UUID
                    // keeps its own catalog tables.
                    RoomDatabase.Builder<IptvXtreamUserDB> builder = Room.databaseBuilder(context, IptvXtreamUserDB.class, name);
                    RoomDatabase.Callback callback = new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        }
                    };
                    builder.addCallback(callback);
                    // the synchronous getters may query on the calling thread
                    builder.allowMainThreadQueries();
                    INSTANCE = builder.build();
                    // Tagging the new instance with its UUID lets the next call decide whether the
                    // instance can be reused.
                    INSTANCE.uuid = uuid;
                }
            }
            return INSTANCE;
        }

        /**
         * One DAO per table: categories and streams for live, series and VOD content.
         */
        public abstract LiveCategoryDao LiveCategoryDao();
        public abstract LiveStreamDao LiveStreamDao();
        public abstract SeriesCategoryDao SeriesCategoryDao();
        public abstract SeriesStreamDao SeriesStreamDao();
        public abstract VodCategoryDao VodCategoryDao();
        public abstract VodStreamDao VodStreamDao();

    }

    /**
     * Returns the login row for this server and username, or null when any argument is null or no
     * row matches. The query runs on the caller's thread, which allowMainThreadQueries permits.
     */
    public static LoginInfo getLoginInfo(Context context, final String server, final String username) {
        if (context == null || server == null || username == null){
            return null;
        }
        Log.d(TAG, "getLoginInfo start serverUrl: " + server +
                " username: " + username);
        LoginInfo dbList =
                IptvXtreamDB.getDatabase(context)
                        .LoginInfoDao().queryItem(server, username);
        Log.d(TAG, "getLoginInfo end : " + dbList);
        return dbList;
    }

    /**
     * Callback form of the lookup. The result goes to the callback with code 0 even when no row is
     * found, and a null callback means nothing is scheduled.
     */
    public static void getLoginInfo(final Context context, final String server, final String username,
                                        final IptvXtreamCallback<LoginInfo> callBack, final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getLoginInfo(context, server, username), 0);
            }
        }, async);
    }

    /**
     * Deletes by row id on the cached pool. The row is read first to learn its UUID, because that
     * UUID names the account file and is gone once the row is deleted. The delete-by-id call runs
     * whether or not a row was found.
     */
    public static void deleteLoginInfo(Context context, int id) {
        if (context == null) return;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder("deleteLoginInfo start id: ");
                StringUtils2.logDebugBuilder(id, TAG, builder);
                LoginInfo dbData =
                        IptvXtreamDB.getDatabase(context)
                                .LoginInfoDao().queryItem(id);
                if (dbData != null) {
                    Log.d(TAG, "deleteLoginInfo dbData != null");
                    // Removes the account's catalog file before the login row that points to it.
                    clearData(context, dbData.getUuid());
                }
                IptvXtreamDB.getDatabase(context)
                        .LoginInfoDao().delete(id);
                Log.d(TAG, "deleteLoginInfo end");
            }
        });
    }

    /**
     * Same sequence as the id form, but finds the row by server and username: read the UUID,
     * delete the account file, then delete the row.
     */
    public static void deleteLoginInfo(Context context, final String server, final String username) {
        if (context == null || server == null || username == null) return;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "deleteLoginInfo start serverUrl: " + server +
                        " username: " + username);
                LoginInfo dbData =
                        IptvXtreamDB.getDatabase(context)
                                .LoginInfoDao().queryItem(server, username);
                if (dbData != null) {
                    Log.d(TAG, "deleteLoginInfo dbData != null");
                    clearData(context, dbData.getUuid());
                }
                IptvXtreamDB.getDatabase(context)
                        .LoginInfoDao().delete(server, username);
                Log.d(TAG, "deleteLoginInfo end");
            }
        });
    }

    /**
     * The caller already has the UUID, so no lookup is needed. The account file is deleted first
     * and the login row with that UUID after it.
     */
    public static void deleteLoginInfo(Context context, final String uuid) {
        if (context == null || uuid == null) return;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "deleteLoginInfo start uuid: " + uuid);
                clearData(context, uuid);
                IptvXtreamDB.getDatabase(context)
                        .LoginInfoDao().delete(uuid);
                Log.d(TAG, "deleteLoginInfo end");
            }
        });
    }

    /**
     * Deletes one account's database file and logs whether the delete succeeded. It runs on the
     * caller's thread, and every caller in this class calls it from inside a cached-pool task.
     */
    private static void clearData(Context context, final String uuid) {
        if (context == null || uuid == null) return;
        Log.d(TAG, "clearData start uuid: " + uuid);
        Log.d(TAG, "clearData end : " + IptvXtreamUserDB.deleteDatabase(context, uuid));
    }

    /**
     * Loads every login row, deletes each account's file, then deletes those same rows in a single
     * DAO call. A null or empty list deletes nothing.
     */
    public static void clearAllData(Context context) {
        if (context == null) return;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "clearAllData start");
                List<LoginInfo> dbList =
                        getLoginInfoList(context);
                if (dbList != null && dbList.size() > 0) {
                    for (LoginInfo dbData : dbList) {
                        clearData(context, dbData.getUuid());
                    }
                    // Only the rows read above are deleted, so a login inserted after the query
                    // would survive.
                    IptvXtreamDB.getDatabase(context)
                            .LoginInfoDao().delete(dbList);
                }
                Log.d(TAG, "clearAllData end");
            }
        });
    }

    /**
     * Fills in the login and assigns it a fresh UUID on the caller's thread, then inserts it on
     * the cached pool. Invalid input reports code 3 to the callback right away on the caller's
     * thread. Success reports code 0 with the saved object from the pool thread after the insert.
     */
    public static LoginInfo saveLoginInfo(Context context,
                                          final String title, final String server,
                                          final String username, final String password,
                                          final LoginInfo loginInfo,
                                          final IptvXtreamCallback<LoginInfo> callBack) {
        // A login with no user info is rejected just like a null one.
        if (context == null || loginInfo == null || loginInfo.getUserInfo() == null) {
            Log.d(TAG, "saveLoginInfo return null loginInfo: " + loginInfo);
            if (callBack != null) {
                callBack.onResponse(null, 3);
            }
            return null;
        }
        // TextUtils.isEmpty is true for null and for "", so each of the four strings must have at
        // least one character.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(server)
                || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Log.d(TAG, "saveLoginInfo return null username : " + username);
            if (callBack != null) {
                callBack.onResponse(null, 3);
            }
            return null;
        }
        loginInfo.setTitle(title);
        loginInfo.setServerAddress(server);
        loginInfo.setUsername(username);
        loginInfo.setPassword(password);
        // Every save gets a new UUID, even for a login that already exists. The account's catalog
        // therefore goes into a new file, and the old file is deleted below. Example: an old UUID
        // X and a new UUID Y mean iptv_xtream_X.db is removed and categories must be saved again
        // under Y.
        loginInfo.setUuid(UUID.randomUUID().toString());
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveLoginInfo start");
                LoginInfo dbData =
                        IptvXtreamDB.getDatabase(context)
                                .LoginInfoDao().queryItem(server, username);
                if (dbData != null) {
                    Log.d(TAG, "saveLoginInfo dbData != null");
                    clearData(context, dbData.getUuid());
                    // Copying the old row's id makes the insert target the same primary key as the
                    // existing record for this server and username, instead of a fresh id.
                    loginInfo.setId(dbData.getId());
                }
                IptvXtreamDB.getDatabase(context).LoginInfoDao().insert(loginInfo);
                Log.d(TAG, "saveLoginInfo end : " + loginInfo);
                if (callBack != null) {
                    callBack.onResponse(loginInfo, 0);
                }
            }
        });
        // The object is returned before the background insert has run. A caller that must know the
        // row is stored should wait for the callback.
        return loginInfo;
    }

    /**
     * Returns all login rows, queried on the caller's thread. A null Context returns null.
     */
    public static List<LoginInfo> getLoginInfoList(Context context) {
        if (context == null) {
            return null;
        }
        Log.d(TAG, "getLoginInfoList start");
        List<LoginInfo> dbList =
                IptvXtreamDB.getDatabase(context)
                        .LoginInfoDao().queryAll();
        StringBuilder builder = new StringBuilder("getLoginInfoList end : ");
        // A null result is logged as a count of 0.
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of getLoginInfoList. The result is always reported with code 0, and a null
     * callback means nothing is scheduled.
     */
    public static void getLoginInfoList(final Context context,
                                        final IptvXtreamCallback<List<LoginInfo>> callBack, final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getLoginInfoList(context), 0);
            }
        }, async);
    }

    /**
     * Writes the live stream count into the login row with this UUID, on the caller's thread. It
     * returns false only for a null argument and true once the DAO call returns, so it does not
     * report whether any row matched.
     */
    public static boolean updateLiveStreamSize(Context context, String uuid, int size) {
        if (context == null || uuid == null) {
            return false;
        }
        Log.d(TAG, "updateLiveStreamSize start uuid: " + uuid);
        IptvXtreamDB.getDatabase(context)
                .LoginInfoDao().updateLiveStreamSize(uuid, size);
        Log.d(TAG, "updateLiveStreamSize end");
        return true;
    }

    /**
     * Same as the live form, but writes the series count.
     */
    public static boolean updateSeriesStreamSize(Context context, String uuid, int size) {
        if (context == null || uuid == null) {
            return false;
        }
        Log.d(TAG, "updateSeriesStreamSize start uuid: " + uuid);
        IptvXtreamDB.getDatabase(context)
                .LoginInfoDao().updateSeriesStreamSize(uuid, size);
        Log.d(TAG, "updateSeriesStreamSize end");
        return true;
    }

    /**
     * Same as the live form, but writes the VOD count.
     */
    public static boolean updateVodStreamSize(Context context, String uuid, int size) {
        if (context == null || uuid == null) {
            return false;
        }
        Log.d(TAG, "updateVodStreamSize start uuid: " + uuid);
        IptvXtreamDB.getDatabase(context)
                .LoginInfoDao().updateVodStreamSize(uuid, size);
        Log.d(TAG, "updateVodStreamSize end");
        return true;
    }

    /**
     * Paging is used only when pageSize is above 0 and pageNum is 0 or more. Both values go
     * unchanged to queryItemsByLimit. Any other pair returns the whole table: (20, 0) is paged,
     * while (0, 5) or (20, -1) return every category.
     */
    public static List<LiveCategory> getLiveCategories(Context context, String uuid,
                                                        int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getLiveCategories start limit: " + pageSize + " offset: " + pageNum);
        List<LiveCategory> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            dbList = IptvXtreamUserDB.getDatabase(context,
                    uuid).LiveCategoryDao().queryItemsByLimit(pageSize, pageNum);
        }else {
            dbList = IptvXtreamUserDB.getDatabase(context,
                    uuid).LiveCategoryDao().queryAll();
        }
        StringBuilder builder = new StringBuilder("getLiveCategories end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form. It always reports code 0, including when the query returns null.
     */
    public static void getLiveCategories(final Context context, final String uuid,
                                         final int pageSize, final int pageNum,
                                         final IptvXtreamCallback<List<LiveCategory>> callBack,
                                         final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getLiveCategories(context, uuid, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * A negative categoryId means no category filter, and then tvg chooses the deduplicating
     * queries. With a category given, tvg is ignored. Example: (-1, true, 50, 0) calls
     * queryDeduplicateItems(50, 0), while categoryId 7 calls queryItemsByCategoryId("7", …)
     * whatever tvg is.
     */
    public static List<LiveStream> getLiveStreams(Context context, String uuid,
                                                   int categoryId, final boolean tvg,
                                                   int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getLiveStreams categoryId: " + categoryId +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<LiveStream> dbList = null;
        // Category 0 counts as a real category here, because only negative values skip the filter.
        if (categoryId < 0) {
            if (pageSize > 0 && pageNum >= 0) {
                if (tvg) {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).LiveStreamDao().queryDeduplicateItems(pageSize, pageNum);
                }else {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).LiveStreamDao().queryAll(pageSize, pageNum);
                }
            }else {
                if (tvg) {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).LiveStreamDao().queryDeduplicateItems();
                }else {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).LiveStreamDao().queryAll();
                }
            }
        }else {
            if (pageSize > 0 && pageNum >= 0) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryItemsByCategoryId(String.valueOf(categoryId), pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryItemsByCategoryId(String.valueOf(categoryId));
            }
        }
        StringBuilder builder = new StringBuilder("getLiveStreams : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of the category-filtered live stream query, reporting code 0.
     */
    public static void getLiveStreams(final Context context, final String uuid,
                                      final int categoryId, final boolean tvg,
                                      final int pageSize, final int pageNum,
                                      final IptvXtreamCallback<List<LiveStream>> callBack,
                                      final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getLiveStreams(context, uuid, categoryId, tvg, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * Same paging rule as getLiveCategories, applied to the series category table.
     */
    public static List<SeriesCategory> getSeriesCategories(Context context, String uuid,
                                                            int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getSeriesCategories start limit: " + pageSize + " offset: " + pageNum);
        List<SeriesCategory> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            dbList = IptvXtreamUserDB.getDatabase(context,
                    uuid).SeriesCategoryDao().queryItemsByLimit(pageSize, pageNum);
        }else {
            dbList = IptvXtreamUserDB.getDatabase(context,
                    uuid).SeriesCategoryDao().queryAll();
        }
        StringBuilder builder = new StringBuilder("getSeriesCategories end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of getSeriesCategories, reporting code 0.
     */
    public static void getSeriesCategories(final Context context, final String uuid,
                                           final int pageSize, final int pageNum,
                                           final IptvXtreamCallback<List<SeriesCategory>> callBack,
                                           final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getSeriesCategories(context, uuid, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * Same branching as the live form: a negative categoryId allows the tvg deduplication choice,
     * and a category filter ignores tvg.
     */
    public static List<SeriesStream> getSeriesStreams(Context context, String uuid,
                                                       int categoryId, final boolean tvg,
                                                       int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getSeriesStreams start categoryId: " + categoryId +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<SeriesStream> dbList = null;
        if (categoryId < 0) {
            if (pageSize > 0 && pageNum >= 0) {
                if (tvg) {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).SeriesStreamDao().queryDeduplicateItems(pageSize, pageNum);
                }else {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).SeriesStreamDao().queryAll(pageSize, pageNum);
                }
            }else {
                if (tvg) {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).SeriesStreamDao().queryDeduplicateItems();
                }else {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).SeriesStreamDao().queryAll();
                }
            }
        }else {
            if (pageSize > 0 && pageNum >= 0) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).SeriesStreamDao().queryItemsByCategoryId(String.valueOf(categoryId), pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).SeriesStreamDao().queryItemsByCategoryId(String.valueOf(categoryId));
            }
        }
        StringBuilder builder = new StringBuilder("getSeriesStreams end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of the category-filtered series query, reporting code 0.
     */
    public static void getSeriesStreams(final Context context, final String uuid,
                                        final int categoryId, final boolean tvg,
                                        final int pageSize, final int pageNum,
                                        final IptvXtreamCallback<List<SeriesStream>> callBack,
                                        final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getSeriesStreams(context, uuid, categoryId, tvg, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * Same paging rule as getLiveCategories, applied to the VOD category table.
     */
    public static List<VodCategory> getVodCategories(Context context, String uuid,
                                                      int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getVodCategories start limit: " + pageSize + " offset: " + pageNum);
        List<VodCategory> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            dbList = IptvXtreamUserDB.getDatabase(context,
                    uuid).VodCategoryDao().queryItemsByLimit(pageSize, pageNum);
        }else {
            dbList = IptvXtreamUserDB.getDatabase(context,
                    uuid).VodCategoryDao().queryAll();
        }
        StringBuilder builder = new StringBuilder("getVodCategories end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of getVodCategories, reporting code 0.
     */
    public static void getVodCategories(final Context context, final String uuid,
                                        final int pageSize, final int pageNum,
                                        final IptvXtreamCallback<List<VodCategory>> callBack,
                                        final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getVodCategories(context, uuid, pageSize, pageNum), 0);
            }
        }, async);
    }
    /**
     * Same branching as the live form, applied to VOD streams.
     */
    public static List<VodStream> getVodStreams(Context context, String uuid,
                                                 int categoryId, final boolean tvg,
                                                 int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getVodStreams start categoryId: " + categoryId +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<VodStream> dbList = null;
        if (categoryId < 0) {
            if (pageSize > 0 && pageNum >= 0) {
                if (tvg) {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).VodStreamDao().queryDeduplicateItems(pageSize, pageNum);
                }else {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).VodStreamDao().queryAll(pageSize, pageNum);
                }
            }else {
                if (tvg) {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).VodStreamDao().queryDeduplicateItems();
                }else {
                    dbList = IptvXtreamUserDB.getDatabase(context,
                            uuid).VodStreamDao().queryAll();
                }
            }
        }else {
            if (pageSize > 0 && pageNum >= 0) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).VodStreamDao().queryItemsByCategoryId(String.valueOf(categoryId), pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).VodStreamDao().queryItemsByCategoryId(String.valueOf(categoryId));
            }
        }
        StringBuilder builder = new StringBuilder("getVodStreams end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of the category-filtered VOD query, reporting code 0.
     */
    public static void getVodStreams(final Context context, final String uuid,
                                     final int categoryId, final boolean tvg,
                                     final int pageSize, final int pageNum,
                                     final IptvXtreamCallback<List<VodStream>> callBack,
                                     final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getVodStreams(context, uuid, categoryId, tvg, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * Inserts the list into the account's database on the cached pool, then gives the same list to
     * the callback with code 0. A null argument returns without calling the callback at all,
     * unlike saveLoginInfo, which reports code 3.
     */
    public static void saveLiveCategories(Context context, final String uuid,
                                          final List<LiveCategory> liveCategoryList,
                                          final IptvXtreamCallback<List<LiveCategory>> callBack) {
        if (context == null || uuid == null || liveCategoryList == null) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveLiveCategories start");
                // Opening this UUID's database replaces the cached instance if another account was
                // open.
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).LiveCategoryDao().insert(liveCategoryList);
                Log.d(TAG, "saveLiveCategories end");
                if (callBack != null) {
                    callBack.onResponse(liveCategoryList, 0);
                }
            }
        });
    }

    /**
     * Same flow as saveLiveCategories, for series categories.
     */
    public static void saveSeriesCategories(Context context, final String uuid,
                                            final List<SeriesCategory> seriesCategoryList,
                                            final IptvXtreamCallback<List<SeriesCategory>> callBack) {
        if (context == null || uuid == null || seriesCategoryList == null) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveSeriesCategories start");
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).SeriesCategoryDao().insert(seriesCategoryList);
                Log.d(TAG, "saveSeriesCategories end");
                if (callBack != null) {
                    callBack.onResponse(seriesCategoryList, 0);
                }
            }
        });
    }

    /**
     * Same flow as saveLiveCategories, for VOD categories.
     */
    public static void saveVodCategories(Context context, final String uuid,
                                         final List<VodCategory> vodCategoryList,
                                         final IptvXtreamCallback<List<VodCategory>> callBack) {
        if (context == null || uuid == null || vodCategoryList == null) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveVodCategories start");
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).VodCategoryDao().insert(vodCategoryList);
                Log.d(TAG, "saveVodCategories end");
                if (callBack != null) {
                    callBack.onResponse(vodCategoryList, 0);
                }
            }
        });
    }

    /**
     * Same flow as saveLiveCategories, for live streams. The callback runs on the pool thread
     * after the insert returns.
     */
    public static void saveLiveStreams(Context context, final String uuid,
                                       final List<LiveStream> liveStreams,
                                       final IptvXtreamCallback<List<LiveStream>> callBack) {
        if (context == null || uuid == null || liveStreams == null) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveLiveStreams start");
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).LiveStreamDao().insert(liveStreams);
                Log.d(TAG, "saveLiveStreams end");
                if (callBack != null) {
                    callBack.onResponse(liveStreams, 0);
                }
            }
        });
    }

    /**
     * Same flow as saveLiveCategories, for series streams.
     */
    public static void saveSeriesStreams(Context context, final String uuid,
                                         final List<SeriesStream> seriesStreams,
                                         final IptvXtreamCallback<List<SeriesStream>> callBack) {
        if (context == null || uuid == null || seriesStreams == null) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveSeriesStreams start");
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).SeriesStreamDao().insert(seriesStreams);
                Log.d(TAG, "saveSeriesStreams end");
                if (callBack != null) {
                    callBack.onResponse(seriesStreams, 0);
                }
            }
        });
    }

    /**
     * Same flow as saveLiveCategories, for VOD streams.
     */
    public static void saveVodStreams(Context context, final String uuid,
                                      final List<VodStream> vodStreams,
                                      final IptvXtreamCallback<List<VodStream>> callBack) {
        if (context == null || uuid == null || vodStreams == null) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "saveVodStreams start");
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).VodStreamDao().insert(vodStreams);
                Log.d(TAG, "saveVodStreams end");
                if (callBack != null) {
                    callBack.onResponse(vodStreams, 0);
                }
            }
        });
    }

    /**
     * Sets a live stream's bookmark flag on the cached pool, storing true as 1 and false as 0. A
     * negative streamId, a null UUID or a null Context returns silently, and with no callback the
     * caller cannot see when the update finishes.
     */
    public static void updateLiveStream(Context context, final String uuid, final int streamId, final boolean bookmark) {
        if (context == null || uuid == null || streamId < 0) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "updateLiveStream start streamId: " + streamId + " bookmark: " + bookmark);
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).LiveStreamDao().update(streamId, bookmark ? 1 : 0);
                Log.d(TAG, "updateLiveStream end");
            }
        });
    }

    /**
     * Same as updateLiveStream, for a series stream.
     */
    public static void updateSeriesStream(Context context, final String uuid, final int streamId, final boolean bookmark) {
        if (context == null || uuid == null || streamId < 0) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "updateSeriesStream start streamId: " + streamId + " bookmark: " + bookmark);
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).SeriesStreamDao().update(streamId, bookmark ? 1 : 0);
                Log.d(TAG, "updateSeriesStream end");
            }
        });
    }

    /**
     * Same as updateLiveStream, for a VOD stream.
     */
    public static void updateVodStream(Context context, final String uuid, final int streamId, final boolean bookmark) {
        if (context == null || uuid == null || streamId < 0) return;
        final Context finalContext = context;
        ThreadUtils.runOnCachedThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "updateVodStream start streamId: " + streamId + " bookmark: " + bookmark);
                IptvXtreamUserDB.getDatabase(finalContext,
                        uuid).VodStreamDao().update(streamId, bookmark ? 1 : 0);
                Log.d(TAG, "updateVodStream end");
            }
        });
    }

    /**
     * Java picks this overload when the third argument is a boolean. It returns rows whose
     * bookmark flag equals 1 or 0, so false selects unbookmarked rows rather than ignoring the
     * flag. tvg and paging choose among four queries by the same rule as above.
     */
    public static List<LiveStream> getLiveStreams(Context context, String uuid,
                                                   final boolean bookmark, final boolean tvg,
                                                   int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getLiveStreams start bookmark: " + bookmark +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<LiveStream> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryDeduplicateItemsByBookMark(bookmark ? 1 : 0, pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryItemsByBookMark(bookmark ? 1 : 0, pageSize, pageNum);
            }
        }else {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryDeduplicateItemsByBookMark(bookmark ? 1 : 0);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryItemsByBookMark(bookmark ? 1 : 0);
            }
        }
        StringBuilder builder = new StringBuilder("getLiveStreams end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of the bookmark query for live streams, reporting code 0.
     */
    public static void getLiveStreams(final Context context, final String uuid,
                                      final boolean bookmark, final boolean tvg,
                                      final int pageSize, final int pageNum,
                                      final IptvXtreamCallback<List<LiveStream>> callBack,
                                      final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getLiveStreams(context, uuid, bookmark, tvg, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * Series version of the bookmark query, with the same four-way choice by tvg and paging.
     */
    public static List<SeriesStream> getSeriesStreams(Context context, String uuid,
                                                       final boolean bookmark, final boolean tvg,
                                                       int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getSeriesStreams start bookmark: " + bookmark +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<SeriesStream> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).SeriesStreamDao().queryDeduplicateItemsByBookMark(bookmark ? 1 : 0, pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).SeriesStreamDao().queryItemsByBookMark(bookmark ? 1 : 0, pageSize, pageNum);
            }
        }else {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).SeriesStreamDao().queryDeduplicateItemsByBookMark(bookmark ? 1 : 0);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).SeriesStreamDao().queryItemsByBookMark(bookmark ? 1 : 0);
            }
        }
        StringBuilder builder = new StringBuilder("getSeriesStreams end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of the series bookmark query, reporting code 0.
     */
    public static void getSeriesStreams(final Context context, final String uuid,
                                        final boolean bookmark, final boolean tvg,
                                        final int pageSize, final int pageNum,
                                        final IptvXtreamCallback<List<SeriesStream>> callBack,
                                        final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getSeriesStreams(context, uuid, bookmark, tvg, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * VOD version of the bookmark query, with the same four-way choice by tvg and paging.
     */
    public static List<VodStream> getVodStreams(Context context, String uuid,
                                                 final boolean bookmark, final boolean tvg,
                                                 int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getVodStreams start bookmark: " + bookmark +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<VodStream> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).VodStreamDao().queryDeduplicateItemsByBookMark(bookmark ? 1 : 0, pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).VodStreamDao().queryItemsByBookMark(bookmark ? 1 : 0, pageSize, pageNum);
            }
        }else {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).VodStreamDao().queryDeduplicateItemsByBookMark(bookmark ? 1 : 0);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).VodStreamDao().queryItemsByBookMark(bookmark ? 1 : 0);
            }
        }
        StringBuilder builder = new StringBuilder("getVodStreams end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

    /**
     * Callback form of the VOD bookmark query, reporting code 0.
     */
    public static void getVodStreams(final Context context, final String uuid,
                                     final boolean bookmark, final boolean tvg,
                                     final int pageSize, final int pageNum,
                                     final IptvXtreamCallback<List<VodStream>> callBack,
                                     final boolean async) {
        if (callBack == null) return;
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(getVodStreams(context, uuid, bookmark, tvg, pageSize, pageNum), 0);
            }
        }, async);
    }

    /**
     * Java picks this overload when the third argument is a String. A null title also lands here,
     * since the other two forms take primitives. The title is passed unchanged to the DAO's name
     * queries, and tvg and paging choose among four queries by the same rule as above.
     */
    public static List<LiveStream> getLiveStreams(Context context, String uuid, String title, final boolean tvg,
                                                   int pageSize, int pageNum) {
        if (context == null || uuid == null) return null;
        Log.d(TAG, "getLiveStreams start streamName: " + title +
                " deduplicate: " + tvg +
                " limit: " + pageSize + " offset: " + pageNum);
        List<LiveStream> dbList = null;
        if (pageSize > 0 && pageNum >= 0) {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryDeduplicateItemsByName(title, pageSize, pageNum);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryItemsByName(title, pageSize, pageNum);
            }
        }else {
            if (tvg) {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryDeduplicateItemsByName(title);
            }else {
                dbList = IptvXtreamUserDB.getDatabase(context,
                        uuid).LiveStreamDao().queryItemsByName(title);
            }
        }
        // The log reports only the number of rows found, with null counted as 0.
        StringBuilder builder = new StringBuilder("getLiveStreams end : ");
        StringUtils2.logDebugBuilder(dbList == null ? 0 : dbList.size(), TAG, builder);
        return dbList;
    }

}
