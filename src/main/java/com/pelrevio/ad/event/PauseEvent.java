/*
 * Pause tracking event; every trigger() call resends its URL through the inherited defaultTrigger.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class PauseEvent extends Events {

    public PauseEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
