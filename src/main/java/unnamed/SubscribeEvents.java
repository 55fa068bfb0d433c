/*
 * One process-wide event carrying the row to unsubscribe. Adapters post to it and the activity
 * observes it.
 */
package unnamed;

import com.ralsadex.browser.model.data.HomeSubscribeBean;

/**
 * Written from its callers: the unsubscribe click of a subscription row (SubscriptionListAdapter)
 * is posted here once, and SubscriptionActivity observes it to ask before deleting the row's site.
 */
public final class SubscribeEvents {
    /**
     * A single shared instance, so every observer and poster in the process uses the same event.
     */
    private static final SingleLiveEvent<UnsubscribeEvent> UNSUBSCRIBE_EVENT = new SingleLiveEvent<>();

    private SubscribeEvents() {
    }

    public static SingleLiveEvent<UnsubscribeEvent> getUnsubscribeEvent() {
        // Returns that same object on every call; there is no per-screen instance.
        return UNSUBSCRIBE_EVENT;
    }

    /** The row whose delete button was clicked. */
    public static final class UnsubscribeEvent {
        /**
         * The bean is passed through unchanged, so the observer deletes exactly the row that was
         * clicked.
         */
        public final HomeSubscribeBean bean;

        public UnsubscribeEvent(HomeSubscribeBean bean) {
            this.bean = bean;
        }
    }
}
