/*
 * A Function0 whose kind picks what invoke builds: 8 returns the MiddleWareApi service, and every
 * other kind returns a new RequestOptions with a center crop followed by rounded corners.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;

import kotlin.jvm.functions.Function0;

/**
 * The lazy values of PersonalizedRecommendAdapter: 8 is the MiddleWareApi its paging reads zone,
 * language and bhGod from; any other kind the poster's image options (center crop, corners of
 * dimen_4, as ValueSupplier2 gives the app's posters).
 */
public final class ValueFactory implements Function0<Object> {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 8) {
            return (MiddleWareApi) ServiceLocator3.getService(MiddleWareApi.class);
        }
        // This is built anew on each invoke; the corner radius is the dimen_4 resource in pixels,
        // read at call time.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_4)));
    }
}
