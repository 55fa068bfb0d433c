/*
 * send makes one request to the trimmed tracker URL through the held requester and logs only
 * whether a reply came back, never its content.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

/**
 * One tracker URL of an image ad (impression or click), hit once with a GET through the ad
 * requester; the reply is not read.
 */
public final class TrackingReporter {
    public final String url;
    public final HttpRequester requester;

    public TrackingReporter(String url, HttpRequester requester) {
        this.url = url;
        this.requester = requester;
    }

    public void send() {
        // Trimming drops stray spaces or line breaks around the stored URL.
        String reply = requester.getJsonSync(url.trim());
        Logger.d("TrackingReporter", "tracker sent, replied: " + (reply != null));
    }
}
