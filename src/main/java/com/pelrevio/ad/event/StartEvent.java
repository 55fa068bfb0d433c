/*
 * Start tracking event; trigger() hands its URL to the inherited defaultTrigger for sending.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class StartEvent extends Events {

    public StartEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
