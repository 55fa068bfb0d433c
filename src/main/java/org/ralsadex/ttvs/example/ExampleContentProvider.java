/*
 * A content provider whose operations all check the inherited isModuleEnabled() first. Each
 * returns the same empty result, 0 rows or null, whether or not the module is enabled, and only
 * logs the operation name when it is. No data is stored or read.
 */
package org.ralsadex.ttvs.example;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import org.ralsadex.ttvs.BaseContentProvider;

public class ExampleContentProvider extends BaseContentProvider {

    @Override
    public boolean onCreate() {
        // Under the ContentProvider contract, false tells the framework that the provider did not
        // load successfully.
        return false;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!isModuleEnabled()) {
            // Zero rows is returned both here and after logging, so callers cannot tell a disabled
            // module from a no-op delete.
            return 0;
        }
        Log.d("example", "delete");
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        if (!isModuleEnabled()) {
            return null;
        }
        Log.d("example", "getType");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!isModuleEnabled()) {
            return null;
        }
        Log.d("example", "insert");
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!isModuleEnabled()) {
            return null;
        }
        Log.d("example", "query");
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!isModuleEnabled()) {
            return 0;
        }
        Log.d("example", "update");
        return 0;
    }
}
