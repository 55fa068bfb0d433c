/*
 * Reacts to each new VAST tag by having the view model's waterfall ad manager set up its player
 * and prepare the tag, then binds the ad player view in the fragment.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.ralsadex.browser.model.api.LiveStreamVasTagtApi;
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;
import com.ralsadex.browser.portal.home.viewmodel.MainPageViewModel;

public final class VastTagObserver implements Observer<Object> {
    public final SubscriptionFragment fragment;

    public VastTagObserver(SubscriptionFragment subscriptionFragment) {
        this.fragment = subscriptionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LiveStreamVasTagtApi.VastTag vastTag = (LiveStreamVasTagtApi.VastTag) obj;
        // A null tag throws here, before any ad work.
        vastTag.getClass();
        WaterfallAdManager waterfallAdManager = ((MainPageViewModel) this.fragment.mViewModel).getWaterfallAdManager();
        if (waterfallAdManager != null) {
            // The player is set up before the tag is prepared; with no manager both steps are
            // skipped, but the view is still bound.
            waterfallAdManager.initializePlayer();
        }
        WaterfallAdManager waterfallAdManager2 = ((MainPageViewModel) this.fragment.mViewModel).getWaterfallAdManager();
        if (waterfallAdManager2 != null) {
            waterfallAdManager2.prepare(vastTag);
        }
        this.fragment.bindAdPlayerView();
    }
}
