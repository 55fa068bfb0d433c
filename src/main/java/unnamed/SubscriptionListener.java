package unnamed;

/**
 * Notified when a Subscription is added or removed.
 */
public interface SubscriptionListener
{
    void onAdded(Subscription subscription);

    void onRemoved(Subscription subscription);
}
