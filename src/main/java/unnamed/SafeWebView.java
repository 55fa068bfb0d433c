/*
 * WebView that applies the browser's defaults when constructed: white background, privacy and zoom
 * settings, a density-based initial scale, JavaScript per remote config, and the managed user
 * agent. It also starts a startup task in a coroutine scope built from a lazily created exception
 * handler, and wraps the two view-structure callbacks so any throwable is logged instead of
 * escaping.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import android.content.ContextWrapper;
import android.view.ViewStructure;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class SafeWebView extends WebView
{
    public static final int DEFAULT_MODE;
    /**
     * Lazy holder for the coroutine exception handler; the first getValue call, made in the
     * constructor, builds it.
     */
    public final LazyValue dispatcher;

    static {
        DEFAULT_MODE = 0;
    }
    
    public SafeWebView(final ContextWrapper contextWrapper) {
        super(contextWrapper);
        this.dispatcher = new LazyValue(new ProviderFactory3(9));
        // -1 as an ARGB int is opaque white.
        this.setBackgroundColor(-1);
        // The launched scope is built around the handler from dispatcher, and the task receives
        // this view.
        CoroutineLauncher.launch(ScopeFactory.create(this.getMCoroutineExceptionHandler()), null, new WebViewStartupTask(this, null, 1), 3);
        // Reads the global_privacy_control_switch flag from the sp_setting prefs, treating an
        // unset flag as off.
        WebFeatureUtils.setGlobalPrivacyControl(ConfigManager.get("sp_setting").prefs.getBoolean("global_privacy_control_switch", false));
        final float density = this.getContext().getResources().getDisplayMetrics().density;
        // Clamp the density to the range 1..2
        float n = 1.0f;
        // Worked examples: density 0.75 becomes 1 and scale 85, 1.5 gives 127.5 and scale 127
        // after truncation, and 3.0 is capped at 2, giving 170.
        if (!(density < 1.0f)) {
            n = 2.0f;
            if (density > 2.0f) {
                n = n;
            }
            else {
                n = density;
            }
        }
        LogUtil.logDebug("WebView density *** " + n);
        n *= 85.0f;
        // setInitialScale takes a percentage, so the page starts at 85 percent for each clamped
        // density unit.
        this.setInitialScale((int)n);
        final WebSettings settings = this.getSettings();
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
        // -1 is WebSettings.LOAD_DEFAULT, the normal cache policy.
        settings.setCacheMode(-1);
        boolean b;
        // JavaScript stays on unless the recommend config's java_script_switch is exactly off; a
        // null value also leaves it on.
        if (!"off".equals(AppCore.getConfig(GlobalContext.getAppContext(), "recommend").getString("java_script_switch"))) {
            b = true;
        }
        else {
            b = false;
        }
        settings.setJavaScriptEnabled(b);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        final BrowserConfigCompanion companion = BrowserConfig.Companion;
        settings.setUserAgentString(UserAgentManager.getInstance().getUserAgent());
        try {
            // Removes these names if registered; any throwable from the removals is logged and
            // construction continues.
            this.removeJavascriptInterface("searchBoxJavaBridge_");
            this.removeJavascriptInterface("accessibility");
            this.removeJavascriptInterface("accessibilityTraversal");
        }
        catch (Throwable t) {
            LogUtil.logError("removeJavascriptInterfaces : " + t);
        }
    }
    
    private final WebExceptionHandler getMCoroutineExceptionHandler() {
        return (WebExceptionHandler)this.dispatcher.getValue();
    }
    
    @Override
    public final void dispatchProvideStructure(final ViewStructure viewStructure) {
        // The outcome is held as a value from which ResultUtils.exceptionOrNull extracts the
        // throwable, so a failing super call is logged and the method returns normally.
        Object o;
        try {
            super.dispatchProvideStructure(viewStructure);
            o = hv3.a;
        }
        catch (Throwable t) {
            o = new lw2(t);
        }
        final Throwable error = ResultUtils.exceptionOrNull(o);
        if (error != null) {
            LogUtil.logError("BaseWebView dispatchProvideStructure Error:" + error);
        }
    }
    
    @Override
    public final void onProvideAutofillStructure(final ViewStructure viewStructure, final int n) {
        // Same guarded pattern as dispatchProvideStructure, applied to the autofill structure.
        Object o;
        try {
            super.onProvideAutofillStructure(viewStructure, n);
            o = hv3.a;
        }
        catch (Throwable t) {
            o = new lw2(t);
        }
        final Throwable error = ResultUtils.exceptionOrNull(o);
        if (error != null) {
            LogUtil.logError("BaseWebView onProvideAutofillStructure Error:" + error);
        }
    }
}
