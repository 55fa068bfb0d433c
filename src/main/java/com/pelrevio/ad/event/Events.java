/*
 * Base for tracking events: holds a URL and an HttpRequester, and on trigger queues a synchronous
 * request on EventReportExecutor.
 */
package com.pelrevio.ad.event;

import android.text.TextUtils;

import com.pelrevio.ad.HttpRequester;

import okhttp3.Response;

import unnamed.ErrorLogger4;

public abstract class Events {
    private String url;
    private final HttpRequester requester;

    public Events(String url, HttpRequester requester) {
        this.url = url;
        this.requester = requester;
    }

    /**
     * Entry point run by the executor task; it sends the request for the given event.
     */
    public static void requestUrl(Events events) {
        events.sendRequest();
    }

    private void sendRequest() {
        // The URL is trimmed before sending; any response is closed unread so its connection is
        // released.
        Response response = requester.getJsonSync(url.trim());
        if (response != null) {
            response.close();
        }
    }

    public void defaultTrigger() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // the tracking request is sent off the calling thread
            EventReportExecutor.execute(() -> requestUrl(this));
        } catch (Exception e) {
            ErrorLogger4.logError("EventHandler defaultTrigger .... ", e);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Every subclass shown implements this by calling defaultTrigger.
     */
    public abstract void trigger();
}
