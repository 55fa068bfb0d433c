/*
 * Holds the content-provider addresses and column positions for the download task table. The
 * authority comes from the app's package name, read once when the interface is first loaded, so
 * the app context must already be available by then.
 */
package com.ralsadex.ff.component.download.db;

import android.net.Uri;

import com.ralsadex.ff.component.utils.common.Utils;

public interface DbConstants {
    String AUTHORITY = Utils.getApp().getApplicationContext().getPackageName() + ".download.provider";
    Uri NOTIFICATION_URI = Uri.parse("content://" + AUTHORITY);
    String URL = "content://" + AUTHORITY + "/";
    Uri URL_ALL = Uri.parse(URL + "all");

    //数据库各列的下标索引
    int COLUMN_ID = 0;
    /**
     * These indexes match the column order in DownloadDBHelper.onCreate, and both cursor readers
     * depend on them.
     */
    int COLUMN_URL = 1;
    int COLUMN_TOTAL_SIZE = 2;
    int COLUMN_COMPLETED_SIZE = 3;
    int COLUMN_FILE_PATH = 4;
    int COLUMN_MD5 = 5;
    int COLUMN_DOWNLOAD_STATUS = 6;
    int COLUMN_CACHE = 7;
}
