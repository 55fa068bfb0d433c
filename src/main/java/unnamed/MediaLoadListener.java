/*
 * Callback interface with six methods. Two take an index with a DownloadRequest and a
 * DownloadError, and four take a window index with a DownloadRequest, a DownloadStatus and a
 * DownloadError. The error callback additionally receives an IOException and a boolean passed as
 * wasCanceled.
 */
package unnamed;

import java.io.IOException;

public interface MediaLoadListener {

    void onDownstreamFormatChanged(
            int adGroupIndex,
            DownloadRequest currentTimeMs,
            DownloadError downloadStatus);

    void onUpstreamDiscarded(
            int adGroupIndex,
            DownloadRequest currentTimeMs,
            DownloadError downloadStatus);

    void onLoadStarted(
            int windowIndex,
            DownloadRequest timeline,
            DownloadStatus downloadStatus,
            DownloadError reason);

    void onLoadCompleted(int windowIndex,
                         DownloadRequest timeline,
                         DownloadStatus downloadStatus,
                         DownloadError bytesLoaded);

    void onLoadCanceled(int windowIndex,
                        DownloadRequest timeline,
                        DownloadStatus downloadStatus,
                        DownloadError bytesLoaded);

    void onLoadErrorOccurred(
            int windowIndex,
            DownloadRequest timeline,
            DownloadStatus downloadStatus,
            DownloadError bytesLoaded,
            IOException bitrate,
            boolean wasCanceled);

}
