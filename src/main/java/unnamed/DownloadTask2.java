/*
 * Tracks one download by its URL, target file and a sibling temporary file, plus an integer state
 * code that toString names (1 CREATED through 7 DELETING). The onDeleted, onPaused and onSuccess
 * callbacks work on the owning DownloadManager's shared task list and listener set. Deletion drops
 * the matching task from the list. Success logs an analytics event and loads the NSFW model from
 * each listener's file when that file exists.
 */
package unnamed;

import android.os.Bundle;

import com.ralsadex.browser.nsfw.Nsfw;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class DownloadTask2 {
    public final DownloadManager manager;
    public int state;
    public InputStream inputStream;
    public final String url;
    public final File targetFile;
    public final File tempFile;

    public DownloadTask2(DownloadManager downloadManager, String str, File file) {
        this.manager = downloadManager;
        this.state = 1;
        this.url = str;
        this.targetFile = file;
        // The temporary path is the target path plus ".tmp", so /data/model.bin becomes
        // /data/model.bin.tmp.
        this.tempFile = new File(file.getAbsolutePath() + ".tmp");
    }

    public final boolean isDeleting() {
        return ErrorLogger4.hasFlag(this.state, 7);
    }

    public final void onDeleted(String downloadUrl) {
        Iterator<DownloadTask2> taskIterator = ((ArrayList<DownloadTask2>) this.manager.tasks).iterator();
        while (true) {
            if (taskIterator.hasNext()) {
                DownloadTask2 task = taskIterator.next();
                // Only the first task with a matching URL is removed; the loop breaks right after
                // remove because continuing to step this iterator over the modified ArrayList can
                // throw ConcurrentModificationException.
                if (downloadUrl.equals(task.url)) {
                    this.manager.tasks.remove(task);
                    break;
                }
            } else {
                break;
            }
        }
        for (DownloadListener listener : (HashSet<DownloadListener>) this.manager.listeners) {
            LogUtil.logDebug("PelreVio downloadUrl onDeleted ");
        }
    }

    public final void onPaused() {
        for (DownloadListener listener : (HashSet<DownloadListener>) this.manager.listeners) {
            LogUtil.logDebug("PelreVio downloadUrl onPaused ");
        }
    }

    public final void onSuccess(String downloadUrl) {
        // The event is logged and the model initialised once per registered listener, so with two
        // listeners both happen twice, and with none nothing happens.
        for (DownloadListener listener : (HashSet<DownloadListener>) this.manager.listeners) {
            LogUtil.logDebug("PelreVio downloadUrl onSuccess " + downloadUrl);
            Bundle bundle = new Bundle();
            bundle.putString("DOWNLOAD_MODEL_URL", downloadUrl);
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("DOWNLOAD_NSFW_MODEL_SUCCESS", bundle);
            // A listener whose info file is null or absent is skipped, and the model is not
            // initialised for it.
            if (listener.info.file != null && listener.info.file.exists()) {
                Nsfw.INSTANCE.initByFile(listener.info.file);
                LogUtil.logDebug("PelreVio load nsfw module success !!! ");
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        String stateName;
        StringBuilder sb = new StringBuilder();
        sb.append("ControlCallBack [url: ");
        sb.append(this.url);
        sb.append("\n  state: ");
        switch (state) {
            case 1:
                stateName = "CREATED";
                break;

            case 2:
                stateName = "DOWNLOADING";
                break;

            case 3:
                stateName = "PAUSING";
                break;

            case 4:
                stateName = "PAUSED";
                break;

            case 5:
                stateName = "DONE";
                break;

            case 6:
                stateName = "ERROR";
                break;

            case 7:
                stateName = "DELETING";
                break;

            // Codes outside 1 to 7 print as "null".
            default:
                stateName = "null";
                break;
        }
        sb.append(stateName);
        sb.append(", targetFile: ");
        sb.append(targetFile);
        sb.append("\ndownloadBytesPerMs: ");
        // The rate shown is the literal 2000, not a measured value.
        sb.append(2000);
        sb.append("]");
        return sb.toString();
    }
}
