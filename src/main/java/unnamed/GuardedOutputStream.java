/*
 * Passes writes through to a wrapped stream and then checks the pending list, calling
 * StreamHooks.onEntry or failing when the list is not empty; sneakyThrow lets checked exceptions
 * leave close and write(byte[]) without being declared.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedOutputStream extends DelegatingOutputStream {

  public static final int FLAG_NONE = 0;

  public final ArrayList pending;

  public GuardedOutputStream(OutputStream out, ArrayList pending) {
    super(out);
    this.pending = pending;
  }

  @Override
  public final void close() {
    try {
      // The first non-null entry goes to the hook and the stream is left open.
      for (Object entry : this.pending) {
        if (entry != null) {
          StreamHooks.onEntry();
          return;
        }
        try {
          // Throwing null raises a NullPointerException that is caught at once, so null entries
          // are simply passed over.
          throw null;
        } catch (Throwable ignored) {
        }
      }
      super.close();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void write(byte[] b) {
    try {
      this.out.write(b);
      Iterator iterator = this.pending.iterator();
      // Only the first entry is looked at: with none the method returns, a null one ends in a
      // NullPointerException, and any other calls the hook.
      if (!iterator.hasNext()) {
        return;
      }
      if (iterator.next() == null) {
        int length = b.length;
        throw null;
      }
      StreamHooks.onEntry();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void write(int b) throws IOException {
    this.out.write(b);
    Iterator iterator = this.pending.iterator();
    // Unlike write(byte[]), any entry at all is an error here, reported through IterationFailures
    // after the bytes have already been written.
    if (iterator.hasNext()) {
      throw IterationFailures.unexpectedElement(iterator);
    }
  }

  @Override
  public final void write(byte[] b, int off, int len) throws IOException {
    this.out.write(b, off, len);
    Iterator iterator = this.pending.iterator();
    if (iterator.hasNext()) {
      throw IterationFailures.unexpectedElement(iterator);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
