package unnamed;

import com.ralsadex.browser.download.service.DownloadService;

/**
 * Cancels the download identified by url, file name and task id. Mode 0 goes through the client's
 * manager and logs the record. Other modes call the client directly.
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
        DownloadRecord taskRecord;

        switch (this.mode) {
            case 0: {
                int initFlag = DownloadService.initFlag;
                // A fresh record is built for each cancel, with no existing record passed in.
                taskRecord = this.service.createTaskRecord(this.url, this.fileName, this.taskId, null);
                DownloadClient downloadClient = this.service.downloadClient;
                LogUtil3.debug("DownloadClient cancel record = " + taskRecord);
                downloadClient.manager.cancel(taskRecord);
                return;
            }
            default: {
                int initFlag = DownloadService.initFlag;
                taskRecord = this.service.createTaskRecord(this.url, this.fileName, this.taskId, null);
                this.service.downloadClient.cancel(taskRecord);
                return;
            }
        }
    }
}
