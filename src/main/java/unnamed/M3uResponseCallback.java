/*
 * Handles the OkHttp answer to one playlist download. The body's byte stream goes to
 * resolver.parsePlaylist together with the playlist name and URL. The parsed list, or whatever
 * failed, goes to resolver.callback, and that listener's end() runs once after every outcome.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of a playlist request: the body is parsed into channels of the named playlist and handed
 * to the fetcher's listener; a failed request or an empty body is handed on as the error.
 */
public final class M3uResponseCallback implements Callback {
    public final M3uParser resolver;
    public final String playListName;
    public final String iptvUrl;
    public final int type;
    public final boolean flag;

    public M3uResponseCallback(M3uParser resolver, String playListName, String iptvUrl, int type, boolean flag) {
        this.resolver = resolver;
        this.playListName = playListName;
        this.iptvUrl = iptvUrl;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The listener is read from the resolver when the answer arrives, so it is whichever
        // callback the resolver holds at that moment.
        M3uParseCallback listener = resolver.callback;
        listener.onFailure(e);
        listener.end();
    }

    @Override
    public void onResponse(Call call, Response response) {
        M3uParseCallback listener = resolver.callback;
        if (response.body() != null) {
            InputStream byteStream = response.body().byteStream();
            // A parse exception is printed and then reported as the failure. onSuccess is only
            // reached when parsePlaylist returns.
            try {
                listener.onSuccess(resolver.parsePlaylist(byteStream, playListName, iptvUrl));
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailure(e);
            } finally {
                // The stream is closed whether parsing succeeded or threw. A close error is only
                // printed and does not change what the listener was told.
                try {
                    byteStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // A missing body is reported as a NullPointerException object passed to onFailure, not
            // thrown.
            listener.onFailure(new NullPointerException("M3U response is Null !"));
        }
        // This runs after both branches, so every response gives one result call followed by one
        // end().
        listener.end();
    }
}
