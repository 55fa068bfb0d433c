package com.ralsadex.ff.component.download.core;

/**
 * @Description: Download task information
 *
 */
public interface TaskRecord {
    /**
     * Gives the download task that carries out this record.
     */
    DownloadTask task();

    String getUrl();

}
