/*
 * Forwards each image-load success or failure to the OnImageLoadListener the carousel view holds
 * at that moment. It fetches the listener anew on every call, so one set or cleared later is
 * respected; with none set, the result is dropped.
 */
package unnamed;

import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;

/**
 * The image-load result of a pause-ad carousel page (kind 21, MediaCarouselAdapter's ad mode): it
 * is handed on to the listener set on the carousel view, if any.
 */
public final class ExposureCallback implements OnImageLoadListener {
    public final CarouselView carouselView;
    public final int kind;

    public ExposureCallback(CarouselView carouselView, int kind) {
        this.carouselView = carouselView;
        this.kind = kind;
    }

    @Override
    public void onImageLoadSuccess() {
        OnImageLoadListener listener = carouselView.getOnImageLoadListener();
        if (listener != null) {
            listener.onImageLoadSuccess();
        }
    }

    @Override
    public void onImageLoadFail(String failReason) {
        // The failure reason is passed through unchanged, null included.
        OnImageLoadListener listener = carouselView.getOnImageLoadListener();
        if (listener != null) {
            listener.onImageLoadFail(failReason);
        }
    }
}
