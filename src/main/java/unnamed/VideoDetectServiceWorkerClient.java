/*
 * Watches service-worker requests for the browse activity. While video detection is on, it
 * launches a ResourceDetectTask with the request and its URL in the activity's detection scope. It
 * never blocks or replaces a request.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.webkit.ServiceWorkerClientCompat;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoDetectServiceWorkerClient extends ServiceWorkerClientCompat
{

    public final BrowsePageActivity activity;

    public VideoDetectServiceWorkerClient(BrowsePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request)
    {
        // getClass() throws NullPointerException on a null request before any work starts.
        request.getClass();

        if(activity.webDetectVideoSwitch)
        {
            Uri url = request.getUrl();
            // The task runs asynchronously, and a request without a URL passes null as the URL
            // string.
            BuildersKt.launch(activity.mVideoDetectScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ResourceDetectTask(activity, request, url != null ? url.toString() : null, null, 2));
        }

        // Returning null lets the WebView load the resource normally.
        return null;
    }
}
