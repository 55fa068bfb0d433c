/*
 * Plays two roles around one Resources. As a transformer it wraps a decoded resource in
 * ResourceWrapper and passes null through as null. As a converter it builds a ResourceUriLoader on
 * top of the handler's Uri-to-InputStream loader.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ValueTransformer, Converter {
    public final Resources resources;

    @Override
    public DecodedResource transform(DecodedResource value, Options options) {
        if (value == null) {
            return null;
        }
        return new ResourceWrapper(this.resources, value);
    }

    public ResourceLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public NodeFactory convert(ConvertInput handler) {
        NodeFactory uriLoader = handler.getLoader(Uri.class, InputStream.class);
        return new ResourceUriLoader(this.resources, uriLoader);
    }
}
