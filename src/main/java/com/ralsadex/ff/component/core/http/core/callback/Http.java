package com.ralsadex.ff.component.core.http.core.callback;

/** The HTTP core as the app starts it: once, with the base URL of its API. */
public interface Http {
    void initialize(String baseUrl);
}
