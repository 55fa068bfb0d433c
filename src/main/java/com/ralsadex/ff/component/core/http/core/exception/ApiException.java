package com.ralsadex.ff.component.core.http.core.exception;

import java.io.IOException;

/** An error the API reports in a well-formed response body (made by an ApiErrorFilter). */
public class ApiException extends IOException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
