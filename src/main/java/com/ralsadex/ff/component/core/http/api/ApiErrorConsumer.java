/*
 * Routes errors from API streams to one process-wide listener by exception type, logging each
 * message first. All state is static: the listener, the registered codes and the lazily made
 * singleton, so setListener on any instance replaces the listener for every caller. ApiExecutor.of
 * hooks sErrorConsumer into doOnError, which is how stream errors reach dispatchError.
 */
package com.ralsadex.ff.component.core.http.api;

import com.ralsadex.ff.component.core.http.core.exception.ApiException;
import com.ralsadex.ff.component.core.http.core.exception.ConnectionException;
import com.ralsadex.ff.component.core.http.core.exception.StatusCodeException;
import com.ralsadex.ff.component.core.http.core.exception.UnhandledApiException;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class ApiErrorConsumer {
    /**
     * Shared list filled by registerApiErrorCode; duplicates are kept, and containsCode boxes the
     * int and compares with equals.
     */
    private static final ArrayList<Integer> errorCodes = new ArrayList<>();
    private static ApiErrorConsumer instance;
    private static OnErrorListener listener;

    private ApiErrorConsumer() {
    }

    private static void dispatchError(Throwable w) {
        LogPrinter.print("-> ApiErrorConsumer throwable: " + w.getMessage());
        // Reads the listener once so the null check and the callback use the same reference; with
        // no listener the error is only logged.
        OnErrorListener current = listener;
        if (current != null) {
            if (w instanceof ConnectionException) {
                current.onConnectionException((ConnectionException) w);
            } else if (w instanceof SocketTimeoutException) {
                current.onSocketTimeoutException((SocketTimeoutException) w);
            } else if (w instanceof StatusCodeException) {
                current.onStatusCodeException((StatusCodeException) w);
            } else if (w instanceof ApiException) {
                current.onApiException((ApiException) w);
            } else if (w instanceof UnhandledApiException) {
                current.onUnhandledApiException((UnhandledApiException) w);
            } else if (w instanceof IOException) {
                current.onIOException((IOException) w);
            }
        }
    }

    public static void handleError(Throwable w) {
        dispatchError(w);
    }

    public static Consumer<Throwable> sErrorConsumer = ApiErrorConsumer::handleError;

    public static ApiErrorConsumer getInstance() {
        if (instance == null) {
            instance = new ApiErrorConsumer();
        }
        return instance;
    }

    public boolean containsCode(int code) {
        return errorCodes.contains(code);
    }

    public void registerApiErrorCode(int code) {
        errorCodes.add(code);
    }

    public void setListener(OnErrorListener listener) {
        ApiErrorConsumer.listener = listener;
    }

    public interface OnErrorListener {
        void onConnectionException(ConnectionException we);

        void onSocketTimeoutException(SocketTimeoutException stw);

        void onStatusCodeException(StatusCodeException se);

        void onApiException(ApiException ae);

        void onUnhandledApiException(UnhandledApiException uae);

        void onIOException(IOException le);
    }
}
