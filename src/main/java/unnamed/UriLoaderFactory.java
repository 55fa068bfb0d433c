/*
 * Model-loader factory that, on API level 29 and above, handles MediaStore URIs by pairing each
 * one with a UriDataFetcher keyed by the URI. The fetcher gets the application context, the
 * primary and fallback factories, the requested size and options, and the target data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory implements NodeFactory {
    public final NodeFactory primary;
    public final Context appContext;
    public final NodeFactory fallback;
    public final Class dataClass;

    public UriLoaderFactory(Context context, NodeFactory primary, NodeFactory fallback, Class dataClass) {
        // Keeps the application context instead of the passed context.
        this.appContext = context.getApplicationContext();
        this.primary = primary;
        this.fallback = fallback;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        // Below API level 29, or for a URI that is not a MediaStore URI, the model is declined.
        return Build.VERSION.SDK_INT >= 29 && Methods.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData create(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The key holds only the URI, so requests for the same URI at different sizes or options
        // share it.
        ObjectKey key = new ObjectKey(uri);
        Object fetcherState = UriDataFetcher.sharedState;
        UriDataFetcher fetcher = new UriDataFetcher(this.appContext, this.primary, this.fallback, uri, width, height, options, this.dataClass);
        return new LoadData(key, fetcher);
    }
}
