/*
 * Sends the result of a Lottie load to its view, with the mode fixed at construction. Mode 0
 * installs the loaded composition. Any other mode treats the result as a Throwable, shows the
 * fallback image, and passes the error on.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieResultCallback implements ResultListener {
    // 0 handles a loaded composition, any other value a load failure.
    public final int type;
    public final LottieAnimationView view;

    public LottieResultCallback(LottieAnimationView lottieAnimationView, int i) {
        this.type = i;
        this.view = lottieAnimationView;
    }

    @Override // unnamed.ResultListener
    public final void onResult(Object obj) {
        int type = this.type;
        LottieAnimationView lottieAnimationView = this.view;
        switch (type) {
            case 0:
                lottieAnimationView.setComposition((CompositionModel) obj);
                return;
            default:
                Throwable error = (Throwable) obj;
                // A fallback of 0 means none is set, so the current image stays; the error still
                // goes to the view's listener, or to the default listener if none is set.
                if (lottieAnimationView.fallbackResource != 0) {
                    lottieAnimationView.setImageResource(lottieAnimationView.fallbackResource);
                }
                (lottieAnimationView.failureListener == null ? LottieAnimationView.DEFAULT_FAILURE_LISTENER : lottieAnimationView.failureListener)
                        .onResult(error);
                return;
        }
    }
}
