/*
 * Logger that discards every message; withCause and withContext return this instance, so chained
 * calls also do nothing.
 */
package unnamed;

public final class NoOpLogger implements LogSink,ErrorLogger3 {

    @Override
    public final void log(String str, Object[] objArr) {
    }

    @Override
    public final ErrorLogger3 withCause(Throwable th) {
        return this;
    }

    @Override
    public final ErrorLogger3 withContext() {
        return this;
    }
}
