/*
 * Hides the improvement page's loading view when the web view finishes loading a page; the kind
 * chosen at construction decides whether this happens.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsadex.browser.portal.home.activity.ImprovementActivity;

/**
 * Web-view client of the improvement page (kind 0): the page's links open in the same view, and
 * the loading view is hidden once the page has loaded.
 */
public final class ActivityWebViewClient extends WebViewClient {
    private final ImprovementActivity activity;
    private final int kind;

    public ActivityWebViewClient(ImprovementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A kind other than 0, or a binding that is still null, leaves the loading view as it is.
        // This runs after every finished page load, not only the first.
        if (kind == 0 && activity.mBinding != null) {
            activity.mBinding.loadingView.setVisibility(View.GONE);
        }
    }
}
