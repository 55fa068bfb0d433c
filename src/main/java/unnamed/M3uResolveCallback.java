package unnamed;

import java.util.concurrent.ExecutorService;

import okhttp3.Request;

/**
 * type picks the loader. 0 runs a DownloadRunnable on the shared executor, and any other value
 * fetches the playlist through the M3u resolver's HTTP client.
 */
public final class M3uResolveCallback implements ListLoader {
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

    @Override // unnamed.ListLoader
    public final void load(DisposableCallbackObserver disposableCallbackObserver) {
        int i = this.type;
        String str = this.referer;
        String str2 = this.url;
        switch (i) {
            case 0:
                AppExecutors executors = AppExecutors.getInstance();
                AppExecutors resultCallback = new AppExecutors(disposableCallbackObserver, 11);
                // If the executor refuses the task, the exception is only printed and nothing here
                // invokes the observer.
                try {
                    ((ExecutorService) executors.executor).execute(new DownloadRunnable(str2, str, resultCallback, 6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                M3uResolver resolver = ResolverProvider.getM3uResolver();
                // The listener is set on the resolver before the request is enqueued, so the
                // response callback can reach it.
                resolver.listener = new M3uResolveListener(str2, disposableCallbackObserver);
                LogUtil.logDebug("M3UResolverManager : ***start**" + str2);
                LogUtil.logDebug("request: M3u Url: " + str2);
                Request request = new Request.Builder().url(str2).get().build();
                resolver.client.newCall(request).enqueue(new M3uResponseCallback(resolver, str, str2, 11, false));
                return;
        }
    }
}
