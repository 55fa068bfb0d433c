/*
 * createSubscription fills everything except channelId, which stays 0 until setChannelId stores
 * the provider's id. The remaining fields have only getters, and channelLogo has none.
 */
package com.ralsadex.browser.model.data;

/**
 * One TV-launcher channel of the app: what the channel row shows and the id the TV provider gave
 * it. The list is kept as JSON in preferences, so the id comes back on the next run.
 */
public class Subscription {
    /**
     * A long, the type the TV provider uses for its row ids; it is 0 until setChannelId is called.
     */
    private long channelId;
    private String name;
    private String description;
    private String appLinkIntentUri;
    private int channelLogo;

    /**
     * A static factory rather than a constructor, so the class keeps its implicit no-argument
     * constructor, which JSON parsing can use too.
     */
    public static Subscription createSubscription(String name, String description, String appLinkIntentUri, int channelLogo) {
        Subscription subscription = new Subscription();
        subscription.name = name;
        subscription.description = description;
        subscription.appLinkIntentUri = appLinkIntentUri;
        subscription.channelLogo = channelLogo;
        return subscription;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAppLinkIntentUri() {
        return appLinkIntentUri;
    }
}
