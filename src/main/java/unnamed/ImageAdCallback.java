/*
 * Implemented by IndexedCallback, which routes either outcome to a pick listener chosen by its
 * kind.
 */
package unnamed;

import java.util.List;

/**
 * The result of an image-ad pick or request made through BannerAdModel: the picked ads, or why
 * there are none. (The launcher's AdCallback in stubs/ is another thing.)
 */
public interface ImageAdCallback {
    void onSuccess(List list);

    void onFailed(String reason);
}
