package unnamed;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

/**
 * The browser page's download listener (its mDownloadListener): a file the page offers for
 * download goes to the download service through the holder's handler, under the name the
 * response gives it. BrowseWebViewClient tells it the page at each page start. Written from its
 * callers.
 */
public final class PageDownloadListener extends PresenterHolder implements DownloadListener {

    public PageDownloadListener(BrowsePageActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.downloadHandler = new DownloadStatusListener(this, 0);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        downloadUrl = url;
        downloadTitle = URLUtil.guessFileName(url, contentDisposition, mimetype);
        downloadPath = mimetype;
        downloadExtra = contentLength;
        downloadHandler.startDownload(context, downloadUrl, downloadTitle, downloadPath, downloadExtra, downloadOptions());
    }
}
