/*
 * Runs one deferred job chosen by the type number set at construction, with target, arg1 and arg2
 * as its inputs. Unknown types do nothing, and each instance does its one job when it is posted.
 */
package unnamed;

import android.webkit.WebView;

import com.bridetro.adblock.RsAdBlocker;
import com.ralsadex.ff.component.imagecore.callback.AdLoadCallback;
import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode;
import com.ralsadex.ff.component.overseabase.base.thread.ThreadLatch;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One runnable for several posted jobs, picked by the case number:
 * 15 runs an OkHttp call on the ad executor and hands the response (null on failure) to the
 * waiting ThreadLatch (HttpRequester.executeCall); 16 and 17 deliver an image-ad load result to its
 * callback on the main looper (16: failed with an AdErrorCode, 17: succeeded with the data);
 * 5 runs on the browser page's web view once its page's DOM is complete (BrowseJsBridge).
 */
public final class AdLoadResultRunnable implements Runnable {
    private final int type;
    private final Object target;
    private final Object arg1;
    private final Object arg2;

    /**
     * This form leaves arg2 null, so it serves types 5, 16 and 17; type 15 needs the four-argument
     * form for its latch.
     */
    public AdLoadResultRunnable(int type, Object target, Object arg1) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = null;
    }

    /**
     * The argument order here is target, arg1, arg2, with type last.
     */
    public AdLoadResultRunnable(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (type) {
            case 5: {
                // With ad blocking on, the page gets the blocker's element-hiding style sheet (the
                // page's web view client answers its address from the blocker) and the blocker's
                // script for the page, when it has one.
                WebView webView = (WebView) target;
                // The flag is read when the job runs, not when it was posted.
                if (AppGlobals.adBlockEnabled) {
                    // The style sheet's address is the page's origin plus the blocker's hide-CSS
                    // path, with the full page URL percent-encoded in the url query parameter.
                    webView.evaluateJavascript("(function(){var link=document.createElement('link');link.rel='stylesheet';"
                            + "link.href=location.origin+'" + RsAdBlocker.Companion.getPATH_HIDE_CSS()
                            + "?url='+encodeURIComponent(location.href);document.head.appendChild(link);})();", null);
                    // This call is synchronous and blocks the thread running the job; a null
                    // result means the blocker has no script for this URL.
                    String script = RsAdBlocker.Companion.getInstance().getInjectedScriptSync(webView.getUrl());
                    if (script != null) {
                        webView.evaluateJavascript(script, null);
                    }
                }
                break;
            }
            case 15: {
                ThreadLatch<Response> latch = (ThreadLatch<Response>) arg2;
                Response response = null;
                try {
                    response = ((Call) arg1).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The latch is completed, with null, even when execute throws, so the thread
                // waiting on it is always released.
                latch.complete(response);
                break;
            }
            case 16:
                // A null callback drops the result without notice.
                if (target != null) {
                    ((AdLoadCallback<Object>) target).onFailed((AdErrorCode) arg1);
                }
                break;
            case 17:
                if (target != null) {
                    ((AdLoadCallback<Object>) target).onSuccess(arg1);
                }
                break;
            default:
                break;
        }
    }
}
