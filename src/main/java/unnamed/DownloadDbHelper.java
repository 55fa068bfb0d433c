/*
 * Keeps download records in an SQLite table, task_db_record, reached through one shared helper,
 * and builds a video table instead when its schema selector is not 0. getInstance opens
 * "download.db" at database version 1 with selector 0. insertRecord, the two finders and the two
 * update methods then read and write that table, and fromCursor turns a row into a DownloadInfo.
 * The create, upgrade and downgrade hooks switch on the selector, not on the database version
 * numbers they are given.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadDbHelper extends SQLiteOpenHelper {
    public static DownloadDbHelper instance;
    // Selects the schema: 0 for download records, anything else for videos.
    public final int version;

    /**
     * Builds the helper on the first call and keeps it in instance; later calls return it and
     * ignore their context.
     */
    public static synchronized DownloadDbHelper getInstance(Context context) {
        DownloadDbHelper helper = DownloadDbHelper.instance;
        if (helper == null) {
            helper = new DownloadDbHelper(context, "download.db", null, 1, 0);
        }
        instance = helper;
        return helper;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (version) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS task_db_record( id INTEGER PRIMARY KEY, url VARCHAR NOT NULL, totalSize LONG, completedSize LONG, filePath VARCHAR, md5 VARCHAR, downloadStatus INTEGER, cache TINYINT(1) DEFAULT 0)");
                break;
            default:
                db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY,category TEXT NOT NULL, video_url TEXT UNIQUE NOT NULL, suggest_text_1 TEXT NOT NULL, suggest_text_2 TEXT NOT NULL, bg_image_url TEXT NOT NULL, studio TEXT NOT NULL, suggest_result_card_image TEXT NOT NULL, suggest_content_type TEXT NOT NULL, suggest_is_live INTEGER DEFAULT 0, suggest_video_width INTEGER NOT NULL, suggest_video_height INTEGER NOT NULL, suggest_audio_channel_config TEXT NOT NULL, suggest_purchase_price TEXT NOT NULL, suggest_rental_price TEXT NOT NULL, suggest_rating_style TEXT NOT NULL, suggest_rating_score TEXT NOT NULL, suggest_production_year TEXT NOT NULL, suggest_duration TEXT NOT NULL, suggest_intent_data TEXT NOT NULL, suggest_intent_action TEXT NOT NULL  );");
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVer, int newVer) {
        // Only selector 1 turns a downgrade into the drop-and-recreate path of onUpgrade; every
        // other selector, 0 included, goes to SQLiteOpenHelper's default, which refuses to
        // downgrade.
        switch (version) {
            case 1:
                onUpgrade(db, oldVer, newVer);
                break;
            default:
                super.onDowngrade(db, oldVer, newVer);
                break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        // The download schema has no upgrade steps; for any other selector the video table is
        // dropped and rebuilt, so its rows are lost.
        switch (version) {
            case 0:
                break;
            default:
                db.execSQL("DROP TABLE IF EXISTS video");
                db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY,category TEXT NOT NULL, video_url TEXT UNIQUE NOT NULL, suggest_text_1 TEXT NOT NULL, suggest_text_2 TEXT NOT NULL, bg_image_url TEXT NOT NULL, studio TEXT NOT NULL, suggest_result_card_image TEXT NOT NULL, suggest_content_type TEXT NOT NULL, suggest_is_live INTEGER DEFAULT 0, suggest_video_width INTEGER NOT NULL, suggest_video_height INTEGER NOT NULL, suggest_audio_channel_config TEXT NOT NULL, suggest_purchase_price TEXT NOT NULL, suggest_rental_price TEXT NOT NULL, suggest_rating_style TEXT NOT NULL, suggest_rating_score TEXT NOT NULL, suggest_production_year TEXT NOT NULL, suggest_duration TEXT NOT NULL, suggest_intent_data TEXT NOT NULL, suggest_intent_action TEXT NOT NULL  );");
                break;
        }
    }

    public void insertRecord(DownloadInfo downloadInfo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("url", downloadInfo.url);
        values.put("totalSize", Long.valueOf(downloadInfo.totalSize));
        values.put("completedSize", Long.valueOf(downloadInfo.completedSize));
        values.put("filePath", downloadInfo.filePath);
        values.put("md5", downloadInfo.md5);
        // ContentValues holds the flag as a Boolean, which SQLite stores as 1 or 0, matching the
        // == 1 test in fromCursor.
        values.put("cache", Boolean.valueOf(downloadInfo.cache));
        values.put("downloadStatus", Integer.valueOf(downloadInfo.downloadStatus));
        db.insert("task_db_record", null, values);
    }

    public DownloadInfo findByUrl(String url) {
        String str = "url=?";
        SQLiteDatabase db = getWritableDatabase();
        String[] strArr = {url};
        // Takes the first row whose url matches and returns null when there is none or the cursor
        // is null; the cursor is closed on every path, and a close failure during an exception is
        // attached to that exception as suppressed.
        final Cursor query = db.query("task_db_record", null, str, strArr, null, null, null, null);
        try {
            if (query != null && query.moveToFirst()) {
                DownloadInfo fromCursor = fromCursor(query);
                query.close();
                return fromCursor;
            }
        } catch (Throwable e) {
            try {
                query.close();
            } catch (Throwable e2) {
                e.addSuppressed(e2);
            }
            throw e;
        }
        if (query != null) {
            query.close();
        }
        return null;
    }

    public DownloadInfo findByFilePath(String filePath) {
        String str = "filePath=?";
        SQLiteDatabase db = getWritableDatabase();
        String[] strArr = {filePath};
        // Same lookup as findByUrl, keyed on filePath.
        final Cursor query = db.query("task_db_record", null, str, strArr, null, null, null, null);
        try {
            if (query != null && query.moveToFirst()) {
                DownloadInfo fromCursor = fromCursor(query);
                query.close();
                return fromCursor;
            }
        } catch (Throwable e) {
            try {
                query.close();
            } catch (Throwable e2) {
                e.addSuppressed(e2);
            }
            throw e;
        }
        if (query != null) {
            query.close();
        }
        return null;
    }

    public void updateStatus(DownloadInfo downloadInfo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // Rows are matched by filePath, and the url is written along with the status, so a changed
        // url in downloadInfo is stored too.
        values.put("url", downloadInfo.url);
        values.put("downloadStatus", Integer.valueOf(downloadInfo.downloadStatus));
        String str = "filePath=?";
        String[] strArr = {downloadInfo.filePath};
        db.update("task_db_record", values, str, strArr);
    }

    public void updateProgress(DownloadInfo downloadInfo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("totalSize", Long.valueOf(downloadInfo.totalSize));
        values.put("completedSize", Long.valueOf(downloadInfo.completedSize));
        values.put("downloadStatus", Integer.valueOf(downloadInfo.downloadStatus));
        // Unlike updateStatus, this matches by url, so every row sharing that url gets the new
        // sizes and status.
        String str = "url=?";
        String[] strArr = {downloadInfo.url};
        db.update("task_db_record", values, str, strArr);
    }

    public static DownloadInfo fromCursor(Cursor cursor) {
        // Columns are read by position in the CREATE TABLE order: 1 url, 2 totalSize, 3
        // completedSize, 4 filePath, 5 md5, 6 downloadStatus, 7 cache. Column 0, the id, is
        // skipped, and reordering the table would break this.
        String string = cursor.getString(1);
        long j = cursor.getLong(2);
        long j2 = cursor.getLong(3);
        String string2 = cursor.getString(4);
        String string3 = cursor.getString(5);
        int i = cursor.getInt(6);
        boolean z = cursor.getInt(7) == 1;
        return new DownloadInfo(j, j2, string, string2, i, string3, z);
    }

    private final void migrate(SQLiteDatabase database, int version1, int version2) {
    }

    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int version1) {
        // version goes to SQLiteOpenHelper as the database version, while version1 is kept as the
        // schema selector.
        super(context, name, factory, version);
        this.version = version1;
    }
}
