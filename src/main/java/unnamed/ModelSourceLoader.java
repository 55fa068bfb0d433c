/*
 * Builds Glide load data for one of three model kinds that is fixed at construction. Byte arrays
 * and data:image strings get an ObjectKey from the model and a UriDataFetcher wrapping the stored
 * fetcher. Files go through Glide's FileLoader. canHandle filters only in string mode, so in the
 * other modes a wrong model type shows up only in create's casts.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * webL selects the model kind: 0 for byte arrays, 1 for data:image strings, anything else for
 * Files. The fetcher must be a ByteArrayLoader.Converter, AppDataUtils or FileLoader.FileOpener to match, or the cast in
 * create fails.
 */
public final class ModelSourceLoader implements NodeFactory {
    public final Object networkFetcher;
    public final int webL;

    public ModelSourceLoader(Object fetcher, int webL) {
        this.webL = webL;
        this.networkFetcher = fetcher;
    }

    @Override
    public final boolean canHandle(Object model) {
        switch (this.webL) {
            case 0:
                return true;
            case 1:
                // Tests the model's toString, so any object whose text begins like
                // "data:image/png;base64,..." is accepted; a null model throws here.
                return model.toString().startsWith("data:image");
            default:
                return true;
        }
    }

    @Override
    public final LoadData create(Object model, int width, int height, Options options) {
        switch (this.webL) {
            case 0:
                byte[] bytearray = (byte[]) model;
                // The array itself is the cache key, and arrays compare by identity, so equal
                // bytes held in two arrays give two different keys.
                return new LoadData(new ObjectKey(bytearray), new UriDataFetcher(1, bytearray, (ByteArrayLoader.Converter) this.networkFetcher));
            case 1:
                return new LoadData(new ObjectKey(model), new UriDataFetcher(model.toString(), (AppDataUtils) this.networkFetcher));
            default:
                File file = (File) model;
                // Width, height and options go unchanged to FileLoader, built around the stored
                // opener.
                return new FileLoader((FileLoader.FileOpener) this.networkFetcher).buildLoadData(file, width, height, options);
        }
    }
}
