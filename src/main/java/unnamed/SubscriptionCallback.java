/*
 * A callback that passes a value to SubscriptionActivity's subscription-loading handlers chosen by
 * kind: 0 passes a SubscribeItemRow, any other kind a Throwable, and the handler's result is
 * returned.
 */
package unnamed;

import com.ralsadex.browser.portal.home.activity.SubscriptionActivity;

public final class SubscriptionCallback implements v61 {
    public final int kind;
    public final SubscriptionActivity activity;

    public SubscriptionCallback(SubscriptionActivity subscriptionActivity, int i) {
        this.kind = i;
        this.activity = subscriptionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SubscriptionActivity.loadSubscriptions$lambda$7(this.activity, (SubscribeItemRow) obj);
            default:
                return SubscriptionActivity.loadSubscriptions$lambda$13(this.activity, (Throwable) obj);
        }
    }
}
