/*
 * A WebView subclass whose three constructors all call the same configuration step, so every
 * instance starts with identical settings whichever way it is created. That step sets a white
 * background, an initial scale derived from the clamped screen density, zoom without on-screen
 * controls, a wide viewport, DOM storage, a user agent from a provider, file access off, and
 * JavaScript on unless a config value reads "off". It then removes three named JavaScript
 * interfaces. Two structure callbacks wrap their superclass calls so any throwable is logged
 * instead of propagated.
 */
package com.ralsadex.browser.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralsadex.ff.component.utils.common.Utils;

import unnamed.ConfigManager;
import unnamed.Logger2;
import unnamed.UserAgentProvider;

public final class BaseWebView extends WebView {
    public static final int DEFAULT_VALUE = 0;

    public BaseWebView(Context context) {
        super(context);
        configureSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    public final void configureSettings() {
        setBackgroundColor(Color.WHITE);
        // Clamp the density to the range [1, 2] before computing the initial scale
        float density = getContext().getResources().getDisplayMetrics().density;
        // A NaN density is neither less than 1 nor greater than 2, so it passes through both
        // checks unchanged.
        if (!(density < 1f)) {
            if (density > 2f) {
                density = 2f;
            }
        } else {
            density = 1f;
        }

        Logger2.debug("WebView density *** " + density);
        // The scale is density times 85, truncated to int: 0.75 clamps to 1 giving 85, 1.5 gives
        // 127, and 3.0 clamps to 2 giving 170.
        setInitialScale((int)(density * 85F));
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(true);
        settings.setGeolocationEnabled(true);
        settings.setNeedInitialFocus(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        // A missing value also enables JavaScript, because "off".equals(null) is false; only the
        // exact string "off" turns it off.
        settings.setJavaScriptEnabled(!"off".equals(ConfigManager.get(Utils.getApp(), "recommend").getString("java_script_switch")));
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        settings.setUserAgentString(UserAgentProvider.getInstance().getDefaultUserAgent());

        // A failure here is logged rather than thrown, so construction and the settings above
        // still complete.
        try {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable e) {
            Logger2.error("removeJavascriptInterfaces : " + e);
        }

    }

    @Override
    public final void dispatchProvideStructure(ViewStructure structure) {
        // Nothing is rethrown, so the caller cannot tell a swallowed failure from success.
        try {
            super.dispatchProvideStructure(structure);
        } catch (Throwable t) {
            Logger2.error("BaseWebView dispatchProvideStructure Error:" + t);
        }
    }

    @Override
    public final void onProvideAutofillStructure(ViewStructure structure, int flags) {
        try {
            super.onProvideAutofillStructure(structure, flags);
        } catch (Throwable t) {
            Logger2.error("BaseWebView onProvideAutofillStructure Error:" + t);
        }
    }
}
