/*
 * Groups a media request's owner and download settings, fixed at construction, with a URI, media
 * info and callback set later. The queue starts empty.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class MediaRequest {
    public PlayerSource callback;
    public final DownloadRequest config;
    public MediaItemInfo mediaInfo;
    public final MediaRequestOwner owner;
    public final ArrayList queue;
    public Uri uri;

    public MediaRequest(MediaRequestOwner owner, DownloadRequest downloadRequest) {
        this.owner = owner;
        this.config = downloadRequest;
        this.queue = new ArrayList();
    }
}
