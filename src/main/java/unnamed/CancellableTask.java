/*
 * Wraps a Runnable as a Callable whose disposal can cancel the Future it runs under. The atomic
 * reference holds that Future, or one of two sentinel tasks: FINISHED once call has run,
 * INTERRUPTED once dispose has run. setFuture and dispose both go through compare-and-set on it,
 * so whichever comes second still sees the effect of the other.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask extends AtomicReference implements Callable, mm0 {
   public static final FutureTask FINISHED;
   public static final FutureTask INTERRUPTED;
   public final Runnable runnable;
   public Thread runner;

   public CancellableTask(Runnable runnable) {
      this.runnable = runnable;
   }

   public final void setFuture(Future f) {
      // Retries until the Future is stored or a sentinel is seen; if dispose ran before the Future
      // arrived, the Future is cancelled here instead of stored.
      while(true) {
         Future current = (Future)this.get();
         if (current == FINISHED) {
            return;
         }

         if (current == INTERRUPTED) {
            Thread thread = this.runner;
            boolean mayInterrupt;
            // Interrupts only when cancelling from a thread other than the one running the task,
            // so a task that disposes itself is not interrupted.
            if (thread != Thread.currentThread()) {
               mayInterrupt = true;
            } else {
               mayInterrupt = false;
            }

            f.cancel(mayInterrupt);
            return;
         }

         if (this.compareAndSet(current, f)) {
            return;
         }
      }
   }

   @Override
   public final Object call() {
      FutureTask finished = FINISHED;
      this.runner = Thread.currentThread();

      try {
         this.runnable.run();
      } finally {
         // The finally block marks the task finished even when run throws, so a later setFuture or
         // dispose no longer cancels anything.
         this.lazySet(finished);
         this.runner = null;
      }

      return null;
   }

   @Override
   public final void dispose() {
      Future current = (Future)this.get();
      if (current != FINISHED) {
         FutureTask interrupted = INTERRUPTED;
         // A null current means no Future has been set yet; INTERRUPTED is still stored so that
         // setFuture cancels the Future when it arrives.
         if (current != interrupted && this.compareAndSet(current, interrupted) && current != null) {
            current.cancel(this.runner != Thread.currentThread());
         }
      }
   }

   @Override
   public final boolean isDisposed() {
      Future f = (Future)this.get();
      boolean disposed;
      // Reports true after normal completion as well as after dispose.
      if (f != FINISHED && f != INTERRUPTED) {
         disposed = false;
      } else {
         disposed = true;
      }

      return disposed;
   }

   static {
      Runnable noop = NoopSignals.noop;
      FINISHED = new FutureTask<>(noop, null);
      INTERRUPTED = new FutureTask<>(noop, null);
   }
}
