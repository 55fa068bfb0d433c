package com.ralsadex.ff.component.core.http.core.callback;

import okhttp3.Call;
import okhttp3.EventListener;

/** A new HttpEventListener for each call, as its start times are kept per instance. */
public class HttpEventFactory implements EventListener.Factory {
    @Override
    public EventListener create(Call call) {
        return new HttpEventListener();
    }
}
