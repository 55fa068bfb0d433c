/*
 * instanceOf takes an Object, so a response can be tested before it is cast to T and given to
 * create.
 */
package com.ralsadex.ff.component.core.http.api;

import com.ralsadex.ff.component.core.http.core.exception.ApiException;

/**
 * Turns a parsed response of type T into an ApiException when it reports an error. The first
 * filter whose instanceOf accepts a response is the one asked; create gives null for no error.
 */
public interface ApiErrorFilter<T> {
    boolean instanceOf(Object response);

    ApiException create(T response);
}
