package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Request;

/**
 * Fetches the playlist through the M3u resolver's HTTP client and emits its parsed channels. (The
 * type 0 loader of the merged copy, a DownloadRunnable that no caller asks for, is not kept.)
 */
public final class M3uResolveCallback implements ObservableOnSubscribe {
    public final int type;
    public final M3uOwner owner;
    public final String url;
    public final String referer;

    public M3uResolveCallback(M3uOwner m3uOwner, String str, String str2, int i) {
        this.type = i;
        this.owner = m3uOwner;
        this.url = str;
        this.referer = str2;
    }

    @Override
    public final void subscribe(ObservableEmitter disposableCallbackObserver) {
        String str = this.referer;
        String str2 = this.url;
        M3uParser resolver = M3uParser.getInstance();
        // The listener is set on the resolver before the request is enqueued, so the
        // response callback can reach it.
        resolver.callback = new M3uResolveListener(str2, disposableCallbackObserver);
        LogUtil.logDebug("M3UResolverManager : ***start**" + str2);
        LogUtil.logDebug("request: M3u Url: " + str2);
        Request request = new Request.Builder().url(str2).get().build();
        resolver.client.newCall(request).enqueue(new M3uResponseCallback(resolver, str, str2, 11, false));
    }
}
