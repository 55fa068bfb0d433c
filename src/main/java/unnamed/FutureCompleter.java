/*
 * Finalizer hook that settles futures still pending when its holder is garbage collected.
 */
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture completer;
    public ResultFuture future;
    public boolean completed;

    @Override
    public final void finalize() {
        CompleterFuture completer = this.completer;
        BaseFuture future;
        if (completer != null) {
            future = completer.future;

            // A completer future that is not yet done fails with an exception naming the tag, so
            // its waiters are released.
            if (!future.isDone()) {
                future.setException(new CompleterException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag, 2));
            }
        }

        // Unless completed was set, the other future is given null as its result.
        if (!this.completed) {
            future = this.future;
            if (future != null) {
                future.set(null);
            }
        }
    }
}
