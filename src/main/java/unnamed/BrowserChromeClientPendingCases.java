// Members split off from BrowserChromeClient: the page's full-screen video (a page's own player going full
// screen). They run on the web video controller WebPlayerControlsDialog (left out: PlayerControlsBridge,
// ProgressScrubListener and JsScripts are in no file, and its coroutine helpers TaskScope, ScopeFactory,
// ContextFactory, JobBuilder, CoroutineLauncher and ScopeUtils are kotlinx.coroutines calls under names no file
// holds), its entrance and BrowseActionTask 2 and 3; they come back with the controller.
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.ActivityBrowseBinding;

public final class BrowserChromeClientPendingCases extends WebChromeClient {
    public final BrowsePageActivity activity;

    public BrowserChromeClientPendingCases(BrowsePageActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        // Reverses onShowCustomView. Keep the two in step so the page, cursor layer and video
        // container return to their prior state.
        super.onHideCustomView();
        LogUtil.logDebug("onHideCustomView:*** ");
        if (activity.mWebView != null) {
            activity.mWebView.postDelayed(new BrowseActionTask(activity, 3), 50);
        }
        if (activity.webVideoController != null) {
            activity.webVideoController.dismiss();
        }
        if (activity.mWebVideoEntrance != null) {
            activity.mWebVideoEntrance.setVisibility(View.VISIBLE);
        }
        if (activity.mWebView != null) {
            activity.mWebView.setVisibility(View.VISIBLE);
        }
        activity.mBinding.cursorLayout.setVisibility(View.VISIBLE);
        activity.mBinding.flVideoContainer.setVisibility(View.GONE);
        activity.mBinding.flVideoContainer.removeAllViews();
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // Hides the page and cursor layer and moves the full-screen view into the video container.
        // A follow-up task runs 50 ms later.
        super.onShowCustomView(view, customViewCallback);
        LogUtil.logDebug("onShowCustomView:*** " + view);
        if (activity.mWebVideoEntrance != null) {
            activity.mWebVideoEntrance.setVisibility(View.GONE);
        }
        if (activity.mWebView != null) {
            activity.mWebView.setVisibility(View.GONE);
        }
        activity.mBinding.cursorLayout.setVisibility(View.GONE);
        activity.mBinding.flVideoContainer.setVisibility(View.VISIBLE);
        activity.mBinding.flVideoContainer.addView(view);
        if (activity.mWebView != null) {
            activity.mWebView.postDelayed(new BrowseActionTask(activity, 2), 50);
        }
    }
}
