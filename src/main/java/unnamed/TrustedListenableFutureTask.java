/*
 * compute runs the task, and complete or fail then hands the outcome to the owning future, first
 * clearing that future's pendingTask link. The executor comes from the constructor, and the
 * Callable form always uses DirectExecutor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Runs a task and completes the owning future with its outcome. State 0 runs a
 * {@link FutureTask2} whose returned future is adopted; state 1 runs a plain {@link Callable}.
 */
public final class TrustedListenableFutureTask extends TrustedFuture {
  public final SettableFuture future;
  public final Executor executor;
  public int state;
  public Object task;
  public SettableFuture completer;

  public TrustedListenableFutureTask(SettableFuture future, FutureTask2 task, Executor executor) {
    this(future, executor);
    this.state = 0;
    this.completer = future;
    this.task = task;
  }

  public TrustedListenableFutureTask(SettableFuture future, Callable task) {
    this(future, DirectExecutor.INSTANCE);
    this.state = 1;
    this.completer = future;
    this.task = task;
  }

  public TrustedListenableFutureTask(SettableFuture future, Executor executor) {
    this.future = future;
    // A null executor fails here with NullPointerException. The other constructors set state and
    // task after this call.
    this.executor = Objects.requireNonNull(executor);
  }

  @Override
  public final void fail(Throwable cause) {
    this.future.pendingTask = null;
    // An ExecutionException is unwrapped, so the future fails with the task's own cause. A
    // cancellation cancels the future without interrupting.
    if (cause instanceof ExecutionException) {
      this.future.setException(((ExecutionException) cause).getCause());
    } else if (cause instanceof CancellationException) {
      this.future.cancel(false);
    } else {
      this.future.setException(cause);
    }
  }

  @Override
  public final void complete(Object value) {
    this.future.pendingTask = null;
    FutureCompleter completer = this.completer;
    switch (this.state) {
      case 0:
        // State 0 treats the value as a future to adopt, so a FutureTask2 result that is not a
        // ListenableFuture fails this cast.
        completer.setFuture((ListenableFuture) value);
        break;
      default:
        completer.setValue(value);
        break;
    }
  }

  @Override
  public final boolean isDone() {
    return this.future.isDone();
  }

  @Override
  public final Object compute() throws ExecutionException {
    try {
      switch (this.state) {
        case 0:
          return ((FutureTask2) this.task).call();
        default:
          return ((Callable) this.task).call();
      }
    } catch (Throwable cause) {
      // Any throwable, checked or not, is rethrown unchanged rather than wrapped.
      throw sneakyThrow(cause);
    }
  }

  @Override
  public final String pendingToString() {
    // Describes the pending work by the task's own toString.
    switch (this.state) {
      case 0:
        return ((FutureTask2) this.task).toString();
      default:
        return ((Callable) this.task).toString();
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
