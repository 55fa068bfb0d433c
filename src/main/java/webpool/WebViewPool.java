/*
 * A process-wide singleton with one slot: obtain fills the slot or reuses it, and release empties
 * it and tears the view down. The view is built on a MutableContextWrapper so a later obtain can
 * point it at a new Context without building a new view. Nothing here is synchronised, so calls
 * belong on the single thread that WebView already requires, the main thread.
 */
package webpool;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;

import com.ralsadex.browser.webview.BaseWebView;

/**
 * Keeps one BaseWebView for the screens that show a page inside a fragment: obtain() hands out the
 * kept view (built on first use, its context switched to the caller), release() clears and
 * destroys it so the next obtain() builds a fresh one.
 */
public final class WebViewPool {
    private static final WebViewPool INSTANCE = new WebViewPool();

    private BaseWebView webView;

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return INSTANCE;
    }

    public BaseWebView obtain(Context context) {
        if (webView == null) {
            // Wrapping the caller's context is what makes the base-context swap on later calls
            // possible.
            webView = new BaseWebView(new MutableContextWrapper(context));
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
        } else if (webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        }
        // Clears back-forward history on every hand-out, so a new caller can't navigate back into
        // the previous screen's pages.
        webView.clearHistory();
        return webView;
    }

    public void release() {
        BaseWebView view = webView;
        // The slot is emptied first, so even if teardown throws, the next obtain builds a new
        // view.
        webView = null;
        if (view == null) {
            return;
        }
        view.stopLoading();
        // Replaces the page with empty HTML, so the old content is gone before history is cleared
        // and the view is destroyed.
        view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        view.clearHistory();
        // A view still inside a parent is removed from it before destroy.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.removeAllViews();
        view.destroy();
    }
}
