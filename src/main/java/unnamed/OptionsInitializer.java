/*
 * Each instance is a factory for one helper, chosen by kind in invoke. Nothing is cached here, so
 * every invoke builds a fresh object.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;

/**
 * The lazily made helpers of the player's adult recommendation row (JavRecommendAdapter): 18 the
 * cover options that crop a cover to the row's frame, 19 the options that show the whole
 * landscape cover (used when sensitive content is allowed), 20 the browse repository that pages
 * the recommendations.
 */
public final class OptionsInitializer implements Function0<Object> {
    public final int kind;

    public OptionsInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18:
                return new RequestOptions().centerCrop();
            case 19:
                return new RequestOptions().fitCenter();
            // Any kind other than 18 or 19, 20 included, makes a new BrowseModelHolder.
            default:
                return new BrowseModelHolder();
        }
    }
}
