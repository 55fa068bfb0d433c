/*
 * Coroutine frame that, when run as a Runnable, fails its continuation with
 * TimeoutCancellationException. describe appends the timeout in milliseconds to the base
 * description.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine
extends SuspendLambdaFrame
implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation2 continuation2) {
        super(continuation2.getContext(), continuation2);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describe() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.describe());
        stringBuilder.append("(timeMillis=");
        // With 500 ms this yields the base text followed by "(timeMillis=500)".
        stringBuilder.append(this.timeMillis);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final void run() {
        DelayUtils.getDelay(this.completion);
        // The count is printed raw: 500 gives "Timed out waiting for 500".
        String message = "Timed out waiting for " + this.timeMillis + "";
        // Passing this coroutine to the exception ties the cancellation to this frame.
        this.resumeWithException(new TimeoutCancellationException(message, this));
    }
}
