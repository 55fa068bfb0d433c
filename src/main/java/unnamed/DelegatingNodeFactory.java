/*
 * A NodeFactory that turns any model into a Uri and hands it to another factory. canHandle accepts
 * everything, so refusal happens in create, which returns null.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

/**
 * Loads a model given as text through the loader for Uris (DataHub.convert builds it, kind 0): the
 * text is read as a Uri, a path without a scheme as a file Uri.
 */
public final class DelegatingNodeFactory implements NodeFactory {
    public final NodeFactory uriLoader;
    public final int kind;

    public DelegatingNodeFactory(NodeFactory uriLoader, int kind) {
        this.uriLoader = uriLoader;
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        return true;
    }

    @Override
    public ModelLoader.LoadData create(Object model, int width, int height, Options options) {
        String text = model.toString();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Uri uri = text.charAt(0) == '/' ? Uri.fromFile(new File(text)) : Uri.parse(text);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(text));
        }
        // If the Uri loader refuses the Uri, null is answered rather than load data.
        if (!uriLoader.canHandle(uri)) {
            return null;
        }
        return uriLoader.create(uri, width, height, options);
    }
}
