/*
 * Runs one of two deferred jobs when an RxJava observable is subscribed, chosen by kind. Kind 1
 * decodes a base64 payload, which may carry a data-URL prefix, and writes it into the public
 * Downloads directory. It records non-empty files in the download database and emits one
 * DownloadItem; its handled failure paths emit an item of size 0 instead. Any other kind builds a
 * personalized history request from the url, mimeType and fileName fields plus the extra list, and
 * hands it to a callback bound to the emitter.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.model.api.PersonalizedHistoryApi;
import com.ralsadex.browser.model.model.RecommendFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final public class DeferredTask implements ObservableOnSubscribe {

    public final Object target;
    public final String url, mimeType, fileName;
    public final Object extra;
    public final int kind;

    public DeferredTask(Object target, String url, String mimeType, String fileName, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.url = url;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.extra = extra;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {

        // For kind 1, the url field carries the base64 payload and mimeType carries the source
        // URL, following the argument order of the call below.
        switch (kind) {
            case 1:
                handBlobDownload((String) extra, (DownloadHandler) target, url, mimeType, fileName, emitter);
                break;
            default:
                // Any other kind needs target to be a RecommendFilter and extra a List, or these
                // casts throw ClassCastException.
                RecommendFilter recommendFilter = (RecommendFilter) target;
                List historyList = (List) extra;

                RequestHeaderAppender.subscribeWithHeaders(new PersonalizedHistoryApi(url, mimeType,
                        fileName, 30, historyList, recommendFilter.nsfwLoaded).build(), new PersonalizedHistoryCallback(recommendFilter, emitter));
                break;
        }
    }

    private static void handBlobDownload(String itemType, DownloadHandler handler,
                                         String base64Data, String sourceUrl, String fileName, ObservableEmitter emitter) {
        FileOutputStream fileOutputStream = null;
        // Only the text after the first comma is decoded, so for "data:text/plain;base64,SGk="
        // only "SGk=" is decoded; input without a comma is decoded whole. Malformed base64 lands
        // in the catch below.
        try {

            // Step 1: Convert Base64 to byte array
            byte[] fileData = Base64.decode(base64Data.contains(",") ? base64Data.substring(base64Data.indexOf(",") + 1) : base64Data, Base64.DEFAULT);


            // A missing Downloads directory is created; if that fails, a size-0 item is emitted
            // and nothing is written.
            File saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!saveDir.exists()) {
                if (!saveDir.mkdirs()) {
                    // Report the failure with an empty item
                    emitter.onNext(new DownloadItem(sourceUrl, fileName, itemType, 0L));
                    Log.d("DownloadHandler", "handBlobDownload: fail mkdir()");
                    return;
                }
            }
            // Step 3: Write the file to disk
            File file = new File(saveDir, fileName);
            // Canonical paths are compared, so a fileName such as "../x" that resolves outside
            // Downloads is refused with a size-0 item before any file is opened.
            if (!isInsideDirectory(saveDir, file)) {
                emitter.onNext(new DownloadItem(sourceUrl, fileName, itemType, 0L));
                Log.d("DownloadHandler", "handBlobDownload: invalid file name");
                return;
            }
            fileOutputStream = new FileOutputStream(file);
            // FileOutputStream writes straight to the file, so the length read back next reflects
            // these bytes rather than the decoded array's size.
            fileOutputStream.write(fileData);

            // Step 4: Get the actual file size
            long realFileSize = file.length();

            // Use the actual file size for success callback
            DownloadItem downloadItem = new DownloadItem(sourceUrl, fileName, itemType, realFileSize);
            // Same location as file, rebuilt as an absolute path from the Downloads directory and
            // fileName; this is the path stored in the database row.
            String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;

            // A zero-byte file still emits its item but gets no database row.
            if (realFileSize > 0) { // Record only non-empty files
                SQLiteDatabase writableDatabase = DownloadDbHelper.getInstance(AppGlobals.getApplication().getApplicationContext()).getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("url", sourceUrl);
                contentValues.put("totalSize", Long.valueOf(realFileSize));
                contentValues.put("completedSize", Long.valueOf(realFileSize));
                contentValues.put("filePath", downloadPath);
                contentValues.put("md5", "");
                contentValues.put("cache", false);
                contentValues.put("downloadStatus", Integer.valueOf(5));
                writableDatabase.insert("task_db_record", null, contentValues);
            }

            // On success exactly one item is emitted, carrying the on-disk size.
            emitter.onNext(downloadItem);

        } catch (Exception e) {
            // Decode, file and database failures all end here and are reported as an item of size
            // 0.
            emitter.onNext(new DownloadItem(sourceUrl, fileName, itemType, 0L));
            // If an exception occurs (e.g., failed to decode), callback with empty file
            Log.d("DownloadHandler", "handBlobDownload: Exception" + e);
        } finally {
            // The stream is closed on every path that opened it; a failure to close is only
            // printed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Throws IOException if a canonical path cannot be resolved, and the caller's catch turns that
     * into a size-0 item. The separator is appended so that a sibling such as Downloads2 does not
     * pass as being inside Downloads.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }
}
