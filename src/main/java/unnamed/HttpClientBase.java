/*
 * Subclasses and callers set these public fields directly; both are plain references, so whatever
 * client and listener were last assigned are the ones in use.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * Base of the playlist fetcher (M3uParser): the HTTP client it fetches with and the listener the
 * current fetch reports its channels to.
 */
public abstract class HttpClientBase {
    public OkHttpClient client;
    public M3uParseCallback callback;
}
