package unnamed;

import com.ralsadex.browser.download.service.DownloadService;
import com.ralsadex.ff.component.download.core.SingleDownloadTaskRecord;

/**
 * Posted by DownloadService to its worker thread for the download identified by url, file name
 * and size: mode 0 pauses it (the client cancels its task), other modes delete it (task, row and
 * files).
 */
public final class DownloadTask implements Runnable {

    public final int mode;

    public final DownloadService service;
    public final String url;
    public final String fileName;
    public final long taskId;

    public DownloadTask(DownloadService service, String url, String fileName, String articleTitle, long taskId, int mode) {
        this.mode = mode;
        this.service = service;
        this.url = url;
        this.fileName = fileName;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        SingleDownloadTaskRecord taskRecord;

        switch (this.mode) {
            case 0: {
                int initFlag = DownloadService.initFlag;
                // A fresh record is built for each cancel, with no existing record passed in.
                taskRecord = this.service.createTaskRecord(this.url, this.fileName, this.taskId, null);
                // The client logs the record it cancels.
                this.service.mDownloadClient.cancel(taskRecord);
                return;
            }
            default: {
                int initFlag = DownloadService.initFlag;
                taskRecord = this.service.createTaskRecord(this.url, this.fileName, this.taskId, null);
                this.service.mDownloadClient.delete(taskRecord);
                return;
            }
        }
    }
}
