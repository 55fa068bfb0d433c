package unnamed;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

/**
 * Watches service worker requests for video detection and leaves every request unchanged.
 */
public final class VideoDetectServiceWorkerClient extends ServiceWorkerClient
{

    public final BrowsePageActivity activity;

    public VideoDetectServiceWorkerClient(BrowsePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request)
    {
        // Throws NullPointerException at once for a null request.
        request.getClass();

        if(activity.webDetectVideoSwitch)
        {
            CoroutineLauncher.launch(activity.mVideoDetectScope, null, new CoroutineTask(request, activity, null, 5), 3);
        }

        // Returning null lets the WebView load the request itself.
        return null;
    }
}
