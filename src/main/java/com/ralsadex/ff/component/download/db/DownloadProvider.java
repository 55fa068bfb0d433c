package com.ralsadex.ff.component.download.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import unnamed.AppContext;
import unnamed.DownloadContract;

/**
 * Content provider to query the download task records.
 */
public class DownloadProvider extends ContentProvider {

    /**
     * Maps URIs under DownloadContract.authority to ALL, URL or STATUS. Any other URI matches
     * NO_MATCH and is treated like ALL.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int ALL = 0x00000000;
    private static final int URL = 0x00000001;
    private static final int STATUS = 0x00000002;

    static {
        String authority = DownloadContract.authority;
        URI_MATCHER.addURI(authority, "all", ALL);
        // '*' matches any single segment and '#' only a numeric one, so status/ URIs need a
        // number after the slash.
        URI_MATCHER.addURI(authority, "url/*", URL);
        URI_MATCHER.addURI(authority, "status/#", STATUS);
    }

    public DownloadDBHelper dbHelper;

    @Override
    public final boolean onCreate() {
        // Only query uses the helper. Insert, delete and update do nothing, so the provider is
        // read-only.
        dbHelper = DownloadDBHelper.getInstance(this.getContext());
        return true;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection,
                              String selection,
                              final String[] selectionArgs,
                              final String sortOrder) {
        int result = URI_MATCHER.match(uri);

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("task_db_record");
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The matched segment is ANDed with any selection from the caller. ALL and unmatched URIs
        // query the whole table.
        String[] args = selectionArgs;
        switch (result) {
            case URL:
                // Segment 1 is the value after url/ or status/. For example, status/2 adds
                // (downloadStatus = 2). The url is bound ahead of the caller's arguments.
                qb.appendWhere("(url = ?)");
                args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
                args[0] = uri.getPathSegments().get(1);
                if (selectionArgs != null) {
                    System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
                }
                break;
            case STATUS:
                qb.appendWhere("(downloadStatus = " + uri.getPathSegments().get(1) + ")");
                break;
            default:
                break;
        }

        Cursor c = qb.query(db,
                projection,
                selection,
                args,
                null,
                null,
                sortOrder);
        // Registers on baseUri rather than the queried uri, so changes announced on
        // baseUri reach every cursor returned here.
        c.setNotificationUri(AppContext.getApplication().getContentResolver(), DownloadContract.baseUri);
        return c;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues initialValues) {
        return null;
    }

    @Override
    public final int delete(final Uri uri, final String whereClause, final String[] whereArgs) {
        return 0;
    }

    @Override
    public final int update(final Uri uri, final ContentValues initialValues, final String whereClause, final String[] whereArgs) {
        return 0;
    }
}
