package com.ralsadex.browser.portal.browse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsadex.browser.R;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.browser.webview.BaseWebView;

import unnamed.ConfirmDialog;

/**
 * The browser page (route /browse/BrowsePageActivity, opened through BrowseApi with the page in
 * the extra "extra_url"): the web view sits under the on-screen cursor layer of activity_browse;
 * Back steps back through the page history before it leaves, the Forward and Refresh keys step
 * forward and reload, and the page title becomes the screen's title.
 * Written from its callers; the fuller page (BrowserViewModel, its binding ActivityBrowseBinding,
 * BrowseWebViewClient, BrowserChromeClient, the navigator) is not in the build yet.
 */
public class BrowsePageActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "extra_url";

    public WebView mWebView;

    public VirtualCursorLayout mCursorLayout;

    public String mCurrentUrl = "";

    /** The domain of the page on screen; the web view client compares each new page with it. */
    public String currentWebDomain;

    /** Whether video detection is on for currentWebDomain. */
    public boolean webDetectVideoSwitch;

    /** The sites opened in focus mode, as the last lookup found them. */
    public List focusModeWebsites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);
        mCursorLayout = findViewById(R.id.cursor_layout);
        mWebView = new BaseWebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        // The cursor layer scrolls its first child when that is the web view.
        mCursorLayout.addView(mWebView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mCurrentUrl = url;
            mWebView.loadUrl(url);
        }
    }

    /** The navigation panel's stop button: stops loading the page. */
    public void stopWebLoading() {
        mWebView.stopLoading();
    }

    /** The navigation panel's back button: the previous page, if there is one. */
    public void previousWeb() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    /** The navigation panel's forward button: the next page, if there is one. */
    public void nextWeb() {
        if (mWebView.canGoForward()) {
            mWebView.goForward();
        }
    }

    /** The navigation panel's refresh button. */
    public void refreshWeb() {
        mWebView.reload();
    }

    /** The navigation panel's zoom buttons: one step in (up) or out. */
    public void scaleWeb(boolean up) {
        if (up) {
            mWebView.zoomIn();
        } else {
            mWebView.zoomOut();
        }
    }

    /**
     * The value that occurs most often in the list (the first of equal counts); null when the
     * list is empty; on a tie, the one that reached that count first. Used to pick the result-container class of a search page.
     */
    public String findMostFrequent(List<String> values) {
        Map<String, Integer> counts = new HashMap<>();
        String best = null;
        int bestCount = 0;
        for (String value : values) {
            Integer old = counts.get(value);
            int count = old == null ? 1 : old + 1;
            counts.put(value, count);
            if (count > bestCount) {
                best = value;
                bestCount = count;
            }
        }
        return best;
    }

    /**
     * The location prompt's confirm button (a ContextualCallback): the page at origin may use the
     * location for this time, and the prompt closes.
     */
    public static void onGeolocationPermissionResult(BrowsePageActivity activity, GeolocationPermissions.Callback callback,
                                                     String origin, ConfirmDialog dialog) {
        callback.invoke(origin, true, false);
        dialog.dismiss();
    }

    /**
     * The page permission prompt's confirm button (a ViewModelActionConsumer): the page gets the
     * resources it asked for (camera, microphone, ...), and the prompt closes.
     */
    public static void handlePermissionRequest(PermissionRequest request, ConfirmDialog dialog) {
        request.grant(request.getResources());
        dialog.dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && mWebView != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_FORWARD) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_REFRESH) {
                mWebView.reload();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mCursorLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
