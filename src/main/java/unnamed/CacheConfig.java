/*
 * Serves a dialog confirm and a fling range change, depending on the constructor. Each constructor
 * sets one of fragment and fling and leaves the other null. onConfirm works through the fragment,
 * and onRangeChanged works through the fling.
 */
package unnamed;

import androidx.dynamicanimation.animation.FlingAnimation;

import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;

/**
 * The confirm button of the download screen's delete-all dialog: every download is deleted (a
 * null item stands for all of them) and delete mode ends. Built on a fling instead (SpringAnimator
 * binds a friction config to its fling with it), a changed range sets the fling's start velocity
 * and friction.
 */
public final class CacheConfig implements PermissionRequestListener, RangeChangeListener {
    private final DownloadContentFragment fragment;
    private final FlingAnimation fling;

    public CacheConfig(DownloadContentFragment fragment) {
        this.fragment = fragment;
        this.fling = null;
    }

    public CacheConfig(FlingAnimation fling) {
        this.fragment = null;
        this.fling = fling;
    }

    @Override
    public void onRangeChanged(Float velocity, Float friction) {
        // velocity and friction must be non-null, because unboxing a null Float throws
        // NullPointerException.
        this.fling.setStartVelocity(velocity);
        this.fling.setFriction(friction);
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // The dialog is dismissed first. The delete then runs through the fragment's view model,
        // cast to DownloadManagerViewModel, and delete mode is left through the static
        // exitDeleteMode.
        dialog.dismiss();
        ((DownloadManagerViewModel) fragment.mViewModel).deleteStream(fragment.requireContext(), null);
        DownloadContentFragment.exitDeleteMode(fragment);
    }
}
