/*
 * Methods exposed to page JavaScript in a WebView: one reacts to the DOM finishing by posting work
 * to the WebView, the other shows a read-error toast.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import java.lang.ref.WeakReference;

public final class BrowseJsBridge {
    public final BrowsePageActivity activity;
    public final WeakReference viewRef;

    public BrowseJsBridge(BrowsePageActivity activity, WebView webView) {
        this.activity = activity;
        // Held weakly so the bridge does not keep the WebView reachable on its own.
        viewRef = new WeakReference(webView);
    }

    @JavascriptInterface
    public final void onDomComplete() {
        LogUtil.logDebug("PelreVio load the Html Dom has been completed...");
        WeakReference weakReference = this.viewRef;
        WebView webView2 = weakReference != null ? (WebView) weakReference.get() : null;
        if (webView2 != null) {
            // JavascriptInterface calls arrive off the UI thread, so the work is posted to the
            // WebView; nothing runs if the view was already collected.
            webView2.post(new AdLoadResultRunnable(5, webView2, this.activity));
        }
    }

    @JavascriptInterface
    public final void onReadModelError() {
        ToastHelper.show(AppGlobals.getApplication().getResources().getString(R.string.portal_browse_navigation_read_error), 0);
    }
}
