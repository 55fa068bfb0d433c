/*
 * Completion tracking event; trigger() sends its URL through the inherited defaultTrigger path.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class CompleteEvent extends Events {

    public CompleteEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
