/*
 * Sends a child window's first navigation to the owning activity's loadUrl, then destroys the
 * child web view.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

/**
 * The web view client of a window a page opened (BrowserChromeClient.attachNewTabWebView): the
 * browser has one page, so the window's first address opens there and the window's own web view
 * is freed. Written from its callers.
 */
public final class WebLoadClient extends WebViewClient {
    public final BrowsePageActivity activity;
    public final WebView webView;

    public WebLoadClient(BrowsePageActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        activity.loadUrl(request.getUrl().toString());
        // Destroys the stored webView, which is the same object as view only if the constructor
        // was given that view.
        webView.destroy();
        // Returning true tells WebView not to load the address itself, because the activity has
        // already been handed it.
        return true;
    }
}
