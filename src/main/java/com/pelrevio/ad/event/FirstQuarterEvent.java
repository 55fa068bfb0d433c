/*
 * First-quartile tracking event; trigger() delegates straight to the inherited defaultTrigger
 * request path.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class FirstQuarterEvent extends Events {

    public FirstQuarterEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
