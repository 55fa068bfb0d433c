package unnamed;

import com.bumptech.glide.load.Options;

/**
 * A single-method transform (Glide's resource transcoder); implementations receive the load's
 * options along with the value.
 */
public interface ValueTransformer {
    ValueHolder3 transform(ValueHolder3 obj, Options options);
}
