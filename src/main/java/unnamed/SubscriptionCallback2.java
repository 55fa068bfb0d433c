/*
 * Function that passes a column-load result to SubscriptionFragment together with a stored name.
 * Mode 0 treats its input as a Throwable and reports an error; any other mode treats it as a List
 * and reports the loaded channels.
 */
package unnamed;

import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment;

import java.util.List;

public final class SubscriptionCallback2 implements UnaryFunction {
    public final int mode;
    public final SubscriptionFragment fragment;
    public final String name;

    public SubscriptionCallback2(SubscriptionFragment subscriptionFragment, String str, int i) {
        this.mode = i;
        this.fragment = subscriptionFragment;
        this.name = str;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                return SubscriptionFragment.onChannelColumnsError(this.fragment, this.name, (Throwable) p0);
            default:
                return SubscriptionFragment.onChannelColumnsLoaded(this.fragment, this.name, (List) p0);
        }
    }
}
