/*
 * Carries out one browser-page action on a BrowsePageActivity, chosen by an int code when the task
 * runs. Codes 0 and 1 hand off to static activity methods. Codes 2 and 3 attach or detach
 * web-video detection and the player-controls dialog. Code 4 re-adds the video-entrance view over
 * the page. Code 5 and every other value click the previous or next link on a search results page.
 * Each step that touches the WebView, binding or dialog is skipped when that object is null, so a
 * task posted after teardown does nothing for it.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.ActivityBrowseBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.JobKt;

public final class BrowseActionTask implements Runnable
{
    public final int action;

    public final BrowsePageActivity activity;

    public BrowseActionTask(BrowsePageActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Codes 2, 3 and 5 have their own branches (0, 1 and 4 wait in BrowseActionTaskPendingCases). Any
        // other value falls to the default branch, which clicks the next-page link.
        switch (action)
        {
            case 0:
                BrowsePageActivity.runPendingAction(activity);
            return;
            case 1:
                BrowsePageActivity.runPendingUpdate(activity);
            return;
            case 2:
                if(activity.mWebView != null)
                {
                    // The script walks the document and, recursively, each iframe whose document
                    // it can reach; cross-origin frames throw and are skipped by the empty catch.
                    // It reports the longest media duration found through
                    // videoDetect.sendVideoInfo, or 'unsupported' when none is positive. It also
                    // hooks loadedmetadata on every media element so that durations which load
                    // later are reported too.
                    activity.mWebView.evaluateJavascript("(function() {function checkFrames(doc) {   let duration = -1;   const mediaList = doc.querySelectorAll('video, audio');   mediaList.forEach(media => {       if (media.duration > duration) duration = media.duration;       media.addEventListener('loadedmetadata', () => {           videoDetect.sendVideoInfo(media.duration);       });   });   doc.querySelectorAll('iframe').forEach(iframe => {       try {           const frameDoc = iframe.contentDocument || iframe.contentWindow.document;           const frameDuration = checkFrames(frameDoc);           if (frameDuration > duration) duration = frameDuration;       } catch (e) {}   });   return duration;}const totalDuration = checkFrames(document);if (totalDuration > 0) videoDetect.sendVideoInfo(totalDuration);else videoDetect.sendVideoInfo('unsupported');})();", null);
                }
                // A LinkedHashMap keeps "action" as the first key in the JSON passed to the
                // command script.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("action", "attachVideoListeners");

                if(activity.mWebView != null)
                {
                    activity.mWebView.evaluateJavascript(JsScripts.toCommandScript(GsonHolder.gsonSerializeNulls.toJson(params)), null);
                }
                WebPlayerControlsDialog webPlayerControlsDialog = activity.webVideoController;
                if(webPlayerControlsDialog != null)
                {
                    // The dialog gets the activity's current WebView even when that is null; code
                    // 3 clears it again.
                    webPlayerControlsDialog.webView = activity.mWebView;
                    DefaultTimeBar defaultTimeBar = webPlayerControlsDialog.progressBar;
                    if(defaultTimeBar != null)
                    {
                        ProgressScrubListener displayTimeDialog = webPlayerControlsDialog.progressListener;
                        defaultTimeBar.addListener(displayTimeDialog);
                    }
                }
            return;
            // Reverses code 2 in the opposite order: it detaches the page listeners, then cancels
            // the dialog's child jobs so no pending work touches the WebView after it is cleared.
            case 3:
                Map<String, String> params2 = new LinkedHashMap<>();
                params2.put("action", "detachVideoListeners");

                if(activity.mWebView != null)
                {
                    activity.mWebView.evaluateJavascript(JsScripts.toCommandScript(GsonHolder.gsonSerializeNulls.toJson(params2)), null);
                }
                WebPlayerControlsDialog controllerHide = activity.webVideoController;
                if(controllerHide != null)
                {
                    // cancelChildren cancels running children but leaves the scope's own job
                    // alive, so the dialog can be attached again later.
                    JobKt.cancelChildren(controllerHide.scope.getCoroutineContext(), (CancellationException) null);
                    controllerHide.webView = null;
                    DefaultTimeBar defaultTimeBar2 = controllerHide.progressBar;
                    if(defaultTimeBar2 != null)
                    {
                        ProgressScrubListener dialogDismissListener = controllerHide.progressListener;
                        defaultTimeBar2.removeListener(dialogDismissListener);
                    }
                    // Removes any queued hideRunnable so it cannot fire once the dialog is
                    // detached.
                    controllerHide.handler.removeCallbacks(controllerHide.hideRunnable);
                }
            return;
            case 4:
                ViewParent parent = null;

                if(activity.mWebVideoEntrance != null)
                {
                    parent = activity.mWebVideoEntrance.getParent();
                }

                // A View may have only one parent, and addView on a view that still has a parent
                // throws IllegalStateException, so the entrance is detached first.
                if(parent instanceof ViewGroup)
                {
                    ((ViewGroup) parent).removeView(activity.mWebVideoEntrance);
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DimenResolver.pixelSize(R.dimen.dimen_132), DimenResolver.pixelSize(R.dimen.dimen_536));
                // In RelativeLayout, rule 15 is CENTER_VERTICAL and rule 21 is ALIGN_PARENT_END,
                // so the entrance sits centred vertically against the end edge of cursorLayout.
                layoutParams.addRule(15);
                layoutParams.addRule(21);
                if(activity.mWebVideoEntrance != null)
                {
                    activity.mWebVideoEntrance.setImageDrawable(activity.getVideoDetectTips());
                }
                ActivityBrowseBinding mBinding4 = (ActivityBrowseBinding) activity.mBinding;
                if(mBinding4 != null)
                {
                    ViewGroup cursorLayout = mBinding4.cursorLayout;
                    if(cursorLayout != null)
                    {
                        cursorLayout.addView(activity.mWebVideoEntrance, layoutParams);
                    }
                }
            return;
            case 5:
            {
                WebView webView = activity.mWebView;
                if(webView != null)
                {
                    // Clicks the link with id pnprev when it exists. The script returns '10000'
                    // after the click and '4004' when the link is missing, but the null callback
                    // ignores that result.
                    webView.evaluateJavascript("(function () {\n" + "    var nextButton = document.querySelector('a#pnprev'); \n" + "    if (nextButton) {\n" + "        console.log(\"Simulating click on 'Google search prev' button.\"); \n" + "        nextButton.click(); \n" + "    } else {\n" + "       return '4004'; \n" + "    }\n" + "    return '10000';  \n" + "})();\n ", null);
                }
            }
            return;
            // Every code not matched above ends up here, including negative ones.
            default:
                WebView webView = activity.mWebView;
                if(webView != null)
                {
                    webView.evaluateJavascript("(function () {\n" + "    var nextButton = document.querySelector('a#pnnext'); \n" + "    if (nextButton) {\n" + "        console.log(\"Simulating click on 'Google search Next' button.\"); \n" + "        nextButton.click(); \n" + "    } else {\n" + "       return '4004'; \n" + "    }\n" + "    return '10000';  \n" + "})();", null);
                }
            return;
        }
    }
}
