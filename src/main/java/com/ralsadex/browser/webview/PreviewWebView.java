/*
 * A WebView for previews. It applies the base settings and starts at half scale. A plain
 * WebViewClient keeps navigation inside the view, and a DefaultChromeClient receives the browser
 * chrome events.
 */
package com.ralsadex.browser.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebViewClient;

import app.main.browser.webview.DefaultChromeClient;

/**
 * Simple WebView, to use it as a preview web view
 */
public class PreviewWebView extends BaseWebView {
    public PreviewWebView(Context context) {
        this(context, null);
    }

    public PreviewWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initSetting();

        // The value is a percentage, so 50 shows the page at half size on first load.
        setInitialScale(50);

        setWebViewClient(new WebViewClient());
        setWebChromeClient(new DefaultChromeClient());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
