/*
 * Sends the user's choice to the WebView's SslErrorHandler. It then closes the activity's current
 * SSL dialog and drops the dialog's reference to this action.
 */
package unnamed;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SSL warning's answer (kind 14; BrowseWebViewClient.onReceivedSslError attaches it to the
 * page's SslErrorDialog): trusted, the page loads on past the certificate error; not trusted, the
 * load is cancelled. Either way the dialog closes and lets go of this answer, so the next error
 * attaches its own. Written from its callers.
 */
public final class SslErrorAction implements Function1<Boolean, Unit> {
    public final WebView webView;
    public final BrowsePageActivity activity;
    public final SslErrorHandler handler;
    public final int kind;

    public SslErrorAction(WebView webView, BrowsePageActivity activity, SslErrorHandler handler, int kind) {
        this.webView = webView;
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean trusted) {
        // Unboxed Boolean: a null argument throws NullPointerException before the handler is
        // answered.
        if (trusted) {
            handler.proceed();
        } else {
            handler.cancel();
        }
        // Read from the activity at call time rather than stored here.
        SslErrorDialog dialog = activity.mSSlErrorDialog;
        if (dialog != null) {
            // Cleared before dismiss, so any later click on the same dialog takes answer's
            // plain-dismiss branch instead of reusing this handler.
            dialog.onTrustClick = null;
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
