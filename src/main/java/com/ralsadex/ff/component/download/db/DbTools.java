/*
 * Reads download task rows through the app's content resolver rather than opening the database
 * directly. Each public query builds a content URI under the shared authority and passes it to one
 * private reader. The URI selects all rows, rows with one status, or rows for one encoded url. The
 * reader turns every cursor row into a TaskDBRecord using the fixed column positions from
 * DbConstants. An empty or missing result comes back as null, never as an empty list, so callers
 * must check for null.
 */
package com.ralsadex.ff.component.download.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.ralsadex.ff.component.utils.common.LogUtils;
import com.ralsadex.ff.component.utils.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class DbTools {

    private static List<TaskDBRecord> query(Uri request) {
        LogUtils.i("DbTools", "query paramUrl = " + request);

        final ContentResolver contentResolver = Utils.getApp().getContentResolver();
        // Try-with-resources closes the cursor on every exit, including the early null return
        // below.
        try (Cursor cursor = contentResolver.query(request, null, null, null, null)) {
            // moveToFirst places the cursor on the first row, so the do-while reads that row
            // before it advances. With zero rows, or with no cursor at all, the method returns
            // null.
            if (cursor == null || !cursor.moveToFirst()) {
                LogUtils.i("DbTools", "query return null");
                return null;
            }

            LogUtils.i("DbTools", "query count = " + cursor.getCount());

            // The list is sized to the row count, since every row becomes exactly one record.
            List<TaskDBRecord> list = new ArrayList<>(cursor.getCount());
            do {
                String cursorUrl = cursor.getString(DbConstants.COLUMN_URL);//第2列:下载地址
                long cursorTotalSize = cursor.getLong(DbConstants.COLUMN_TOTAL_SIZE);//第3列:总大小
                long cursorCompletedSize = cursor.getLong(DbConstants.COLUMN_COMPLETED_SIZE);//第4列:已下载大小
                String cursorFilePath = cursor.getString(DbConstants.COLUMN_FILE_PATH);//第5列:文件路径
                String cursorMd5 = cursor.getString(DbConstants.COLUMN_MD5);//第6列:md5
                int cursorDownloadStatus = cursor.getInt(DbConstants.COLUMN_DOWNLOAD_STATUS);//第7列:下载状态
                boolean cursorCache = cursor.getInt(DbConstants.COLUMN_CACHE) == 1;//第8列:是否缓存数据,其存储为数字类型TINYINT(1)，0-false 1-true

                TaskDBRecord task = new TaskDBRecord(cursorTotalSize, cursorCompletedSize,
                        cursorUrl, cursorFilePath, cursorDownloadStatus, cursorMd5, cursorCache);
                list.add(task);
            } while (cursor.moveToNext());

            LogUtils.i("DbTools", "query list.size = " + list.size());
            return list;
        }
    }

    public static List<TaskDBRecord> queryAll() {
        return query(DbConstants.URL_ALL);
    }

    public static List<TaskDBRecord> queryAllCancel() {
        Uri urlStatusCancel = Uri.parse(DbConstants.URL + "status/3");
        return query(urlStatusCancel);
    }

    public static List<TaskDBRecord> queryAllCompleted() {
        Uri urlStatusCompleted = Uri.parse(DbConstants.URL + "status/5");
        return query(urlStatusCompleted);
    }

    public static List<TaskDBRecord> queryByUrl(String url) {
        // The url is encoded into one path segment after url/, which the provider matches exactly.
        Uri uri = Uri.parse(DbConstants.URL + "url/" + Uri.encode(url));
        return query(uri);
    }
}
