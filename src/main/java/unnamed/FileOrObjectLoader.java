/*
 * Glide model-loader factory whose behaviour is picked by the type code. Code 0 accepts any model
 * and passes it through as its own data. Code 1 treats the model as a File and loads the file's
 * bytes into a ByteBuffer. Any other code handles nothing and yields null load data. INSTANCE is
 * the shared pass-through variant.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public final class FileOrObjectLoader implements NodeFactory {
    public static final FileOrObjectLoader INSTANCE = new FileOrObjectLoader(0);

    /**
     * Selects the branch in canHandle and create; only 0 and 1 have branches.
     */
    public final int type;

    public FileOrObjectLoader(int type) {
        this.type = type;
    }

    @Override
    public final boolean canHandle(Object model) {
        switch (this.type) {
            case 0: {
                return true;
            }
            case 1: {
                // A model that is not a File fails here with ClassCastException.
                File url = (File) model;
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModelLoader.LoadData create(Object url, int width, int height, Options options) {
        switch (this.type) {
            case 0: {
                // The model is its own data (Glide's unit loader).
                return UnitModelLoader.getInstance().buildLoadData(url, width, height, options);
            }
            case 1: {
                // Same cast as in canHandle; callers must pass a File for type 1.
                File url2 = (File) url;
                // The file's bytes, keyed by the file (Glide's file-to-ByteBuffer loader).
                return new ByteBufferFileLoader().buildLoadData(url2, width, height, options);
            }
        }
        return null;
    }
}
