/*
 * Runs on DownloadService's worker thread. The task record is created, which also creates the
 * service's download client the first time, and the record is then passed to that client, so the
 * caller never blocks on either step.
 */
package unnamed;

import com.ralsadex.browser.download.service.DownloadService;
import com.ralsadex.ff.component.download.core.SingleDownloadTaskRecord;

import java.util.Map;

/**
 * Posted by DownloadService.startDownload to its worker thread: builds the task record (and the
 * client, the first time) and hands it to the client's chain.
 */
public final class StartDownloadRunnable implements Runnable {
    private final DownloadService service;
    /**
     * url, fileName, totalSize and headers are passed unchanged to createTaskRecord.
     */
    private final String url;
    private final String fileName;
    private final String mimetype;
    private final long totalSize;
    private final Map<String, String> headers;

    public StartDownloadRunnable(DownloadService service, String url, String fileName, String mimetype,
                                 long totalSize, Map<String, String> headers) {
        this.service = service;
        this.url = url;
        this.fileName = fileName;
        this.mimetype = mimetype;
        this.totalSize = totalSize;
        this.headers = headers;
    }

    @Override
    public void run() {
        // createTaskRecord first: it creates the client when there is none yet.
        SingleDownloadTaskRecord record = service.createTaskRecord(url, fileName, totalSize, headers);
        // mDownloadClient is read only after createTaskRecord has returned, which is why the two
        // calls cannot be swapped.
        service.mDownloadClient.execute(record);
    }
}
