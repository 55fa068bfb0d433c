/*
 * Downloads one URL with OkHttp into a temporary file, resuming from the temp file's length when
 * the server honours a byte range, and keeps progress and status in a database record found by
 * URL. When the byte count reaches the known total, it optionally checks the MD5 and then renames
 * the temp file to savePath. All listener callbacks are posted to the main thread, and the final
 * ones also call onStop on the thread monitor, so setThreadMonitor must be called before run. The
 * status field is shared between run() on the worker thread and cancel() on any thread, and the
 * download loop checks it before each chunk.
 */
package com.ralsadex.ff.component.download.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralsadex.ff.component.download.DownloadLogUtils;
import com.ralsadex.ff.component.download.callback.DownloadTaskListener;
import com.ralsadex.ff.component.download.db.DownloadDBHelper;
import com.ralsadex.ff.component.download.db.TaskDBRecord;
import com.ralsadex.ff.component.download.task.Task;
import com.ralsadex.ff.component.utils.common.EncryptUtils;
import com.ralsadex.ff.component.utils.common.FileUtils;
import com.ralsadex.ff.component.utils.common.LogUtils;
import com.ralsadex.ff.component.utils.common.MemThreshold;
import com.ralsadex.ff.component.utils.common.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务。
 **/
public class DownloadTask implements Task<DownloadTask> {


    private static final String TAG = "DownloadTask";
    /**
     * Handler on the main looper; every listener callback goes through it, so listeners run on the
     * UI thread, not the download thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final OkHttpClient mClient;
    /**
     * Set in run() from the database lookup by URL or as a new record, and set to null at the end
     * of a run when caching is off.
     */
    private TaskDBRecord mDbEntity;
    public String md5;
    /**
     * Zero or less means the size is unknown; it comes from the stored record or, on first
     * download, from the response's content length, which is -1 when the server sends none.
     */
    public long totalSize;
    public long completedSize;
    private boolean mCache; // 是否需要缓存
    private boolean mIsCoverSamePath; // 在相同路径已经满足条件，是否覆盖已存在的文件
    /**
     * Starts as true so that a failure before any response keeps the temp file for a later resume;
     * run() sets it from the response headers.
     */
    private boolean mIsSupportRange = true; // 是否支持断点续传
    public String url;  // 下载文件的url
    private BufferedRandomAccessFile mFile;
    /**
     * Number of bytes written between progress callbacks and, with caching on, between database
     * writes.
     */
    private final int mUpdateSize;
    // 下载状态：-1 初始，0 等待，1 开始，2 下载中，3 取消，4 错误，5 完成，6 关闭
    private volatile int mDownloadStatus = -1;
    public String savePath; // 文件存储路径
    /**
     * Only read by toString().
     */
    private final String mTempFileName; // 下载的文件名--临时文件
    private final DownloadTaskListener mListener;
    private Call mCall;
    /**
     * Required by every final callback (completed, error, cancel), which calls onStop on it.
     */
    private ThreadMonitor<DownloadTask> mThreadMonitor;
    private final String mTempPath; // 下载的临时路径


    /**
     * Copies the download settings from the record; the HTTP client is the shared one from
     * OkHttpManager.
     */
    public DownloadTask(SingleDownloadTaskRecord singleDownloadTaskRecord, DownloadTaskListener listener) {
        this.mClient = OkHttpManager.getInstance().getClient();
        this.url = singleDownloadTaskRecord.getUrl();
        this.savePath = singleDownloadTaskRecord.getSavePath();
        this.mTempFileName = singleDownloadTaskRecord.getTempFileName();
        this.mTempPath = singleDownloadTaskRecord.getTempFile();
        this.mUpdateSize = singleDownloadTaskRecord.getUpdateSize();
        this.md5 = singleDownloadTaskRecord.getMD5();
        this.mListener = listener;
        this.mCache = singleDownloadTaskRecord.isCache();
        this.mIsCoverSamePath = singleDownloadTaskRecord.isCoverSamePath();
    }

    /**
     * A partial temp file is only worth keeping if the server supports ranges, so an unfinished
     * task without range support deletes it; a completed task (status 5) keeps everything.
     */
    private void checkRangeWhenTaskEnd(){
        if (mDownloadStatus != 5 && !mIsSupportRange){
            FileUtils.delete(mTempPath);
        }
    }

    /**
     * Keeps the folder and prefixes the current time in milliseconds to the name, so
     * "/dir/app.apk" becomes "/dir/<millis>_app.apk" and an existing file is not overwritten.
     */
    private String generatePath(String savePath) {
        File file = new File(savePath);
        String parent = file.getParent();
        String separator = File.separator;
        String fileName = System.currentTimeMillis() + "_" + file.getName();
        return parent + separator + fileName;
    }

    /**
     * Moves the temp file by renaming it, not by copying bytes. When the rename fails, the record
     * is left as it was and the temp file stays, which run() then reports as error -2.
     */
    private void copy() {
        File oldFile = new File(mTempPath);
        File newFile = new File(savePath);
        if (!oldFile.exists()) {
            return;
        }
        boolean renameTo = oldFile.renameTo(newFile);
        if (renameTo) {
            // 修改文件路径时，需要同步修改数据库中的文件路径
            mDbEntity.setSavePath(savePath);
            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).updateSavePath(mDbEntity);
        }
    }

    /**
     * Writes the current byte count and status into the record; used on error and when a cached
     * task ends.
     */
    private void updateDownloadStatus() {
        mDbEntity.setCompletedSize(completedSize);
        mDbEntity.setDownloadStatus(mDownloadStatus);
        DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
    }

    /**
     * This only sets a flag, which the download loop checks before each chunk. run() resets the
     * status to 0 on entry, so a cancel made before run() starts does not stop it; one made later,
     * while connecting, is kept.
     */
    public synchronized void cancel() {
        LogUtils.d(TAG, "cancel = " + hashCode());
        mDownloadStatus = 3;
    }

    /**
     * Each on* method posts its matching do* method to the main thread, so listeners never run on
     * the download thread.
     */
    private void onStart() {
        runOnUiThread(this::doOnStart);
    }

    private void doOnStart() {
        mListener.onStart(this);
    }

    private void onDownloading() {
        runOnUiThread(this::doOnDownloading);
    }

    private void doOnDownloading() {
        mListener.onDownloading(this);
    }

    private void onCompleted() {
        runOnUiThread(this::doOnCompleted);
    }

    private void doOnCompleted() {
        // The monitor is told first that this task has stopped, and then the listener is notified.
        mThreadMonitor.onStop(this);
        mListener.onCompleted(this);
    }

    private void onError(int code) {
        runOnUiThread(() -> doOnError(code));
    }

    private void doOnError(int code) {
        mThreadMonitor.onStop(this);
        mListener.onError(this, code);
    }

    private void onCancel() {
        runOnUiThread(this::doOnCancel);
    }

    private void doOnCancel() {
        mThreadMonitor.onStop(this);
        mListener.onCancel(this);
    }

    /**
     * Removes the database record and the temp file, returning whether the temp file was deleted;
     * a finished file at savePath is not touched.
     */
    public boolean delete() {
        DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).delete(mDbEntity);
        return FileUtils.delete(mTempPath);
    }

    @Override
    public void run() {
        // A closed task (status 6) returns at once, with no database change and no callback.
        if (mDownloadStatus == 6) {
            return;
        }
        // Resetting to 0 here overwrites any cancel made before run() started.
        mDownloadStatus = 0;
        DownloadLogUtils.logI(TAG + " DownloadTask run mCache = " + mCache + ", mIsCoverSamePath = " + mIsCoverSamePath);
        LogUtils.d(TAG, "DownloadTask run url = " + url + ", savePath = " + savePath);
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            // The stored record gives the known total size and, in dbStatus, the status left by
            // the previous run, before it is overwritten with 0.
            mDbEntity = DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).queryByUrl(url);
            int dbStatus = -1; // 用于记住任务下载的状态，当任务开始时进行处理
            if (mDbEntity != null) {
                DownloadLogUtils.logI(TAG + " DownloadTask run in db");
                totalSize = mDbEntity.getTotalSize();
                dbStatus = mDbEntity.getDownloadStatus();
                mDbEntity.setDownloadStatus(mDownloadStatus);
                DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
                LogUtils.d(TAG, "DownloadTask run dbEntity = " + mDbEntity);
            } else {
                DownloadLogUtils.logI(TAG + " DownloadTask run not in db");
                // First run for this URL: a record with both sizes 0 is inserted.
                mDbEntity = new TaskDBRecord(0, 0, url, savePath, mDownloadStatus, md5, mCache);
                DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).insert(mDbEntity);
            }

            // 避免曾在相同路径下载此任务或其他任务时，文件已经存在
            boolean exists = new File(savePath).exists();
            // A file already at savePath is either accepted as the result or avoided by switching
            // to a new name.
            if (exists) {
                if (totalSize == 0) {
                    DownloadLogUtils.logI("DownloadTask run localFile is exists, totalSize is 0");
                    // The size is unknown and covering is allowed: the existing file is taken as
                    // the finished download, its length becomes the total, and the record found by
                    // savePath is re-pointed to this URL (or a new one is inserted) before
                    // completing without any network request.
                    if (mIsCoverSamePath) { // 直接使用相同路径下已存在的文件
                        DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).delete(this.url);
                        File file = new File(savePath);
                        totalSize = file.length();
                        mDownloadStatus = 5;
                        mDbEntity = DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).queryBySavePath(savePath);
                        if (mDbEntity != null) {
                            mDbEntity.setDownloadStatus(mDownloadStatus);
                            mDbEntity.setUrl(this.url);
                            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).updateBySavePath(mDbEntity);
                        } else {
                            mDbEntity = new TaskDBRecord(totalSize, totalSize, url, savePath, mDownloadStatus, md5, mCache);
                            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).insert(mDbEntity);
                        }
                        onCompleted();
                        return;
                    }else {
                        // Covering is not allowed, so the download moves to a time-stamped name
                        // and the record's path is updated to match.
                        savePath = generatePath(savePath);
                        DownloadLogUtils.logI(TAG + " DownloadTask run new savePath = " + savePath);
                        mDbEntity.setSavePath(savePath); // 修改文件路径
                        DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).updateSavePath(mDbEntity);
                    }
                } else {
                    DownloadLogUtils.logI(TAG + " DownloadTask run localFile is exists, totalSize > 0");
                    // A known size plus an existing file counts as already finished; a new
                    // complete record is written and the task completes without a request.
                    mDownloadStatus = 5;
                    mDbEntity = new TaskDBRecord(totalSize, totalSize, url, savePath, mDownloadStatus, md5, mCache);
                    DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
                    onCompleted();
                    return;
                }
            }

            // Status 1 or 2 means the last run stopped while connecting or writing, so the partial
            // data is discarded and the download starts from byte 0.
            if (dbStatus == 1 || dbStatus == 2) { // 上次下载未正常结束，重新下载
                LogUtils.d(TAG, "DownloadTask run dbStatus error: " + dbStatus);
                FileUtils.delete(mTempPath);
                completedSize = 0;
                mDbEntity.setCompletedSize(completedSize);
            }

            // The temp file's length is the resume offset; for example, a 1000-byte temp file
            // gives completedSize 1000.
            if (new File(mTempPath).exists()) {
                completedSize = new File(mTempPath).length();
                DownloadLogUtils.logI(TAG + " DownloadTask run tempFile is exists completedSize: " + completedSize);
            } else {
                DownloadLogUtils.logI(TAG + " DownloadTask run tempFile is not exists");
                completedSize = 0;
            }

            // Locked together with cancel() so that a cancel made while the record was being
            // prepared is not replaced by status 1.
            synchronized (this) {
                if (mDownloadStatus != 3) {
                    mDownloadStatus = 1;
                }
            }
            // onStart is posted before the request is sent, so listeners hear it even if
            // connecting fails.
            onStart();

            Request.Builder builder = new Request.Builder().url(url);
            if (completedSize > 0) { // 从已下载的位置继续下载
                // Asks only for the rest of the file; with completedSize 1000 the header reads
                // "bytes=1000-".
                builder.header("RANGE", "bytes=" + completedSize + "-");
            }
            Request request = builder.build();
            mCall = mClient.newCall(request);
            // Blocks this thread until the response headers arrive.
            Response response = mCall.execute();
            // Any non-2xx response is reported as error -2 from the else branch; a successful
            // response with no body writes nothing.
            if (response.isSuccessful()) {
                DownloadLogUtils.logI("DownloadTask run response != null && response.isSuccessful()");
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    DownloadLogUtils.logI("DownloadTask run responseBody != null");
                    synchronized (this) {
                        if (mDownloadStatus != 3) {
                            mDownloadStatus = 2;
                        }
                    }
                    // Only a size of zero is replaced; a content length of -1 leaves the size
                    // unknown and it is not saved to the record.
                    if (totalSize == 0) { // 总大小只赋值一次
                        totalSize = responseBody.contentLength();
                        if (totalSize > 0) {
                            mDbEntity.setTotalSize(totalSize);
                            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
                        }
                        DownloadLogUtils.logI("DownloadTask run totalSize = " + totalSize);
                    }
                    boolean enough = MemThreshold.isDataspaceEnough(Utils.getApp(), totalSize);
                    DownloadLogUtils.logI("DownloadTask run enough = " + enough);
                    // The free-space check is only enforced when the size is known, and a
                    // shortfall fails with -5 before anything is written.
                    if (totalSize > 0 && !enough) {
                        mDownloadStatus = 4;
                        updateDownloadStatus();
                        onError(-5);
                        return;
                    }

                    String acceptRanges = response.header("Accept-Ranges");
                    String contentRange = response.header("Content-Range");
                    boolean isAcceptRangeSupport = "bytes".equals(acceptRanges);
                    boolean isContentRangeSupport = !TextUtils.isEmpty(contentRange);

                    // Resuming needs both a range header from the server and a known size, and a
                    // resumed request must be answered 206. Otherwise the server sends the body
                    // from byte 0, so any old temp data is dropped and writing starts over.
                    if ((isAcceptRangeSupport || isContentRangeSupport) && totalSize > 0 && (completedSize == 0 || response.code() == 206)) {
                        mIsSupportRange = true;
                    } else {
                        mIsSupportRange = false;
                        DownloadLogUtils.logI("DownloadTask run not support content-range completedSize: " + completedSize);
                        // Old partial data would not match a body that starts at byte 0, so it is
                        // deleted and the record's count reset.
                        if (completedSize > 0){
                            FileUtils.delete(mTempPath);
                            completedSize = 0;
                            mDbEntity.setCompletedSize(completedSize);
                            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
                        }
                    }
                    LogUtils.d(TAG, "DownloadTask run acceptRange: " + acceptRanges + " contentRange: " + contentRange + " mIsSupportRange: " + mIsSupportRange);

                    // Opened in "rwd" mode, and the seek places new bytes right after the resumed
                    // part, or at 0 when resuming was dropped.
                    mFile = new BufferedRandomAccessFile(mTempPath, "rwd");
                    mFile.seek(completedSize);
                    inputStream = responseBody.byteStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    byte[] bytes = new byte[2048];
                    int length;
                    int count = 0;
                    // read() returns -1 at the end of the stream, which ends the loop.
                    while ((length = bufferedInputStream.read(bytes)) > 0) {
                        // 任务被关闭或取消时停止写入
                        if (mDownloadStatus == 6 || mDownloadStatus == 3) {
                            break;
                        }
                        mFile.write(bytes, 0, length);
                        completedSize += length;
                        count += length;
                        // Bytes are counted since the last update; with mUpdateSize 10240 and full
                        // 2048-byte reads, an update happens after every fifth chunk. A size of
                        // zero or less gives an update after every chunk.
                        if (count < mUpdateSize) {
                            continue;
                        }

                        // Progress is stored mid-download only when caching is on; the count after
                        // the loop is saved either way.
                        if (mCache) {
                            mDbEntity.setCompletedSize(completedSize);
                            DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
                        }
                        count = 0;

                        onDownloading();
                    }
                    mDbEntity.setCompletedSize(completedSize);
                    DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).update(mDbEntity);
                }
            } else {
                LogUtils.w("DownloadTask run response is null or failed");
                mDownloadStatus = 4;
                updateDownloadStatus();
                onError(-2);
                return;
            }
        } catch (FileNotFoundException e) {
            mDownloadStatus = 4;
            updateDownloadStatus();
            checkRangeWhenTaskEnd();
            onError(-1);
            LogUtils.e("DownloadTask run FileNotFoundException", e);
            return;
        } catch (IOException e) {
            mDownloadStatus = 4;
            updateDownloadStatus();
            checkRangeWhenTaskEnd();
            onError(-2);
            LogUtils.e("DownloadTask run IOException", e);
            return;
        } catch (Exception e) {
            mDownloadStatus = 4;
            updateDownloadStatus();
            checkRangeWhenTaskEnd();
            onError(-4);
            LogUtils.e("DownloadTask run Exception", e);
            return;
        } finally {
            DownloadLogUtils.logI("DownloadTask run finally");
            // Runs on every exit from the try block, including its early returns; cancelling the
            // call and closing the streams and file release the connection and the file handle.
            if (mCall != null) {
                if (!mCall.isCanceled()) {
                    try {
                        mCall.cancel();
                    } catch (Exception e) {
                        DownloadLogUtils.logE("DownloadTask run Exception", e);
                    }
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    DownloadLogUtils.logE("DownloadTask run IOException", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DownloadLogUtils.logE("DownloadTask run IOException 2", e);
                }
            }
            if (mFile != null) {
                try {
                    mFile.close();
                } catch (IOException e) {
                    DownloadLogUtils.logE("DownloadTask run IOException 3", e);
                }
            }
        }

        DownloadLogUtils.logI("DownloadTask run completedSize = " + completedSize + ", totalSize = " + totalSize);
        // With no known size, a stream read to the end without cancel (still status 2) takes its
        // byte count as the total.
        if (totalSize <= 0 && mDownloadStatus == 2){
            totalSize = completedSize;
            mDbEntity.setTotalSize(totalSize);
        }

        // 文件下载完成
        if (completedSize >= totalSize && totalSize > 0){
            DownloadLogUtils.logI(TAG + " 文件md5 = " + md5);
            if (!TextUtils.isEmpty(md5)){ // md5校验
                // The MD5 of the temp file is compared without regard to case.
                String encryptMD5File2String = EncryptUtils.encryptMD5File2String(mTempPath);
                DownloadLogUtils.logI(TAG + " 计算后的md5 = " + encryptMD5File2String);
                if (!md5.equalsIgnoreCase(encryptMD5File2String)) { // MD5校验失败
                    mDownloadStatus = 4;
                    // On a mismatch, the record and temp file are removed and a fresh record with
                    // 0 bytes completed and status 4 is inserted, so the next run downloads from
                    // the start.
                    delete();
                    mDbEntity = new TaskDBRecord(totalSize, 0, url, savePath, mDownloadStatus, md5, mCache);
                    DownloadDBHelper.getInstance(Utils.getApp().getApplicationContext()).insert(mDbEntity);
                    LogUtils.w(TAG, "校验失败");
                    onError(-3);
                    return;
                }else {
                    copy();
                    mDownloadStatus = 5;
                    DownloadLogUtils.logI(TAG + " 校验通过");
                }
            }else {
                copy();
                mDownloadStatus = 5;
            }
            // The temp file is still there when the move to savePath failed.
            if (new File(mTempPath).exists()) {
                mDownloadStatus = 4;
                updateDownloadStatus();
                onError(-2);
                return;
            }
        }

        DownloadLogUtils.logI("DownloadTask run mCache = " + mCache + ", mDownloadStatus = " + mDownloadStatus + " mIsSupportRange: " + mIsSupportRange);
        // With caching on, the record stays with the final status for later resumes; otherwise the
        // record and temp file are removed, and the temp file is already gone if it was renamed to
        // savePath.
        if (mCache) {
            updateDownloadStatus();
            checkRangeWhenTaskEnd();
        } else {
            delete();
            mDbEntity = null;
        }
        // Only a cancelled or completed task gets a callback here; error paths returned earlier
        // with their own callback.
        switch (mDownloadStatus) {
            case 3:
                onCancel();
                break;
            case 5:
                onCompleted();
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the main-looper handler, so the runnable runs later, not before this method
     * returns.
     */
    private void runOnUiThread(Runnable runnable){
        HANDLER.post(runnable);
    }

    @Override
    public int compareTo(DownloadTask o) {
        return 0;
    }

    /**
     * Must be called before run(), because the final callbacks call onStop on this monitor.
     */
    public void setThreadMonitor(ThreadMonitor<DownloadTask> threadMonitor) {
        mThreadMonitor = threadMonitor;
    }

    @Override
    public String toString() {
        return "DownloadTask{" +
                "dbEntity=" + mDbEntity +
                ", client=" + mClient +
                ", md5='" + md5 + '\'' +
                ", totalSize=" + totalSize +
                ", completedSize=" + completedSize +
                ", cache=" + mCache +
                ", url='" + url + '\'' +
                ", file=" + mFile +
                ", updateSize=" + mUpdateSize +
                ", downloadStatus=" + mDownloadStatus +
                ", savePath='" + savePath + '\'' +
                ", tempFileName='" + mTempFileName + '\'' +
                ", listener=" + mListener +
                ", call=" + mCall +
                ", threadMonitor=" + mThreadMonitor +
                ", tempPath='" + mTempPath + '\'' +
                '}';
    }
}
