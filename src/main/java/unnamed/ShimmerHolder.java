/*
 * Holds one view's shimmer state for the runner that reads and updates it. Only targetView is
 * final. Every other field starts at false, 0 or null and is set from outside, including
 * shimmerOverlay once the layer has been made.
 */
package unnamed;

import android.view.View;

import com.ralsadex.ff.component.animer.shimmer.FocusShimmerLayer;

/**
 * The focus shimmer of one view (TaskRunnable2 case 23 runs it): while enabled the shimmer layer is
 * made on the first run when looping, plays (once only with playOnce), and repeats every 6 s while
 * looping.
 */
public final class ShimmerHolder {
    public final View targetView;
    public boolean enabled;
    public boolean looping;
    public boolean playOnce;
    public boolean shimmerPlayed;
    public int borderRadius;
    public int shimmerShape;
    public FocusShimmerLayer shimmerOverlay;

    public ShimmerHolder(View targetView) {
        this.targetView = targetView;
    }
}
