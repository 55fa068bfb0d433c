/*
 * Midpoint tracking event; triggering sends the stored URL through Events.defaultTrigger, skipping
 * empty URLs.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class MidPointEvent extends Events {

    public MidPointEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
