/*
 * Lottie failure listener that only logs. Kind 1 passes the error to TCLLoading; any other kind
 * writes a warning under the tag LoadErrorListener, using the error's string form.
 */
package unnamed;

import com.airbnb.lottie.LottieListener;
import com.ralsadex.uicompat.TCLLoading;

/**
 * Failure listener of the loading animations: a missing or broken animation is logged as a
 * warning (kind 1: TCLLoading's log) instead of Lottie's default, which throws.
 */
public final class LoadErrorListener implements LottieListener<Throwable> {
    private final int kind;

    public LoadErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Throwable result) {
        if (kind == 1) {
            TCLLoading.logLoadError(result);
        } else {
            android.util.Log.w("LoadErrorListener", "animation failed: " + result);
        }
    }
}
