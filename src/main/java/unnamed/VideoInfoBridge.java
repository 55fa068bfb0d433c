/*
 * Lets page JavaScript report a numeric video value. sendVideoInfo schedules a VideoInfoTask on
 * the WebView 200 ms later, and does nothing if webViewRef is unset or its WebView is gone.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import java.lang.ref.WeakReference;

public final class VideoInfoBridge {
    public WeakReference webViewRef;
    public BrowserViewModel viewModel;

    @JavascriptInterface
    public final void sendVideoInfo(double d) {
        WeakReference weakReference = this.webViewRef;
        WebView webView = weakReference != null ? (WebView) weakReference.get() : null;
        if (webView != null) {
            webView.postDelayed(new VideoInfoTask(d, this, webView), 200L);
        }
    }
}
