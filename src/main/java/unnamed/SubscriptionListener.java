/*
 * Callback that receives a Subscription when one is added or removed.
 */
package unnamed;

import com.ralsadex.browser.model.data.Subscription;

public interface SubscriptionListener
{
    void onAdded(Subscription subscription);

    void onRemoved(Subscription subscription);
}
