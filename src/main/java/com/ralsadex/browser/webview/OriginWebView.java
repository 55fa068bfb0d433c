/*
 * A WebView subclass that configures itself in every constructor (transparent background, 100%
 * initial scale, shared settings helper, cookie policy, long clicks swallowed) and tears itself
 * down when an observed lifecycle reaches ON_DESTROY. That automatic release needs
 * setLifecycleOwner to have been called; otherwise release must be called directly. Below API 23
 * each constructor wraps the context before the super call.
 */
package com.ralsadex.browser.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleEventObserver;

import b.s.l;
import b.s.n;

import com.app.browser.settings.BrowserSettings;
import com.app.browser.web.BrowserWebViewClient;
import com.app.browser.web.WebViewSettingsHelper;
import com.framework.component.kit.utils.ViewUtils;

import f.p.c.e_2;

public final class OriginWebView extends WebView implements LifecycleEventObserver {
    /**
     * Static holder that each constructor passes into createCompatContext, because the wrapping
     * has to happen inside the super call.
     */
    public static final Companion Companion = new Companion(null);

    private final void init() {
        // Color 0 is fully transparent, so whatever sits behind the view shows until the page
        // paints.
        setBackgroundColor(0);
        setInitialScale(100);
        new WebViewSettingsHelper().apply(this);
        // Applies the cookie setting from BrowserSettings at construction; the method is public,
        // so it can be run again to reapply a changed setting.
        setCookieAction();
        setLongClickable(false);
        // Long clicks are consumed so that nothing happens on them
        setOnLongClickListener(view -> true);
    }

    @Override
    public void onStateChanged(l source, b.s.h_2.a event) {
        if (event == b.s.h_2.a.ON_DESTROY) {
            // Stop observing the lifecycle before releasing the view
            n lifecycle = (n) source.getLifecycle();
            lifecycle.d("removeObserver");
            lifecycle.b_4.i(this);
            release();
        }
    }

    public final void release() {
        try {
            // Detaching from the parent comes first, so the view leaves the hierarchy even if a
            // later step throws into the catch.
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            removeAllViews();
            stopLoading();
            // Null here installs a plain WebViewClient, dropping the browser client and anything
            // it references.
            setCustomWebViewClient(null);
            setWebChromeClient(null);
            loadUrl("about:blank");
            clearHistory();
            ViewUtils.logInfo("OriginWebView has been destroyed!");
        } catch (Exception e) {
            c.c.a.a.a.W("OriginWebView was wrong:** ", e);
        }
    }

    public final void setCookieAction() {
        try {
            CookieManager instance = CookieManager.getInstance();
            boolean accept = BrowserSettings.getInstance().getConfig().isCookieEnabled();
            // With cookies off, persistent and session cookies are both removed (null callbacks,
            // so no completion notice); with them on, flush writes the current cookies to storage.
            if (!accept) {
                instance.removeAllCookies(null);
                CookieManager.getInstance().removeSessionCookies(null);
            } else {
                CookieManager.getInstance().flush();
            }
            instance.setAcceptCookie(accept);
        } catch (Exception e) {
            c.c.a.a.a.W("setCookieAction:*** ", e);
        }
    }

    public final void setCustomWebViewClient(BrowserWebViewClient webViewClient) {
        // Null is never passed on; it is swapped for a default WebViewClient.
        if (webViewClient == null) {
            super.setWebViewClient(new WebViewClient());
        } else {
            super.setWebViewClient(webViewClient);
        }
    }

    public final void setLifecycleOwner(l owner) {
        // Registers this view as an observer, so onStateChanged can release it on ON_DESTROY.
        owner.getLifecycle().a(this);
    }

    @Override // android.view.View
    public void setOverScrollMode(int overScrollMode) {
        // Exceptions from the superclass are logged instead of thrown, so callers of this override
        // never see them.
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Exception e) {
            ViewUtils.logError(c.c.a.a.a.E("OriginWebView setOverScrollMode: ******* ").append(e.getMessage()).toString());
        }
    }

    public OriginWebView(Context context) {
        super(Companion.createCompatContext(Companion, context));
        init();
    }

    public OriginWebView(Context context, AttributeSet attributeSet) {
        super(Companion.createCompatContext(Companion, context), attributeSet);
        init();
    }

    public OriginWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(Companion.createCompatContext(Companion, context), attributeSet, defStyleAttr);
        init();
    }
    public static final class Companion {
        // Below API 23 the view gets a context created with a new configuration
        public static final Context createCompatContext(Companion companion, Context context) {
            if (Build.VERSION.SDK_INT >= 23) {
                return context;
            }
            Configuration configuration = new Configuration();
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            return createConfigurationContext;
        }

        public Companion(e_2 defaultConstructorMarker) {
        }
    }

}
