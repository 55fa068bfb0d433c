package com.ralsadex.ff.component.core.http.core.exception;

import java.io.IOException;

/** The server answered with a status outside 2xx; the message names URL, status and reason. */
public class StatusCodeException extends IOException {
    public StatusCodeException(String message) {
        super(message);
    }
}
