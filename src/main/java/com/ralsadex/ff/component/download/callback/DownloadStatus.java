/*
 * Integer codes for a download task's states: -1 for the initial state, then 0 through 6 for
 * prepare, start, downloading, cancel, error, completed and pause, each value distinct.
 */
package com.ralsadex.ff.component.download.callback;

/**
 * @Description: Download task status
 */
public class DownloadStatus {
    public static final int DOWNLOAD_STATUS_INIT = -1;
    public static final int DOWNLOAD_STATUS_PREPARE = 0;
    public static final int DOWNLOAD_STATUS_START = 1;
    public static final int DOWNLOAD_STATUS_DOWNLOADING = 2;
    public static final int DOWNLOAD_STATUS_CANCEL = 3;
    public static final int DOWNLOAD_STATUS_ERROR = 4;
    public static final int DOWNLOAD_STATUS_COMPLETED = 5;
    public static final int DOWNLOAD_STATUS_PAUSE = 6;
}
