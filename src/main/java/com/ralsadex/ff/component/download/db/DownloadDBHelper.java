/*
 * Owns the SQLite file that stores one row per download task and maps those rows to TaskDBRecord
 * objects. Callers share one lazily created instance. Its first database open creates the table,
 * whose column order the cursor reader relies on. Writes are keyed by url or by file path. The
 * table has no unique constraint, so deletes and updates affect every matching row, while the
 * single-row lookups return only the first match.
 */
package com.ralsadex.ff.component.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadDBHelper extends SQLiteOpenHelper {

	public static final String TABLE_NAME_TASK_DB_RECORD = "task_db_record";

	private static final String NAME = "download.db";

	private static final int VERSION = 1;

	/**
	 * The single shared instance; getInstance creates it on first use.
	 */
	private static DownloadDBHelper sDownloadDBHelper;

	private DownloadDBHelper(Context context) {
		this(context, NAME, null, VERSION);
	}

	public DownloadDBHelper(Context context, String name,
							SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Synchronized so that concurrent first calls cannot build two helpers. The context passed on
	 * the first call is the one that is kept.
	 */
	public static synchronized DownloadDBHelper getInstance(Context context) {
		if (sDownloadDBHelper == null) {
			sDownloadDBHelper = new DownloadDBHelper(context);
		}
		return sDownloadDBHelper;
	}

	/**
	 * The url is bound as a parameter, so quotes in it need no escaping. Every row with this url
	 * is removed, not just the first.
	 */
	public void delete(String url) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_NAME_TASK_DB_RECORD, "url=?", new String[]{url});
	}

	public void delete(TaskDBRecord task) {
		delete(task.getUrl());
	}

	/**
	 * Insert does not check whether a row with this url already exists, so calling it twice leaves
	 * two rows.
	 */
	public void insert(TaskDBRecord task) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("url", task.getUrl());
		values.put("totalSize", task.getTotalSize());
		values.put("completedSize", task.getCompletedSize());
		values.put("filePath", task.getSavePath());
		values.put("md5", task.getMd5());
		// The boolean is stored as 1 or 0 in the TINYINT column, which is why the reader treats
		// only 1 as true.
		values.put("cache", task.isCache());
		values.put("downloadStatus", task.getDownloadStatus());

		db.insert(TABLE_NAME_TASK_DB_RECORD, null, values);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the cursor positions read in createTaskDBRecordFromCursor and in
		// DbConstants: id 0, url 1, totalSize 2, completedSize 3, filePath 4, md5 5,
		// downloadStatus 6, cache 7.
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE IF NOT EXISTS ");
		builder.append(TABLE_NAME_TASK_DB_RECORD);
		builder.append("( ");
		builder.append("id INTEGER PRIMARY KEY, ");
		builder.append("url VARCHAR NOT NULL, ");
		builder.append("totalSize LONG, ");
		builder.append("completedSize LONG, ");
		builder.append("filePath VARCHAR, ");
		builder.append("md5 VARCHAR, ");
		builder.append("downloadStatus INTEGER, ");
		builder.append("cache TINYINT(1) DEFAULT 0");
		builder.append(")");

		db.execSQL(builder.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Reads by position and not by name, so it only works on cursors that select all columns in
	 * table order, as the queries here do by passing null columns. Column 0, the id, is skipped.
	 */
	public TaskDBRecord createTaskDBRecordFromCursor(Cursor cursor) {
		String url = cursor.getString(1);
		long totalSize = cursor.getLong(2);
		long completedSize = cursor.getLong(3);
		String savePath = cursor.getString(4);
		String md5 = cursor.getString(5);
		int downloadStatus = cursor.getInt(6);
		boolean cache = cursor.getInt(7) == 1 ? true : false;
		return new TaskDBRecord(totalSize, completedSize, url, savePath, downloadStatus, md5, cache);
	}

	/**
	 * Opening the database here also runs onCreate the first time the file is missing. The loop
	 * starts before the first row, so an empty table yields an empty list.
	 */
	public List<TaskDBRecord> query() {
		List<TaskDBRecord> list = new ArrayList<TaskDBRecord>();
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.query(TABLE_NAME_TASK_DB_RECORD, null, null, null, null, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					list.add(createTaskDBRecordFromCursor(cursor));
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Both strings are passed to SQLite unchanged, and null means no ordering or no limit. For
	 * example, ("id DESC", "10") returns the ten rows with the highest ids.
	 */
	public List<TaskDBRecord> query(String orderBy, String limit) {
		List<TaskDBRecord> list = new ArrayList<TaskDBRecord>();
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.query(TABLE_NAME_TASK_DB_RECORD, null, null, null, null, null, orderBy, limit);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					list.add(createTaskDBRecordFromCursor(cursor));
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * 根据文件存储路径队列相关的TaskDBRecord
	 *
	 * @param filePath 文件存储路径
	 * @return 返回以文filePath存储的TaskDBRecord，有可能多个url指向同一个存储路径，忽略
	 */
	public TaskDBRecord queryBySavePath(String filePath) {
		// If several rows share the path, only the first one the cursor returns is used. No match
		// returns null.
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.query(TABLE_NAME_TASK_DB_RECORD, null, "filePath=?",
				new String[]{filePath}, null, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					return createTaskDBRecordFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
		}
		return null;
	}

	public List<TaskDBRecord> queryByStatus(int downloadStatus) {
		List<TaskDBRecord> list = new ArrayList<TaskDBRecord>();
		SQLiteDatabase db = getWritableDatabase();

		// The status is bound as text. SQLite converts it to match the INTEGER column, so an
		// argument of 5 matches rows storing 5.
		Cursor cursor = db.query(TABLE_NAME_TASK_DB_RECORD, null, "downloadStatus=?",
				new String[]{String.valueOf(downloadStatus)}, null, null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					list.add(createTaskDBRecordFromCursor(cursor));
				}
			} finally {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Returns only the first row with this url, or null if there is none.
	 */
	public TaskDBRecord queryByUrl(String url) {
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.query(TABLE_NAME_TASK_DB_RECORD, null, "url=?", new String[]{url}, null, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					return createTaskDBRecordFromCursor(cursor);
				}
			} finally {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Only the two sizes and the status change. The path, md5 and cache values in the row stay as
	 * they were.
	 */
	public void update(TaskDBRecord task) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("totalSize", task.getTotalSize());
		values.put("completedSize", task.getCompletedSize());
		values.put("downloadStatus", task.getDownloadStatus());

		db.update(TABLE_NAME_TASK_DB_RECORD, values, "url=?", new String[]{task.getUrl()});
	}

	/**
	 * Rewrites the url and status of every row stored at this path.
	 */
	public void updateBySavePath(TaskDBRecord task) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("url", task.getUrl());
		values.put("downloadStatus", task.getDownloadStatus());

		db.update(TABLE_NAME_TASK_DB_RECORD, values, "filePath=?", new String[]{task.getSavePath()});
	}

	/**
	 * Moves every row with this url to the record's current save path.
	 */
	public void updateSavePath(TaskDBRecord task) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("filePath", task.getSavePath());

		db.update(TABLE_NAME_TASK_DB_RECORD, values, "url=?", new String[]{task.getUrl()});
	}

}
