/*
 * Resume tracking event; trigger() forwards to defaultTrigger, which queues the URL request unless
 * the URL is empty.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.HttpRequester;

public class ResumeEvent extends Events {

    public ResumeEvent(String url, HttpRequester requester) {
        super(url, requester);
    }

    @Override
    public void trigger() {
        defaultTrigger();
    }
}
