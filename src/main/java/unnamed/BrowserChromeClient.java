/*
 * Chrome client for a browse page that feeds WebView events into the owning activity and its view
 * model. A window-creation request is parked as a Message on the activity's shared NewTabDialog.
 * It is then either answered at once by attachNewTabWebView or left pending while the dialog is
 * shown, so onCreateWindow must store the message before attachNewTabWebView can use it. Console
 * text and page titles go to the view model, which also gets a recommendation check when a page's
 * domain changes. onShowCustomView and onHideCustomView swap the web view and a fullscreen video
 * container back and forth.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralsadex.browser.bean.SearchEngineConfig;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import java.util.Iterator;
import java.util.Map;

import kotlin.text.StringsKt;

public final class BrowserChromeClient extends WebChromeClient {
    /**
     * Domain last sent to checkYmlAdDataAndGetRecommend; it starts as a placeholder, so the first
     * qualifying page normally triggers a check.
     */
    public String lastDetectedUrl;
    /**
     * Domain of the most recent titled page that passed the report checks in onReceivedTitle.
     */
    public String lastPageUrl;
    public final BrowsePageActivity activity;

    public BrowserChromeClient(BrowsePageActivity activity) {
        this.activity = activity;

        lastPageUrl = "";
        lastDetectedUrl = "unkonwn";
    }

    /**
     * Completes a pending window request, but only when the dialog's stored Message carries a
     * WebViewTransport and the activity is still alive. In that case a new WebView with its own
     * WebLoadClient is given to the transport, and the message is sent back to its target so
     * WebView can deliver the popup into it. With no stored message nothing happens.
     */
    public final void attachNewTabWebView() {
        Object transport = null;
        Message message;
        Object obj;
        if (activity.mNewTabView != null && (message = activity.mNewTabView.resultMessage) != null) {
            obj = message.obj;
        } else {
            obj = null;
        }
        if ((obj instanceof WebView.WebViewTransport) && !activity.isFinishing() && !activity.isDestroyed()) {
            // Built on the application context rather than the activity.
            WebView webView = new WebView(AppGlobals.getApplication());
            webView.setWebViewClient(new WebLoadClient(activity, webView));
            if (activity.mNewTabView != null) {
                Message message1 = activity.mNewTabView.resultMessage;
                if (message1 != null) {
                    transport = message1.obj;
                }
            }
            ((WebView.WebViewTransport) transport).setWebView(webView);
            if (activity.mNewTabView != null) {
                Message message2 = activity.mNewTabView.resultMessage;
                if (message2 != null) {
                    message2.sendToTarget();
                }
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A null ConsoleMessage passes null text to the view model; default handling still runs
        // afterwards.
        activity.mViewModel.transformRecommendData(consoleMessage != null ? consoleMessage.message() : null);
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        String str;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        // The dialog is built once per activity and reused, and it gets a back-reference to this
        // client.
        if (activity.mNewTabView == null) {
            NewTabDialog newTabDialog = new NewTabDialog(activity);
            newTabDialog.create();
            activity.mNewTabView = newTabDialog;
            NewTabDialog newTabDialog2 = activity.mNewTabView;
            if (newTabDialog2 != null) {
                newTabDialog2.chromeClient = this;
            }
        }
        NewTabDialog newTabDialog3 = activity.mNewTabView;
        if (newTabDialog3 != null) {
            // Each request overwrites the stored Message, so only the newest pending window can be
            // completed.
            newTabDialog3.resultMessage = message;
        }
        SearchEngineManager manager = SearchEngineManager.getInstance();
        if (webView != null) {
            str = webView.getUrl();
        } else {
            str = null;
        }
        // Streaming sites and search engine result pages open directly, anything else goes through the dialog
        boolean openDirectly = (str != null && StringsKt.contains(str, "freestreamingwebsites.xyz", false))
                || (str != null && StringsKt.contains(str, "freestreamingwebsites.tv", false));
        if (!openDirectly) {
            Iterator iterator = manager.engineMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String urlPrefix = TextJoiner.join("https://", ((SearchEngineConfig) entry.getValue()).getHost(), "/",
                        ((SearchEngineConfig) entry.getValue()).getSearchSymbol(), "?");
                if (str != null && StringsKt.startsWith(str, urlPrefix, false)) {
                    openDirectly = true;
                    break;
                }
            }
        }
        if (openDirectly) {
            attachNewTabWebView();
        } else if (activity.mNewTabView != null) {
            NewTabDialog newTabDialog4 = activity.mNewTabView;
            newTabDialog4.show();
        }
        // Counted for every accepted request, whether it opened directly or through the dialog.
        activity.blockNumPro = activity.blockNumPro + 1;
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        LogUtil.logDebug("WebView permission request: onGeolocationPermissionsHidePrompt");
    }

    @Override // android.webkit.WebChromeClient
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        LogUtil.logDebug("WebView permission request: onGeolocationPermissionsHidePrompt");
        // The callback goes to the activity's dialog before the default handling runs.
        activity.showWebLocationPermissionDialog(str, callback);
        super.onGeolocationPermissionsShowPrompt(str, callback);
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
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
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        activity.showWebPermissionDialog(permissionRequest);
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (webView != null) {
            webView.getUrl();
        }
        // Once progress reaches 80, any queued message 1 is replaced, so updates at 80, 90 and 100
        // leave at most one pending.
        if (i >= 80) {
            activity.getMHandler().removeMessages(1);
            activity.getMHandler().sendEmptyMessage(1);
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        String webTitle = str;
        String pageUrl = null;
        if (webView != null) {
            pageUrl = webView.getUrl();
        }
        // Keeps the current detected URL and swaps in the new title; mVideoDetectPage must already
        // hold a page, or reading its url fails.
        activity.mVideoDetectPage.set(new VideoDetectPage(((VideoDetectPage) activity.mVideoDetectPage.get()).url, webTitle));
        // Empty titles skip the activity title but are still recorded in history below.
        if (!TextUtils.isEmpty(webTitle)) {
            activity.setTitle(webTitle);
        }
        activity.mViewModel.insertHistory(str, pageUrl);
        Logger2.log("explorer_oversea", 3, "onReceivedTitle: title = " + webTitle + ", pageUrl = " + pageUrl);
        // The recommendation check needs the view model's report switch on, a non-empty URL and
        // AppGlobals.flag equal to "1".
        if (activity.mViewModel.getReportSwitch() && !TextUtils.isEmpty(pageUrl) && "1".equals(AppGlobals.flag)) {
            lastPageUrl = UrlUtils.getDomain(pageUrl);
            // This is a substring test. After a check on example.com, a page on m.example.com is
            // skipped, while other.org triggers a new check and becomes the stored domain.
            if (!StringsKt.contains(lastPageUrl, lastDetectedUrl, false)) {
                activity.mViewModel.checkYmlAdDataAndGetRecommend(lastPageUrl);
                lastDetectedUrl = UrlUtils.getDomain(pageUrl);
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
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
