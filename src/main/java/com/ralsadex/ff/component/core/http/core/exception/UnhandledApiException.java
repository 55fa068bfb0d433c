package com.ralsadex.ff.component.core.http.core.exception;

import java.io.IOException;

/** An API error no filter or listener knows how to handle. */
public class UnhandledApiException extends IOException {
    public UnhandledApiException(String message) {
        super(message);
    }
}
