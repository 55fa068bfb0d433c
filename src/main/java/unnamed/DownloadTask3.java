/*
 * Downloads one URL into a temporary file and, once the byte count reaches the expected size,
 * optionally checks its MD5 and renames it to the save path. run() does the whole job on the
 * calling thread. It loads or creates a row in task_db_record keyed by URL, then resumes from the
 * temp file's length with an HTTP Range request. It streams the body to disk and persists progress
 * through DownloadDbHelper. Each state change is posted to the main looper as a MainThreadTask or
 * DispatchRunnable with a code. downloadStatus is volatile and shared: another thread may set it
 * to 3 or 6, which the read loop and the end of run() observe.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralsadex.ff.component.download.core.BufferedRandomAccessFile;
import com.ralsadex.ff.component.utils.common.EncryptUtils;
import com.ralsadex.ff.component.utils.common.MemThreshold;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * compareTo always returns 0, so any ordered executor queue treats every task as equal.
 */
public final class DownloadTask3 implements Runnable, Comparable {
    /**
     * Expected checksum of the finished file; when empty, the check is skipped and the temp file
     * is renamed without it.
     */
    public final String md5;
    /**
     * Zero means the size is not known yet; it can become -1 when the server sends no
     * Content-Length.
     */
    public long totalSize;
    /**
     * Tracks the number of bytes in the temp file, including bytes from earlier runs when
     * resuming.
     */
    public long completedSize;
    /**
     * When true, progress is saved during the download and the row is kept afterwards; when false,
     * the row and temp file are removed at the end of run().
     */
    public final boolean cache;
    public final String url;
    /**
     * Bytes that must accumulate between progress saves and update callbacks; zero or less means
     * every read triggers one.
     */
    public final int updateSize;
    /**
     * Checked between reads, so setting 3 or 6 from another thread stops the transfer after the
     * current chunk.
     */
    public volatile int downloadStatus;
    /**
     * Can be replaced by a timestamp-prefixed path when a file of unknown origin already occupies
     * it.
     */
    public String savePath;
    public final String tempPath;
    /**
     * Shared client from the holder, so all tasks reuse one connection pool.
     */
    public final OkHttpClient client = HttpClientHolder.INSTANCE.client;
    public final TaskStatusListener listener;
    /**
     * Kept so the finally block in run() can cancel the request on every exit path.
     */
    public Call call;
    /**
     * Null until run() loads or creates it, and set back to null after a run without cache; the
     * helpers that use it must only be called after run() has set it.
     */
    public DownloadInfo dbEntity;
    public BufferedRandomAccessFile file;
    public ThreadMonitor threadMonitor;
    /**
     * Callbacks are posted here so that listeners run on the UI thread rather than the download
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final boolean coverSamePath;
    /**
     * Starts true so that deleteTempFile keeps a partial file for resuming until a response has
     * shown ranges are not supported.
     */
    public boolean supportRange = true;
    public final Map headers;

    /**
     * The status starts at -1 and changes only once run() begins.
     */
    public DownloadTask3(UrlRequest urlRequest, TaskStatusListener downloadCallback) {
        this.downloadStatus = -1;
        this.url = urlRequest.url;
        this.savePath = urlRequest.savePath;
        this.tempPath = urlRequest.tempPath;
        this.updateSize = urlRequest.updateSize;
        this.md5 = urlRequest.md5;
        this.listener = downloadCallback;
        this.cache = urlRequest.cache;
        this.coverSamePath = urlRequest.coverSamePath;
        this.headers = urlRequest.headers;
    }

    /**
     * Keeps the parent directory and prefixes the current millisecond count, e.g. /a/b/x.apk
     * becomes /a/b/<millis>_x.apk.
     */
    public static String buildUniquePath(String s) {
        File f = new File(s);
        String jo = f.getParent() + File.separator + System.currentTimeMillis() + "_" + f.getName();
        return jo;
    }

    /**
     * The partial file is deleted only when the download is not complete (5) and the server cannot
     * resume, because a resumable partial file is worth keeping.
     */
    public final void deleteTempFile() {
        if (this.downloadStatus != 5) {
            if (!this.supportRange) {
                FileUtils2.deletePath(this.tempPath);
            }
        }
    }

    /**
     * The row's filePath is updated only if the rename succeeds; if it fails, run() sees that the
     * temp file still exists and reports error -2.
     */
    public final void renameTempFile() {
        File file = new File(this.tempPath);
        if (file.exists()) {
            if (file.renameTo(new File(this.savePath))) {
                this.dbEntity.filePath = this.savePath;
                SQLiteOpenHelper helper = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext());
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("filePath", this.dbEntity.filePath);
                writableDatabase.update("task_db_record", values, "url=?", new String[]{this.dbEntity.url});
            }
        }
    }

    /**
     * Deletes every row whose url matches this task, then deletes the partial file.
     */
    public final void removeRecordAndTempFile() {
        SQLiteOpenHelper helper = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext());
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        writableDatabase.delete("task_db_record", "url=?", new String[]{this.dbEntity.url});
        FileUtils2.deletePath(this.tempPath);
    }

    @Override
    public final int compareTo(Object o) {
        return 0;
    }

    /**
     * Code 1 is posted from run() when it ends with status 3.
     */
    public final void postStarted() {
        mainHandler.post(new MainThreadTask(this, 1));
    }

    public final void notifyUpdate() {
        mainHandler.post(new MainThreadTask(this, 0));
    }

    /**
     * The error codes are -1 for a missing file, -2 for HTTP or I/O failure or a failed rename, -3
     * for an MD5 mismatch, -4 for other exceptions, and -5 for low storage.
     */
    public final void postError(int i) {
        mainHandler.post(new DispatchRunnable(this, i, 1));
    }

    public final void postConnecting() {
        mainHandler.post(new MainThreadTask(this, 2));
    }

    /**
     * Copies the in-memory counters onto dbEntity before writing, so the row mirrors the task's
     * fields exactly.
     */
    public final void saveProgress() {
        this.dbEntity.completedSize = this.completedSize;
        this.dbEntity.downloadStatus = this.downloadStatus;
        DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
    }

    @Override
    public final void run() {
        // A task already marked 6 before it starts does nothing, and posts no callback.
        if (this.downloadStatus != 6) {
            this.downloadStatus = 0;
            LogUtil.logDebug(CommonUtils2.concatStrings("jo0", " DownloadTask run mCache = ").append(this.cache)
                    .append(", mIsCoverSamePath = ").append(this.coverSamePath).toString());
            Logger2.log("jo0", 3, "DownloadTask run url = " + this.url + ", savePath = " + this.savePath);
            InputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                int dbStatus;
                // An existing row supplies the known total size and the status left by the
                // previous run; that status is kept in dbStatus before the row is overwritten with
                // 0.
                this.dbEntity = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).findByUrl(this.url);
                if (this.dbEntity != null) {
                    LogUtil.logDebug("jo0".concat(" DownloadTask run in db"));
                    this.totalSize = this.dbEntity.getTotalSize();
                    dbStatus = this.dbEntity.getDownloadStatus();
                    this.dbEntity.downloadStatus = this.downloadStatus;
                    DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
                    Logger2.log("jo0", 3, "DownloadTask run dbEntity = " + this.dbEntity);
                } else {
                    LogUtil.logDebug("jo0".concat(" DownloadTask run not in db"));
                    this.dbEntity = new DownloadInfo(0L, 0L, this.url, this.savePath, this.downloadStatus, this.md5, this.cache);
                    DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).insertRecord(this.dbEntity);
                    // -1 marks "no previous run", so the stale-state reset below is skipped.
                    dbStatus = -1;
                }
                File file = new File(this.savePath);
                // A file at savePath is accepted as finished only when coverSamePath is set or the
                // row already knows the size; otherwise the download is moved to a new path.
                if (file.exists()) {
                    if (this.totalSize == 0L) {
                        LogUtil.logDebug("DownloadTask run localFile is exists, totalSize is 0");
                        if (this.coverSamePath) {
                            // Take over the existing file as the finished download
                            SQLiteOpenHelper helper = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext());
                            // Any row for this URL is removed first; then a row already pointing
                            // at savePath is re-pointed to this URL, or a new completed row is
                            // inserted.
                            helper.getWritableDatabase().delete("task_db_record", "url=?", new String[]{this.url});
                            this.totalSize = file.length();
                            this.downloadStatus = 5;
                            DownloadInfo findByFilePath = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).findByFilePath(this.savePath);
                            this.dbEntity = findByFilePath;
                            if (findByFilePath != null) {
                                findByFilePath.downloadStatus = this.downloadStatus;
                                this.dbEntity.setUrl(this.url);
                                DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateStatus(this.dbEntity);
                            } else {
                                this.dbEntity = new DownloadInfo(this.totalSize, this.totalSize, this.url, this.savePath, this.downloadStatus, this.md5, this.cache);
                                DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).insertRecord(this.dbEntity);
                            }
                            mainHandler.post(new MainThreadTask(this, 3));
                            // The finally block still runs, but call and file are null here, so it
                            // only logs.
                            return;
                        }
                        // The existing file is left untouched, and the download goes to a fresh
                        // name that is also written to the row.
                        this.savePath = buildUniquePath(this.savePath);
                        LogUtil.logDebug("jo0 DownloadTask run new savePath = " + this.savePath);
                        this.dbEntity.setFilePath(this.savePath);
                        SQLiteOpenHelper helper = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext());
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("filePath", this.dbEntity.filePath);
                        writableDatabase.update("task_db_record", values, "url=?", new String[]{this.dbEntity.url});
                    } else {
                        LogUtil.logDebug("jo0".concat(" DownloadTask run localFile is exists, totalSize > 0"));
                        // A known size plus an existing file is treated as complete without
                        // checking the file's length or MD5.
                        this.downloadStatus = 5;
                        this.dbEntity = new DownloadInfo(this.totalSize, this.totalSize, this.url, this.savePath, this.downloadStatus, this.md5, this.cache);
                        DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
                        mainHandler.post(new MainThreadTask(this, 3));
                        return;
                    }
                }
                // A row left in state 1 or 2 by an earlier run is not resumed: its temp file is
                // discarded and the count restarts at zero.
                if (dbStatus == 1 || dbStatus == 2) {
                    Logger2.log("jo0", 3, "DownloadTask run dbStatus error: " + dbStatus);
                    FileUtils2.deletePath(this.tempPath);
                    this.completedSize = 0L;
                    this.dbEntity.completedSize = 0L;
                }
                // The resume offset is read from disk, not from the row, so it always matches the
                // bytes actually present.
                if (new File(this.tempPath).exists()) {
                    this.completedSize = new File(this.tempPath).length();
                    LogUtil.logDebug("jo0 DownloadTask run tempFile is exists completedSize: " + this.completedSize);
                } else {
                    LogUtil.logDebug("jo0".concat(" DownloadTask run tempFile is not exists"));
                    this.completedSize = 0L;
                }
                // A stop (3 or 6) set from another thread meanwhile is kept.
                if (this.downloadStatus != 3 && this.downloadStatus != 6) {
                    this.downloadStatus = 1;
                }
                postConnecting();
                Request.Builder url2 = new Request.Builder();
                url2.url(this.url);
                Map map = this.headers;
                if (map != null && !map.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                        String str = (String) entry.getKey();
                        String str2 = (String) entry.getValue();
                        // Headers with an empty name or a null value are skipped, not sent.
                        if (!TextUtils.isEmpty(str) && str2 != null) {
                            url2.header(str, str2);
                        }
                    }
                }
                // Resume from the bytes already in the temp file
                if (this.completedSize > 0L) {
                    // For example, 1048576 bytes on disk give "bytes=1048576-", asking only for
                    // the remainder.
                    url2.header("RANGE", "bytes=" + this.completedSize + "-");
                }
                Request request = url2.build();
                // execute() blocks this thread until the response headers arrive; storing the call
                // first lets the finally block cancel it.
                Response response = (this.call = this.client.newCall(request)).execute();
                // Any non-2xx code ends the run as error -2; the partial file stays on disk.
                if (!response.isSuccessful()) {
                    LogUtil.logDebug("DownloadTask run request failed, code = " + response.code());
                    this.downloadStatus = 4;
                    saveProgress();
                    postError(-2);
                    return;
                }
                LogUtil.logDebug("DownloadTask run response != null && response.isSuccessful()");
                ResponseBody body = response.body();
                // A null body skips the transfer and goes straight to the completion check with
                // the existing counts.
                if (body != null) {
                    LogUtil.logDebug("DownloadTask run responseBody != null");
                    if (this.downloadStatus != 3 && this.downloadStatus != 6) {
                        this.downloadStatus = 2;
                    }
                    if (this.totalSize == 0L) {
                        // This fills in a size only when the row had none; the value can be -1
                        // when the length is unknown, and then it is not persisted.
                        long contentLength = body.contentLength();
                        this.totalSize = contentLength;
                        if (contentLength > 0L) {
                            this.dbEntity.totalSize = contentLength;
                            DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
                        }
                        LogUtil.logDebug("DownloadTask run totalSize = " + this.totalSize);
                    }
                    boolean enough = MemThreshold.isDataspaceEnough(AppGlobals.getApplication(), this.totalSize);
                    LogUtil.logDebug("DownloadTask run enough = " + enough);
                    // The space check can fail the task only when the size is known and positive.
                    if (this.totalSize > 0L && !enough) {
                        this.downloadStatus = 4;
                        saveProgress();
                        postError(-5);
                        return;
                    }
                    String acceptRanges = response.header("Accept-Ranges");
                    String contentRange = response.header("Content-Range");
                    boolean bytesRange = "bytes".equals(acceptRanges);
                    boolean noContentRange = TextUtils.isEmpty(contentRange);
                    // Resuming is trusted only if the server announced byte ranges or sent a
                    // Content-Range, the size is known, and a resumed request was answered 206.
                    if ((bytesRange || !noContentRange) && this.totalSize > 0L && (this.completedSize == 0L || response.code() == 206)) {
                        this.supportRange = true;
                    } else {
                        // Without range support the download has to start over
                        this.supportRange = false;
                        // Example: 500 bytes on disk, and the server answers 200 with
                        // Accept-Ranges: bytes; the 206 test fails, so the temp file is deleted
                        // and writing restarts at offset 0.
                        LogUtil.logDebug("DownloadTask run not support content-range completedSize: " + this.completedSize);
                        if (this.completedSize > 0L) {
                            FileUtils2.deletePath(this.tempPath);
                            this.completedSize = 0L;
                            this.dbEntity.completedSize = 0L;
                            DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
                        }
                    }
                    Logger2.log("jo0", 3, "DownloadTask run acceptRange: " + acceptRanges + " contentRange: " + contentRange
                            + " mIsSupportRange: " + this.supportRange);
                    (this.file = new BufferedRandomAccessFile(this.tempPath, "rw")).seek(this.completedSize);
                    inputStream = body.byteStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    byte[] buffer = new byte[2048];
                    int unsaved = 0;
                    int read;
                    // The read happens before the status test, so a chunk read just as a stop
                    // arrives is dropped without being counted, keeping completedSize equal to the
                    // bytes written.
                    while ((read = bufferedInputStream.read(buffer)) > 0 && (this.downloadStatus != 6 && this.downloadStatus != 3)) {
                        this.file.write(buffer, 0, read);
                        long now = this.completedSize + read;
                        this.completedSize = now;
                        unsaved += read;
                        // For example, with updateSize 8192 and full 2048-byte reads, every fourth
                        // read persists progress (when caching) and posts an update.
                        if (unsaved >= this.updateSize) {
                            if (this.cache) {
                                this.dbEntity.completedSize = now;
                                DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
                            }
                            notifyUpdate();
                            unsaved = 0;
                        }
                    }
                    // Saved after every transfer, whether it ended at the end of the stream or by
                    // a stop.
                    this.dbEntity.completedSize = this.completedSize;
                    DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).updateProgress(this.dbEntity);
                }
            } catch (FileNotFoundException e3) {
                // Each failure path sets status 4 and saves it, then deletes the partial file only
                // if ranges are unsupported, and posts its own error code.
                this.downloadStatus = 4;
                saveProgress();
                deleteTempFile();
                postError(-1);
                LogUtil.logError("DownloadTask run FileNotFoundException", e3);
                return;
            } catch (IOException e4) {
                this.downloadStatus = 4;
                saveProgress();
                deleteTempFile();
                postError(-2);
                LogUtil.logError("DownloadTask run IOException", e4);
                return;
            } catch (Exception e5) {
                this.downloadStatus = 4;
                saveProgress();
                deleteTempFile();
                postError(-4);
                LogUtil.logError("DownloadTask run Exception", e5);
                return;
            } finally {
                LogUtil.logDebug("DownloadTask run finally");
                // The request is cancelled and the stream and file are closed on every exit,
                // including the early returns; each close failure is only logged.
                Call currentCall = this.call;
                if (currentCall != null && !currentCall.isCanceled()) {
                    try {
                        this.call.cancel();
                    } catch (Exception e) {
                        LogUtil.logError("DownloadTask run Exception", e);
                    }
                }
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e6) {
                        LogUtil.logError("DownloadTask run IOException", e6);
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e7) {
                        LogUtil.logError("DownloadTask run IOException 2", e7);
                    }
                }
                BufferedRandomAccessFile writer = this.file;
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e8) {
                        LogUtil.logError("DownloadTask run IOException 3", e8);
                    }
                }
            }
            LogUtil.logDebug("DownloadTask run completedSize = " + this.completedSize + ", totalSize = " + this.totalSize);
            // With no known size, a transfer that ran to the end of the stream without a stop
            // treats its byte count as the total.
            if (this.totalSize <= 0L && this.downloadStatus == 2) {
                this.totalSize = this.completedSize;
                this.dbEntity.totalSize = this.totalSize;
            }
            // Completion requires a positive total that the received bytes reach; a stopped or
            // short transfer skips the check and keeps its partial file.
            if (this.completedSize >= this.totalSize && this.totalSize > 0L) {
                LogUtil.logDebug(CommonUtils2.concatStrings("jo0", " \u6587\u4ef6md5 = ").append(this.md5).toString());
                if (!TextUtils.isEmpty(this.md5)) {
                    String fileMd5 = EncryptUtils.encryptMD5File2String(this.tempPath);
                    LogUtil.logDebug("jo0 \u8ba1\u7b97\u540e\u7684md5 = " + fileMd5);
                    // The comparison ignores case, so upper- and lower-case hex digests both
                    // match.
                    if (!this.md5.equalsIgnoreCase(fileMd5)) {
                        this.downloadStatus = 4;
                        removeRecordAndTempFile();
                        // After a mismatch, the old row and temp file are removed, and a fresh row
                        // with the known size and zero progress is inserted for a clean retry.
                        this.dbEntity = new DownloadInfo(this.totalSize, 0L, this.url, this.savePath, this.downloadStatus, this.md5, this.cache);
                        DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).insertRecord(this.dbEntity);
                        LogUtil.logDebug("DownloadTask run md5 mismatch");
                        postError(-3);
                        return;
                    }
                    renameTempFile();
                    this.downloadStatus = 5;
                    LogUtil.logDebug("jo0".concat(" \u6821\u9a8c\u901a\u8fc7"));
                } else {
                    renameTempFile();
                    this.downloadStatus = 5;
                }
                // The temp file is still there when the move to savePath failed.
                if (new File(this.tempPath).exists()) {
                    this.downloadStatus = 4;
                    saveProgress();
                    postError(-2);
                    return;
                }
            }
            LogUtil.logDebug("DownloadTask run mCache = " + this.cache + ", mDownloadStatus = " + this.downloadStatus
                    + " mIsSupportRange: " + this.supportRange);
            // With cache, the final state is saved, and deleteTempFile keeps a resumable partial
            // file; without cache, nothing about the task remains in the table.
            if (this.cache) {
                saveProgress();
                deleteTempFile();
            } else {
                removeRecordAndTempFile();
                this.dbEntity = null;
            }
            // Only statuses 3 and 5 post a callback here; any other, such as 6 or a 2 left by a
            // stream that ended short of totalSize, posts nothing.
            int status = this.downloadStatus;
            if (status == 3) {
                postStarted();
            } else if (status == 5) {
                mainHandler.post(new MainThreadTask(this, 3));
            }
        }
    }

    @Override
    public final String toString() {
        // Built for logging; it reads fields without locking, so values written by the download
        // thread may appear mid-update.
        return new StringBuilder("DownloadTask{dbEntity=").append(this.dbEntity).append(", client=").append(this.client)
                .append(", md5='").append(this.md5).append("', totalSize=").append(this.totalSize).append(", completedSize=").append(this.completedSize)
                .append(", cache=").append(this.cache).append(", url='").append(this.url).append("', file=").append(this.file)
                .append(", updateSize=").append(this.updateSize).append(", downloadStatus=").append(this.downloadStatus).append(", savePath='")
                .append(this.savePath).append("', tempFileName='null', listener=").append(this.listener).append(", call=").append(this.call)
                .append(", threadMonitor=").append(this.threadMonitor).append(", tempPath='").append(this.tempPath).append("'}").toString();
    }
}
