/*
 * Handles a failed request by logging it with the request's number. The failure is not rethrown.
 */
package unnamed;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The error end of a list request: logs the failure with the number of the request that failed,
 * so the list simply keeps what it showed.
 */
public final class ErrorReporter implements Consumer<Throwable> {
    public final int requestId;

    public ErrorReporter(int requestId) {
        this.requestId = requestId;
    }

    /** The argument check of the copied library code: throws IllegalArgumentException with the message. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public void accept(Throwable throwable) {
        // The id is placed in the message so that failures of different requests can be told apart
        // in the log.
        Log.e("ErrorReporter", "request " + requestId + " failed", throwable);
    }
}
