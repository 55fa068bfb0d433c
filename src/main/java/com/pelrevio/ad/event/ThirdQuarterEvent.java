/*
 * Third-quartile tracking event; trigger() delegates to defaultTrigger, which skips empty URLs and
 * queues the request.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class ThirdQuarterEvent extends Events {

    public ThirdQuarterEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
