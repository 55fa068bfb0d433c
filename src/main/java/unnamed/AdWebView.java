/*
 * A WebView for showing an ad page. The constructor turns on JavaScript, turns off caching,
 * enables zoom and wide viewport, and can clip the view to a rounded outline; the view starts
 * invisible. loadAdUrl installs new chrome and view clients, then loads the URL; the clients pass
 * page completion and main-frame errors to statusListener. The listener is read each time a
 * callback fires, so it can be set before or after loadAdUrl. destroyWebView stops loading, clears
 * state and destroys the view, so it must be the last call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsadex.ff.component.overseabase.base.util.Logger;

public final class AdWebView extends WebView {
    /**
     * Read on each page callback; when null, callbacks are dropped.
     */
    public WebViewStatusListener statusListener;

    public AdWebView(Context context, int r) {
        super(context, null, 0);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setSavePassword(false);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setAllowFileAccess(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        getSettings().setDefaultTextEncodingName("UTF-8");
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setSupportZoom(true);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Removes these three named JavaScript interfaces, so pages loaded here cannot reach them
        // if they exist.
        super.removeJavascriptInterface("searchBoxJavaBridge_");
        super.removeJavascriptInterface("accessibility");
        super.removeJavascriptInterface("accessibilityTraversal");
        // A radius of zero or less keeps the default rectangular bounds.
        if (r > 0) {
            RoundOutlineProvider outlineProvider = new RoundOutlineProvider(r);
            setOutlineProvider(outlineProvider);
            setClipToOutline(true);
        }
        // The view starts hidden, and nothing in this class makes it visible.
        setVisibility(View.INVISIBLE);
    }

    public final void destroyWebView() {
        Logger.d("ADWebView", "destroyWebView");
        stopLoading();
        removeAllViews();
        WebSettings webView = getSettings();
        webView.setJavaScriptEnabled(false);
        webView.setAllowFileAccess(false);
        clearHistory();
        clearView();
        destroy();
    }

    public final void loadAdUrl(final String url) {
        Logger.d("ADWebView", "loadAdUrl url=" + url);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                if (statusListener != null) {
                    statusListener.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures are reported; errors for images, scripts and other
                // subresources are ignored.
                if (request.isForMainFrame() && statusListener != null) {
                    statusListener.onReceivedError(String.valueOf(error.getDescription()));
                }
            }
        });
        if (url != null) {
            loadUrl(url);
        }
    }

    public void setWebViewStatusListener(final WebViewStatusListener webViewStatusListener) {
        this.statusListener = webViewStatusListener;
    }

}
