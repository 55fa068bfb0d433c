/*
 * Loader for Uri models whose scheme is http or https; it accepts only those and forwards loading
 * to a delegate with the Uri turned into a URL string.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements NodeFactory {

    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "http",
            "https"
    )));
    public final NodeFactory delegate;

    public HttpUriLoader(NodeFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object uri) {
        // The scheme must match exactly and case-sensitively, so a null scheme or "HTTP" is not
        // accepted.
        return ALLOWED_SCHEMES.contains(((Uri) uri).getScheme());
    }

    @Override
    public final LoadData create(Object model, int width, int height, Options options) {
        // Width, height and options pass to the delegate unchanged.
        return delegate.create(new GlideUrl(((Uri) model).toString()), width, height, options);
    }
}
