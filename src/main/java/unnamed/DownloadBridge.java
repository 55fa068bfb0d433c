/*
 * Receives a blob download from page script and moves the saving work onto the main thread. The
 * work is launched in the activity's lifecycle scope, so it is cancelled if the activity is
 * destroyed first.
 */
package unnamed;

import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleKt;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The page's window.DownloadJsBridge: the script BrowseWebViewClient.onPageFinished injects reads
 * a clicked blob: download link and hands its data here as base64 (status 0; -1 with no data
 * when the page could not read it, which is dropped). SaveBase64ToFileContinuation gives it to the page's download
 * listener on the main thread. Written from its callers.
 */
public final class DownloadBridge {
    /**
     * The activity whose lifecycle scope runs the save.
     */
    public final BrowsePageActivity browser;

    public DownloadBridge(BrowsePageActivity browser) {
        this.browser = browser;
    }

    /** The blob's address goes in the content disposition's place: a blob has none, and the listener downloads from it. */
    @JavascriptInterface
    public void receiveBlobBase64(String base64data, String filename, String blobUrl, String mimetype, int status) {
        // A non-zero status is only logged. The status is still passed on below, but by then it is
        // always 0.
        if (status != 0) {
            Log.w("DownloadJsBridge", "the page could not read " + blobUrl);
            return;
        }
        // Methods marked @JavascriptInterface are called off the main thread, so the save is
        // launched on Dispatchers.getMain() instead of running here. This call returns before the
        // saving starts.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(browser.getLifecycle()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new SaveBase64ToFileContinuation(this, base64data, filename, mimetype, blobUrl, status, null));
    }
}
