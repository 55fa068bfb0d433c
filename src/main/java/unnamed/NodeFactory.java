package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Pairs a data check with building a Glide LoadData from the data, two ints and options.
 */
public interface NodeFactory {
    ModelLoader.LoadData create(Object data, int first, int second, Options options);

    boolean canHandle(Object data);
}
