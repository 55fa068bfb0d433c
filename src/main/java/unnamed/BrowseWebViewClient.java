package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.webkit.WebViewClientCompat;

import com.bridetro.adblock.RsAdBlocker;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.bean.SiteRedirectConfig;
import com.ralsadex.browser.nsfw.Nsfw;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.ActivityBrowseBinding;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BrowseWebViewClient extends WebViewClientCompat {
    public final BrowsePageActivity activity;
    /**
     * URL of the page currently being timed. It stays empty until the first onPageStarted, and
     * while it is empty the load-time and block-count reports are skipped.
     */
    public String currentPageUrl = "";
    /**
     * Set at construction and reset in every onPageStarted. The difference at the next
     * onPageStarted becomes loadDuration, so the value measures the time until the next page
     * starts, not until this page finishes.
     */
    public long pageStartTime = System.currentTimeMillis();
    public int loadDuration;
    /**
     * Ad-blocked sub-resource requests and navigations since the last onPageStarted.
     * shouldInterceptRequest and shouldOverrideUrlLoading increment it, and onPageStarted reports
     * it and then clears it to 0.
     */
    public int blockedCount;
    /**
     * Built on the first getValue and then shared by every coroutine launched from this class,
     * either added to the IO dispatcher or used on its own.
     */
    public final Lazy contextLazy = LazyKt.lazy(new ProviderFactory3(23));

    public BrowseWebViewClient(BrowsePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false without asking the ad blocker while the global switch is off. Otherwise it
     * collects four header values and makes a synchronous call, so the calling thread waits for
     * the decision. The str argument is passed through as the caller's tag
     * ("shouldInterceptRequest" or "shouldOverrideUrlLoading").
     */
    public final boolean isBlockedByAdBlock(String str, WebResourceRequest webResourceRequest) {
        boolean adBlockEnabled = AppGlobals.adBlockEnabled;
        if (!adBlockEnabled) {
            return false;
        }
        else {
            String urlText = webResourceRequest.getUrl().toString();
            Map requestHeaders = webResourceRequest.getRequestHeaders();
            // A request without headers is treated as an empty map, so each lookup below takes its
            // fallback.
            if (requestHeaders == null) {
                requestHeaders = MapsKt.emptyMap();
            }
            Map map = requestHeaders;
            String getCurrentUrl = (String) map.get("Referer");
            // With no Referer header, the view model's current page URL is used as the referrer.
            // Content-Type, Accept and X-Requested-With fall back to empty strings instead.
            if (getCurrentUrl == null) {
                getCurrentUrl = ((BrowserViewModel) activity.mViewModel).getMCurrentUrl();
            }
            String referrer = getCurrentUrl;
            String str4 = (String) map.get("Content-Type");
            if (str4 == null) {
                str4 = "";
            }
            String contentType = str4;
            String str6 = (String) map.get("Accept");
            if (str6 == null) {
                str6 = "";
            }
            String accept = str6;
            String str8 = (String) map.get("X-Requested-With");
            if (str8 == null) {
                str8 = "";
            }
            String xRequestedWith = str8;

            return RsAdBlocker.Companion.getInstance().checkRequestSync(str, urlText, referrer, contentType, accept, xRequestedWith);
        }
    }

    /**
     * Records each history entry as the view model's current URL and tracks the domain. The
     * player's cached domain values are cleared only when a domain was already known and the new
     * one differs: going from a.example to b.example clears them, going from a.example to
     * a.example/x keeps them, and the very first visit (null domain) keeps them.
     */
    @Override public void doUpdateVisitedHistory(WebView view, String str, boolean z) {
        super.doUpdateVisitedHistory(view, str, z);
        LogUtil.logDebug("doUpdateVisitedHistory str = ".concat(str));
        ((BrowserViewModel) activity.mViewModel).setMCurrentUrl(str);
        String domain = UrlUtils.getDomain(str);
        BrowsePageActivity activity1 = this.activity;
        if(activity1.currentWebDomain != null) {
            if (!Intrinsics.areEqual(activity1.currentWebDomain, domain)) {
                MobilePlayerView.cachedDomainValue = 0.0F;
                MobilePlayerView.cachedDomainFirst = null;
                MobilePlayerView.cachedDomainSecond = null;
            }
        }

        // The domain is stored before the check below, because checkDetectDomainExist reads
        // currentWebDomain. onPageStarted runs the same check with callback tag 8 instead of 9.
        activity1.currentWebDomain = domain;
        ((BrowserViewModel) activity1.mViewModel).checkDetectDomainExist(activity1.currentWebDomain, new WebViewCallback(activity1 ,9));

        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(activity1.getLifecycle());
        CoroutineContext coroutineContext = Dispatchers.getIO().plus((CoroutineContext) contextLazy.getValue());
        // The visited page is looked up on the IO dispatcher, so navigation never waits for it.
        BuildersKt.launch(lifecycleScope, coroutineContext, CoroutineStart.DEFAULT, new UrlVisitTask(activity1, str, null, 0));
    }

    /**
     * Handler message 1 is sent for every finish. The remaining work runs only when the WebView
     * reports progress 100, so partial finishes do nothing else.
     */
    @Override public void onPageFinished(WebView webView, String webUrl) {
        super.onPageFinished(webView, webUrl);
        ErrorLogger4.logValue("onPageFinished: webUrl = ", webUrl);
        BrowsePageActivity activity1 = this.activity;

        // Removing before sending means several quick finishes leave only one message 1 queued.
        activity1.getMHandler().removeMessages(1);
        activity1.getMHandler().sendEmptyMessage(1);
        if(webView != null) {
            if (webView.getProgress() == 100) {

                WebView mWebView = activity1.mWebView;
                if(mWebView != null) {
                    // The injected script installs, once per document thanks to its window guard
                    // flag, a capture-phase click listener for <a download> links whose href
                    // starts with blob:. It cancels the click, fetches the blob, reads it as a
                    // data URL and keeps only the text after the first comma as base64. It then
                    // passes base64, filename (default 'download'), blob URL, MIME type and status
                    // 0 to DownloadJsBridge.receiveBlobBase64. On failure it sends empty data with
                    // status -1. Nothing arrives unless that bridge is present on window.
                    mWebView.evaluateJavascript("(function(){\n" +
                            "    if(window.__BlobDownloadListener_Installed) return;\n" +
                            "    window.__BlobDownloadListener_Installed = true;\n" +
                            "    function onBlobDownload(aTag){\n" +
                            "        var blobUrl = aTag.getAttribute('href');\n" +
                            "        if(!blobUrl || !blobUrl.startsWith('blob:')) return;\n" +
                            "        var filename = aTag.getAttribute('download') || 'download';\n" +
                            "        fetch(blobUrl).then(function(res){\n" +
                            "            return res.blob();\n" +
                            "        }).then(function(blob){\n" +
                            "            var mimetype = blob.type || '';\n" +
                            "            var reader = new FileReader();\n" +
                            "            reader.onloadend = function(){\n" +
                            "                var base64data = '';\n" +
                            "                var result = reader.result || '';\n" +
                            "                var commaIdx = result.indexOf(',');\n" +
                            "                if(commaIdx > -1){\n" +
                            "                    base64data = result.substring(commaIdx + 1);\n" +
                            "                }\n" +
                            "                if(window.DownloadJsBridge && typeof window.DownloadJsBridge.receiveBlobBase64 === 'function'){\n" +
                            "                    window.DownloadJsBridge.receiveBlobBase64(base64data, filename, blobUrl, mimetype, 0);\n" +
                            "                }\n" +
                            "            };\n" +
                            "            reader.readAsDataURL(blob);\n" +
                            "        }).catch(function(e){\n" +
                            "            if(window.DownloadJsBridge && typeof window.DownloadJsBridge.receiveBlobBase64 === 'function'){\n" +
                            "                window.DownloadJsBridge.receiveBlobBase64('', filename, blobUrl, '', -1);\n" +
                            "            }\n" +
                            "        });\n" +
                            "    }\n" +
                            "    document.addEventListener('click', function(e){\n" +
                            "        var a = e.target.closest('a[download]');\n" +
                            "        if(a && a.getAttribute('href') && a.getAttribute('href').startsWith('blob:')){\n" +
                            "            e.preventDefault();\n" +
                            "            e.stopPropagation();\n" +
                            "            onBlobDownload(a);\n" +
                            "        }\n" +
                            "    }, true);\n" +
                            "})();", null);
                }


                // onPageLoaded runs before the URL check, so it also runs for a null or empty URL.
                activity1.onPageLoaded(webUrl);

                // A null or empty URL stops here, with no history update and no redirect dialog.
                if (webUrl == null || webUrl.length() == 0) {
                    return;
                }
                else {
                    ((BrowserViewModel) activity1.mViewModel).checkAndUpdateHistory(webUrl);
                    // Redirect configs are parsed on the first finished page from the stored
                    // "web_redirect_popup_json" preference, and later pages reuse holder.configs.
                    RedirectPopupConfigHolder holder = (RedirectPopupConfigHolder) RedirectPopupConfigHolder.instanceLazy.getValue();
                    if (holder.configs == null) {
                        String configJson = ConfigManager.of("web_redirect_popup").preferences.getString("web_redirect_popup_json", "");
                        holder.loadConfigs(configJson);
                    }
                    SiteRedirectConfig matchedConfig = null;
                    // The dialog check applies only when the client type, or failing that the
                    // client brand, starts with the literal prefix (case-sensitive, since
                    // ignoreCase is false). Otherwise matchedConfig stays null.
                    MiddleWareApi requiredApi = (MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class);
                    boolean isValidClient = false;
                    String str = requiredApi.getClientType();
                    if (StringsKt.startsWith(str, "TCL", false)) {
                        isValidClient = true;
                    } else {
                        str = requiredApi.getClientBrand();
                        if (StringsKt.startsWith(str, "TCL", false)) {
                            isValidClient = true;
                        }
                    }
                    if (isValidClient) {
                        if (!StringsKt.isBlank(webUrl) && holder.configs != null) {
                            // Matching uses a case-insensitive substring test of the page domain
                            // against each config's matchDomain. A matchDomain of "example.com"
                            // therefore also matches "m.example.com".
                            String getRedirectConfig = UrlUtils.getDomain(webUrl);
                            List<SiteRedirectConfig> configs = (List<SiteRedirectConfig>) holder.configs;
                            if (configs != null) {
                                // The first config in list order wins if it is popup-enabled, its
                                // domain matches, and at least one of its keywords is contained,
                                // case-insensitively, in the device client type.
                                for (SiteRedirectConfig siteRedirectConfig : configs) {
                                    if (!siteRedirectConfig.getPopupEnabled()
                                            || !StringsKt.contains(getRedirectConfig, siteRedirectConfig.getMatchDomain(), true)) {
                                        continue;
                                    }
                                    boolean keywordMatched = false;
                                    for (String keyword : siteRedirectConfig.getClientTypeKeywords()) {
                                        // the device client type is read once from the system properties
                                        if (StringsKt.isBlank(holder.clientType)) {
                                            String propertyValue;
                                            try {
                                                // The value is read through reflection on
                                                // android.os.SystemProperties, and a failure gives
                                                // "". Because of the isBlank test above, a blank
                                                // result is read again for the next keyword instead
                                                // of staying cached.
                                                Object property = Class.forName("android.os.SystemProperties")
                                                        .getMethod("get", String.class, String.class)
                                                        .invoke(null, "ro.product.clientType", "");
                                                propertyValue = (String) property;
                                            } catch (Exception e) {
                                                ErrorLogger4.logError("getProperties WebRedirectManager: ", e);
                                                propertyValue = "";
                                            }
                                            holder.clientType = propertyValue;
                                            LogUtil.logDebug("getClientType WebRedirectManager: ".concat(propertyValue));
                                        }
                                        String clientType = holder.clientType;
                                        // A case-insensitive contains test with an empty keyword
                                        // is always true, so a config with a blank keyword matches
                                        // any client type.
                                        if (StringsKt.contains(clientType, keyword, true)) {
                                            keywordMatched = true;
                                            break;
                                        }
                                    }
                                    if (keywordMatched) {
                                        LogUtil.logDebug("getWarnDialogConfig ".concat(webUrl));
                                        matchedConfig = siteRedirectConfig;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (matchedConfig != null) {
                        Throwable exceptionOrNull = null;
                        // Any Throwable from creating or showing the dialog is caught and only
                        // printed, so it never escapes the WebView callback.
                        try {
                            // The dialog is created once per activity and kept, with its url
                            // starting as "".
                            if (this.activity.youtube4KWarnDialog == null) {
                                YoutubeWarnDialog warnDialog = new YoutubeWarnDialog(this.activity);
                                warnDialog.url = "";
                                this.activity.youtube4KWarnDialog = warnDialog;
                            }
                            Dialog youtube4KWarnDialog2 = this.activity.youtube4KWarnDialog;
                            // The dialog shows only when it is not already showing and the
                            // activity's first-show flag is still set. Showing it clears the flag,
                            // and nothing in this class sets it back.
                            if (youtube4KWarnDialog2 != null && !youtube4KWarnDialog2.isShowing() && this.activity.bIsFirstShowYoutube4KWarnDialog) {
                                YoutubeWarnDialog youtube4KWarnDialog3 = this.activity.youtube4KWarnDialog;
                                if (youtube4KWarnDialog3 != null) {
                                    youtube4KWarnDialog3.redirectConfig = matchedConfig;
                                    youtube4KWarnDialog3.url = webUrl;
                                }
                                YoutubeWarnDialog youtube4KWarnDialog4 = this.activity.youtube4KWarnDialog;
                                if (youtube4KWarnDialog4 != null) {
                                    youtube4KWarnDialog4.show();
                                }
                                this.activity.bIsFirstShowYoutube4KWarnDialog = false;
                            }
                        }
                        catch (Throwable th) {
                            exceptionOrNull = th;
                        }

                        if (exceptionOrNull != null) {
                            exceptionOrNull.printStackTrace();
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Order matters here: the reports near the end read currentPageUrl, blockedCount and
     * blockNumPro for the previous page before the reset that follows them. Resetting earlier
     * would drop those reports.
     */
    @Override
    public void onPageStarted(WebView webView, String webUrl, Bitmap favicon) {

        super.onPageStarted(webView, webUrl, favicon);
        ErrorLogger4.logValue("onPageStarted, get web url ", webUrl);
        BrowsePageActivity activity1 = this.activity;

        activity1.updateFocusMode(activity1.getIntent(), webUrl);
        activity1.supportNetflix(webUrl);
        activity1.supportCustomWeb(webUrl);
        activity1.resetVideoDetectSession();
        // Each page starts a fresh video-detect session, holding the new URL and an empty second
        // field.
        activity1.mVideoDetectPage.set(new VideoDetectPage(webUrl, ""));

        // One exact URL is replaced by loading another fixed URL right away. Any other string,
        // including a trailing slash variant, is left alone.
        if (Intrinsics.areEqual(webUrl, "https://pirate-bays.net/recent")) {

            WebView mWebView = activity1.mWebView;
            if (mWebView != null) {
                mWebView.loadUrl("https://thepiratebay.party/recent");
            }
        }
        // The NSFW auth flag is recomputed for each non-null URL. A null URL leaves the previous
        // flag in place.
        if (webUrl != null) {
            BrowserViewModel viewModel = (BrowserViewModel) activity1.mViewModel;
            BrowserViewModel browseModel = (BrowserViewModel) activity1.mViewModel;
            viewModel.setMNsfwAuth(browseModel.hasDetectAuth(webUrl));
        }

        ((BrowserViewModel) activity1.mViewModel).getMTotalImg().set(0);
        ((BrowserViewModel) activity1.mViewModel).getMNsfwImg().set(0);
        ((BrowserViewModel) activity1.mViewModel).getRecord().set(false);
        // Together with the three resets above, the per-page image counters, the record flag and
        // the magnet flag start clean.
        activity1.mLoadMagnet = false;
        BrowserViewModel browserViewModel = (BrowserViewModel) activity1.mViewModel;
        // A null URL is stored as "", so later getMCurrentUrl calls and domain lookups never see
        // null from this path.
        String getCurrentUrl = webUrl == null ? "" : webUrl;
        browserViewModel.setMCurrentUrl(getCurrentUrl);

        PresenterHolder downloadListener = this.activity.mDownloadListener;
        if (downloadListener != null) {
            String getCurrentUrl2 = webUrl != null ? webUrl : "";
            downloadListener.pageUrl = getCurrentUrl2;
        }

        View tclLoading = this.activity.mTclLoading;
        if (tclLoading != null) {
            tclLoading.setVisibility(View.VISIBLE);
        }

        // The page scale is reset to 1.0 for every new page.
        this.activity.scaleValue = 1.0;
        PelreVioNavigationView navigationView = this.activity.mPelreVioNavigation;
        if (navigationView != null) {
            BrowsePageActivity lifecycleHost = navigationView.getHostActivity();
            if (lifecycleHost != null) {
                LifecycleCoroutineScope navigationScope = LifecycleKt.getCoroutineScope(lifecycleHost.getLifecycle());
                // The keyword update runs on the navigation host's lifecycle scope on the main
                // dispatcher, so it is cancelled with that lifecycle. showPage then gets webUrl,
                // which may be null.
                BuildersKt.launch(navigationScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new PelreVioKeywordUpdater(navigationView, "100.00", null, 0));
                navigationView.showPage(webUrl);
            }
        }

        WebView page = this.activity.mWebView;
        if (page != null) {
            // Registers a DOMContentLoaded listener that calls jsBridge.onDomComplete. It has an
            // effect only if the page exposes a jsBridge object.
            String str1 = "document.addEventListener(\"DOMContentLoaded\", (event) => {\n" +
                    "jsBridge.onDomComplete();});";
            page.evaluateJavascript(str1, null);
        }

        if(!TextUtils.isEmpty(currentPageUrl)){
            //计算页面加载时间
            loadDuration = ((int) (System.currentTimeMillis() - pageStartTime));
            BrowserViewModel browserViewModel1 = (BrowserViewModel) activity1.mViewModel;
            String tempUrl = currentPageUrl;
            String domain = UrlUtils.getDomain(tempUrl);
            browserViewModel1.reportBrowseInfo(tempUrl, domain, loadDuration / 1000);
        }
        // Blocked-request counts are reported under the previous page's domain, with the count as
        // a string value. For example, 5 blocks on example.com gives {"example.com": "5"}. The
        // report is skipped when the count is 0 or there was no previous page.
        if (this.blockedCount != 0 && !TextUtils.isEmpty(currentPageUrl)) {
            Bundle bundle = new Bundle();

            String key = UrlUtils.getDomain(currentPageUrl);
            String value = String.valueOf(blockedCount);

            bundle.putString(key, value);
            FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_AD_BLOCK", bundle);
        }
        // blockNumPro counts the external-scheme links blocked in shouldOverrideUrlLoading. It is
        // reported the same way under STATUS_AD_BLOCK_PRO.
        if (this.activity.blockNumPro != 0 && !TextUtils.isEmpty(currentPageUrl)) {
            Bundle bundle = new Bundle();

            String key = UrlUtils.getDomain(currentPageUrl);
            String value = String.valueOf(activity1.blockNumPro);

            bundle.putString(key, value);

            FirebaseAnalyticsHelper.getInstance().logEventWithParams("STATUS_AD_BLOCK_PRO", bundle);
        }
        //重置数据
        pageStartTime = System.currentTimeMillis();
        // These values become the previous-page data for the next onPageStarted.
        currentPageUrl = webUrl != null ? webUrl : "";
        blockedCount = 0;
        activity1.blockNumPro = 0;

        LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(activity1.getLifecycle());
        CoroutineContext coroutineContext = Dispatchers.getIO().plus((CoroutineContext) contextLazy.getValue());
        // This is the same visit task as in doUpdateVisitedHistory but with mode 1. Here webUrl
        // may be null.
        BuildersKt.launch(lifecycleScope, coroutineContext, CoroutineStart.DEFAULT, new UrlVisitTask(activity1, webUrl, null, 1));

        boolean webCanGoBack = false;
        // updateBackState gets whether the WebView can go back, and updateForwardState whether
        // it can go forward. Both get false when there is no WebView.
        if(this.activity.mPelreVioNavigation != null) {
            PelreVioNavigationView pelreVioNavigationView = activity1.mPelreVioNavigation;
            if(activity1.mWebView != null) {
                if(activity1.mWebView.canGoBack()) {
                    webCanGoBack = true;
                }
            }
            boolean webCanGoBack2 = webCanGoBack;
            pelreVioNavigationView.updateBackState(webCanGoBack2);
        }

        boolean webCanGoForward = false;
        if(this.activity.mPelreVioNavigation != null) {
            PelreVioNavigationView pelreVioNavigationView = activity1.mPelreVioNavigation;
            if(activity1.mWebView != null) {
                if(activity1.mWebView.canGoForward()) {
                    webCanGoForward = true;
                }
            }
            boolean webCanGoForward2 = webCanGoForward;
            pelreVioNavigationView.updateForwardState(webCanGoForward2);
        }

        BrowserViewModel vm2 = (BrowserViewModel) activity1.mViewModel;
        // Uses the domain last stored by doUpdateVisitedHistory, not one derived from webUrl in
        // this method.
        vm2.checkDetectDomainExist(activity1.currentWebDomain, new WebViewCallback(activity1, 8));

        String reportTitle = "STATUS_DOMAIN_WEBVIEW";
        Bundle bundle1 = new Bundle();
        // The view model's URL was set just above, so this is webUrl's domain, or the domain of ""
        // when webUrl is null.
        String reportUrl = ((BrowserViewModel) activity1.mViewModel).getMCurrentUrl();
        String reportDomain = UrlUtils.getDomain(reportUrl);
        bundle1.putString("url", reportDomain);
        FirebaseAnalyticsHelper.getInstance().logEventWithParams(reportTitle, bundle1);
    }

    // Override: handle SSL certificate errors by showing a security warning dialog
    @Override public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler,
                                              final SslError sslError) {
        BrowsePageActivity activity = this.activity;

        // The dialog is used only while the activity is alive. When the activity is alive, this
        // method neither proceeds nor cancels the handler, and that decision is left to the
        // dialog's trust action.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            Logger2.log("explorer_oversea", 3, "onReceivedSslError:" + sslErrorHandler + ",error:" + sslError);
            if (activity.mSSlErrorDialog == null) {
                activity.mSSlErrorDialog = new SslErrorDialog(activity);
            }
            SslErrorDialog mSSlErrorDialog = activity.mSSlErrorDialog;
            // The trust action is attached only when the dialog has none yet.
            if ((mSSlErrorDialog != null ? mSSlErrorDialog.onTrustClick : null) == null) {
                SslErrorDialog mSSlErrorDialog2 = activity.mSSlErrorDialog;
                if (mSSlErrorDialog2 != null) {
                    mSSlErrorDialog2.onTrustClick = new SslErrorAction(webView, activity, sslErrorHandler, 14);
                }
            }
            SslErrorDialog mSSlErrorDialog3 = activity.mSSlErrorDialog;
            if (mSSlErrorDialog3 != null) {
                String url = webView.getUrl();
                Resources resources = mSSlErrorDialog3.resources;
                // The content line reads as start text, URL, end text. The title below uses left
                // text, URL followed by " ; ", then right text.
                String voiceSslPreConTitle = resources.getString(R.string.portal_browser_ssl_content_start) +
                        "  " + url + "  " + resources.getString(R.string.portal_browser_ssl_content_end);
                String urlString = url + " ; ";
                TextView textView = mSSlErrorDialog3.contentView;
                if (textView != null) {
                    textView.setText(voiceSslPreConTitle);
                }
                String str2 = resources.getString(R.string.portal_browser_ssl_left_content) +
                        "  " + urlString + " " + resources.getString(R.string.portal_browser_ssl_right_content);
                TextView titleText = mSSlErrorDialog3.titleView;
                if (titleText != null) {
                    titleText.setText(str2);
                }

                mSSlErrorDialog3.show();
                return;
            }
        } else {
            // With no usable activity, the error is cancelled so the load does not continue over
            // the failed certificate.
            sslErrorHandler.cancel();
            Logger2.log("explorer_oversea", 3, "onReceivedSslError: unable activity");
        }
    }

    // Override: recover the WebView when the system kills the render process
    @Override public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Always returns true, telling WebView the renderer loss was handled so the app is not
        // terminated. Recovery happens only when the dead WebView is the activity's current one:
        // the old WebView and the loading view are removed, the WebView is destroyed, both
        // references are nulled so initWebView builds new ones, and the last current URL is loaded
        // again.
        BrowsePageActivity activity = this.activity;
        if (Intrinsics.areEqual(activity.mWebView, webView)) {
            LogUtil.logError("PelreVio：System killed the WebView rendering process!");
            if (activity.mWebView != null) {
                ((ActivityBrowseBinding) activity.mBinding).portalBrowseWebContainerRoot.removeView(activity.mWebView);
                ((ActivityBrowseBinding) activity.mBinding).portalBrowseWebContainerRoot.removeView(activity.mTclLoading);
                activity.destroyWebView();
                activity.mTclLoading = null;
                activity.mWebView = null;
                activity.initWebView();
                WebView newWebView = activity.mWebView;
                if (newWebView != null) {
                    newWebView.loadUrl(((BrowserViewModel) activity.mViewModel).getMCurrentUrl());
                }
            }
        }
        LogUtil.logError("PelreVio：The WebView rendering process crashed!");
        return true;
    }

    // Override: intercept sub-resource requests and inject ad block / CSS hide logic
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri = webResourceRequest.getUrl();
        String requestUrl = uri != null ? uri.toString() : null;
        if (requestUrl == null) {
            requestUrl = "";
        }
        BrowsePageActivity activity1 = this.activity;
        // Video detection is launched for every request, main-frame and non-HTTP included, before
        // any of the filtering below.
        if (activity1.webDetectVideoSwitch) {
            CoroutineContext coroutineContext = (CoroutineContext) contextLazy.getValue();
            BuildersKt.launch(activity1.mVideoDetectScope, coroutineContext, CoroutineStart.DEFAULT,
                    new ResourceDetectTask(activity1, webResourceRequest, requestUrl, null, 0));
        }

        // respond to main-frame requests immediately
        boolean isMainFrame = webResourceRequest.isForMainFrame();
        // Main-frame documents never reach ad blocking or image processing here. Navigations are
        // filtered in shouldOverrideUrlLoading instead.
        if (isMainFrame) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        // only handle HTTP/HTTPS requests
        Uri uriObj = webResourceRequest.getUrl();
        if (uriObj == null) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        String scheme = uriObj.getScheme();
        if (scheme == null) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        // Only the exact lowercase schemes "http" and "https" continue. data:, blob:, file: and
        // all other schemes load unchanged.
        boolean isHttp = scheme.equals("http");
        if (!isHttp && !scheme.equals("https")) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        // request path
        Uri uriObj2 = webResourceRequest.getUrl();
        String urlPath = uriObj2.getPath();
        String path = urlPath != null ? urlPath : "";

        // serve the element-hiding CSS of the ad blocker
        if (AppGlobals.adBlockEnabled) {
            RsAdBlocker.Companion companion = RsAdBlocker.Companion;
            if (StringsKt.startsWith(path, companion.getPATH_HIDE_CSS(), false)) {
                ByteArrayInputStream stream = null;
                String queryParameter = uriObj2.getQueryParameter("url");
                if (queryParameter != null) {
                    String hideCssSync = companion.getInstance().getHideCssSync(queryParameter);
                    if (hideCssSync != null) {
                        byte[] bytes = hideCssSync.getBytes(Charsets.UTF_8);
                        stream = new ByteArrayInputStream(bytes);
                    }
                }
                return new WebResourceResponse("text/css", "UTF-8", 200, "OK", companion.getCORS_HEADERS(), stream);
            }
        }

        // Blocked sub-resources are counted and answered with the ad blocker's shared blocked
        // response.
        if (isBlockedByAdBlock("shouldInterceptRequest", webResourceRequest)) {
            this.blockedCount++;
            return RsAdBlocker.Companion.getBLOCKED_RESPONSE();
        }

        // pages on listed sites skip the image processing
        boolean isExcludedSite = false;
        try {
            String host = new URL(((BrowserViewModel) activity1.mViewModel).getMCurrentUrl()).getHost();
            if (host != null) {
                String domain = StringsKt.removePrefix(host, "www.");
                isExcludedSite = WhitelistManager.getDomains().contains(domain);
            }
        } catch (Throwable th) {
            isExcludedSite = false;
            LogUtil.logError("shouldInterceptRequest failed for URL: " + requestUrl + ", error: " + th.getMessage());
        }
        if (!isExcludedSite && Nsfw.INSTANCE.isInit()) {
            // Image processing runs only after Nsfw is initialised. A null result falls back to
            // WebView's default loading.
            WebResourceResponse response = ((BrowserViewModel) activity1.mViewModel).processImageRequest(webResourceRequest);
            return response == null ? super.shouldInterceptRequest(webView, webResourceRequest) : response;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    // Override: web filter checks, external scheme and ad blocking for navigations
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // The checks run in a fixed order: a one-time report, the web-filter block, the approval
        // check, video detection, the external-scheme block, the ad block, and finally the String
        // overload. A true result cancels the navigation.
        String urlString = webResourceRequest.getUrl().toString();

        BrowsePageActivity activity     = this.activity;

        LogUtil.logDebug("shouldOverrideUrlLoading " +
                activity.webDetectVideoSwitch + " , " + urlString);

        // Free streaming report: fires once on first navigation
        if (!activity.mFreeStreamingReported && Intrinsics.areEqual(
                AppGlobals.SOURCE_FREE_STREAMING,
                ((BrowserViewModel) activity.mViewModel).getSourceTag())) {

            // The flag limits this report to one per activity, on the first navigation whose
            // source tag matches.
            activity.mFreeStreamingReported = true;

            Bundle bundle = new Bundle();
            bundle.putString("url", urlString);
            FirebaseAnalyticsHelper.getInstance().logEventWithParams(
                    "STATUS_FREESTREAMING_SECOND_WEBVIEW", bundle);
        }

        // sensitive-domain block check — skip interception if opened from LegalInfoFragment
        boolean fromLegal = Intrinsics.areEqual(((BrowserViewModel) activity.mViewModel).getSourceTag(), "LegalInfoFragment");
        // Pages opened from LegalInfoFragment and non-HTTP URLs skip both filter checks below.
        boolean isHttp = ((BrowserViewModel) activity.mViewModel).isHttpUrl(urlString);

        if (!fromLegal && isHttp) {
            boolean isBlocked = BrowsePageHelper.isBlocked(urlString);
            // The navigation is cancelled only when the URL is blocked and tmpCheckApprovedLock
            // also returns true. A blocked URL for which it returns false falls through to the
            // approval check.
            if (isBlocked && activity.tmpCheckApprovedLock(urlString)) {
                    // Show webfilter dialog and block the navigation
                    activity.mWebFilterUrl = urlString;
                    if (activity.mPinDialog == null) {
                        activity.initPinDialog();
                    }
                    PinDialog pinDialog = activity.mPinDialog;
                    if (pinDialog != null) {
                        pinDialog.showWithMode(4);
                    }

                // The navigation is cancelled even if the PIN dialog could not be created.
                return true;
            }
        }
        boolean needApprove = !fromLegal && isHttp;
        if (needApprove) {
            boolean needApproval = BrowsePageHelper.isApprovalRequired(urlString);

            // Same pattern as the block check above, but the dialog is shown in mode 3 instead of
            // mode 4.
            if (needApproval && activity.tmpCheckApprovedLock(urlString)) {

                {

                    activity.mWebFilterUrl = urlString;
                    if(activity.mPinDialog == null){
                        activity.initPinDialog();
                    }
                    PinDialog pinDialog = activity.mPinDialog;
                    if (pinDialog != null) {
                        pinDialog.showWithMode(3);
                    }

                }
                return true;
            }
        }

        // resource detection pass
        if (activity.webDetectVideoSwitch) {
            // URLs stopped by the web filter never reach detection. This pass uses
            // ResourceDetectTask mode 1, while sub-resources use mode 0.
            CoroutineContext coroutineContext = (CoroutineContext) contextLazy.getValue();

            BuildersKt.launch(activity.mVideoDetectScope, coroutineContext, CoroutineStart.DEFAULT,
                    new ResourceDetectTask(activity, webResourceRequest, urlString, null, 1));
        }

        // block known external URI schemes (dp-links)
        boolean hasExternalScheme = ((BrowserViewModel) activity.mViewModel).shouldBlockKnownExternalScheme(webResourceRequest);
        boolean needsBlock = hasExternalScheme;

        // External-scheme blocks are counted in activity.blockNumPro, not in blockedCount, and are
        // reported separately at the next page start.
        if (needsBlock) {
            activity.blockNumPro = activity.blockNumPro + 1;
            // Show a "blocked intent" toast notification
            ToastHelper.show(R.string.portal_browse_adblock_intent, 1);
            ErrorLogger4.logValue("Blocked dp link external scheme: ", webResourceRequest.getUrl().getScheme());
            return true;
        }

        // ad block check
        boolean isAdWebResource = isBlockedByAdBlock("shouldOverrideUrlLoading", webResourceRequest);
        // Ad-blocked navigations add to the same blockedCount as blocked sub-resources.
        if (isAdWebResource) {
            // Ad-blocked: increment counter and suppress navigation
            blockedCount++;
            return true;
        } else {
            // Default: delegate to the URL-based override handler
            // Hands over to the String overload, whose result decides whether the WebView loads
            // the URL.
            return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
        }
    }
}
