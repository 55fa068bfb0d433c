/*
 * One Function1 that passes its argument to one of seven static SubscriptionFragment handlers
 * chosen by mode, casting the argument to the type that handler takes. Modes 0 to 5 go to the
 * channel-list, reload, refresh, retry, subscribe-error and recommend-loaded handlers; any other
 * mode goes to onRecommendError. The argument's type must therefore match the mode.
 */
package unnamed;

import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;

import java.util.List;

public final class SubscriptionFragmentCallback implements Function1 {

    public final int mode;
    public final SubscriptionFragment fragment;

    public SubscriptionFragmentCallback(SubscriptionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                return SubscriptionFragment.onChannelListChanged(this.fragment, (List)p1);
            case 1:
                return SubscriptionFragment.onReloadSignal(this.fragment, (Boolean)p1);
            case 2:
                return SubscriptionFragment.onRefreshAction(this.fragment, (Integer)p1);
            case 3:
                return SubscriptionFragment.onRetrySignal(this.fragment, (Boolean)p1);
            case 4:
                return SubscriptionFragment.onSubscribeDataError(this.fragment, (Throwable)p1);
            case 5:
                return SubscriptionFragment.onRecommendLoaded(this.fragment, (List)p1);
            default:
                return SubscriptionFragment.onRecommendError(this.fragment, (Throwable)p1);
        }
    }
}
