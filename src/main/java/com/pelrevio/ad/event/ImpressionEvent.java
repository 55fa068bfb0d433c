/*
 * Impression tracking event whose trigger() sends its stored URL through the inherited
 * defaultTrigger.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class ImpressionEvent extends Events {

    public ImpressionEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
