/*
 * Dispatches web-view status callbacks by the kind number fixed at construction. Only kind 18
 * acts, and it casts target to PasterBannerView, so a kind-18 handler must be given one or the
 * callback throws ClassCastException. Other kinds ignore both callbacks.
 */
package unnamed;

import android.view.View;

import com.ralsadex.ff.component.overseabase.base.util.Logger;

/**
 * One handler class for several hosts, picked by the kind given with the target. Written from its
 * callers. Kind 18: the ad page status of the paster's JS banner (PasterBannerView); a finished page
 * does what a loaded poster image does (MultiRoleHolder kind 18): the view shows and, while it is
 * attached, its display countdown starts.
 */
public final class WebStatusHandler implements WebViewStatusListener {
    public final Object target;
    public final int kind;

    public WebStatusHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageFinished() {
        if (kind == 18) {
            PasterBannerView pasterBannerView = (PasterBannerView) target;
            Logger.d("PasterView", "js banner page finished");
            // The view is shown before the attach check, so even a detached paster becomes
            // visible. Only the countdown depends on attachment.
            pasterBannerView.setVisibility(View.VISIBLE);
            if (pasterBannerView.isAttachedToWindow()) {
                PasterBannerView.show(pasterBannerView);
            } else {
                Logger.i("PasterView", "although page finished, but canceled");
            }
        }
    }

    @Override
    public void onReceivedError(String reason) {
        if (kind == 18) {
            // A failed page leaves the paster invisible, so no countdown starts.
            Logger.d("PasterView", "js banner page error: " + reason);
        }
    }
}
