/*
 * Packs three unrelated one-argument callbacks into one Function1, chosen by caseIndex when the
 * object is built. Receiver and payload are cast to a different type in each branch, so the index
 * and the two objects must match or invoke throws ClassCastException. Every branch returns Unit,
 * so callers act only through the side effects.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callbacks moved out of ConsentUiEventHandler, which the minifier had merged with the consent
 * dialog's state handler: a future completer's completion (0), a file watcher's send (1) and a data
 * store's scope completion (2). They use minified library internals and nothing calls them.
 */
public final class CompletionCallbacks extends Lambda implements Function1 {
    /**
     * 0 and 1 pick the first two branches; every other value, not just 2, reaches the default
     * branch.
     */
    public final int caseIndex;
    public final Object payload;
    public final Object receiver;

    /**
     * The constructor takes receiver before payload, the reverse of the field order, so arguments
     * must follow this signature.
     */
    public CompletionCallbacks(int caseIndex, Object receiver, Object payload) {
        // Arity 1 matches invoke's single argument in the Kotlin function runtime.
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit;
        int err = this.caseIndex;
        // unit2 and Unit.INSTANCE are the same object; both names are used below.
        Unit unit2 = Unit.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (err) {
            case 0:
                // In this branch arg must be null or a Throwable; anything else throws before any
                // field is changed.
                Throwable th = (Throwable) arg;
                bx futureCompleter = (bx) receiver;
                // A null throwable is the success path and passes payload.q() to i. A
                // CancellationException goes to cancel(true), and any other throwable goes to j.
                // All three paths set d and clear the fields in the same way.
                if (th == null) {
                    // q() is read only on the success path, so it is never called once a failure
                    // or cancellation is being reported.
                    Object result = ((wj0) payload).q();
                    futureCompleter.d = true;
                    dx completerHandle = futureCompleter.b;
                    // The futureCompleter fields a, b and c are cleared only when the call on the
                    // handle returns true. d is set before that check, so it ends up true even
                    // when b is already null or the call returns false.
                    if (completerHandle != null && completerHandle.b.i(result)) {
                        futureCompleter.a = null;
                        futureCompleter.b = null;
                        futureCompleter.c = null;
                    }
                } else if (th instanceof CancellationException) {
                    futureCompleter.d = true;
                    dx completerHandle2 = futureCompleter.b;
                    // Cancellation is reported through cancel(true) rather than as an error, so
                    // this path does not pass the exception object on.
                    if (completerHandle2 != null && completerHandle2.b.cancel(true)) {
                        futureCompleter.a = null;
                        futureCompleter.b = null;
                        futureCompleter.c = null;
                    }
                } else {
                    futureCompleter.d = true;
                    dx completerHandle3 = futureCompleter.b;
                    if (completerHandle3 != null && completerHandle3.b.j(th)) {
                        futureCompleter.a = null;
                        futureCompleter.b = null;
                        futureCompleter.c = null;
                    }
                }
                // Returning here keeps case 0 from running on into case 1.
                return Unit.INSTANCE;
            case 1:
                // Only a name equal to the file's own name triggers the send. Intrinsics.areEqual
                // treats a null arg as a non-match, because getName() never returns null.
                if (Intrinsics.areEqual((String) arg, ((File) receiver).getName())) {
                    wn2 channel = (wn2) payload;
                    Object sendResult = channel.a(unit2);
                    // The send result is checked by type. A non-lz result is cast to Unit. An lz
                    // result goes to h95.c(kr0.a, ...) with an e task built on the same channel.
                    if (!(sendResult instanceof lz)) {
                        Unit unit3 = (Unit) sendResult;
                    } else {
                        e sendTask = new e(channel, null, 8);
                        Object holder = ((mz) h95.c(kr0.a, sendTask)).a;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Here arg is a Throwable or null; receiver is told first, before the channel is
                // closed and its waiters are failed.
                Throwable th2 = (Throwable) arg;
                ((ie0) receiver).invoke(th2);
                yu rendezvousChannel = (yu) ((ym3) payload).d;
                // g(false, th2) receives the raw throwable, which may be null. Only the waiters
                // get the substituted CancellationException.
                rendezvousChannel.g(false, th2);
                // The body runs at least once, so E() is polled even when nothing waits. For
                // example, with two waiters A then B: A fails, B fails, the third poll returns
                // null and the loop stops after three calls.
                do {
                    // Each pass takes one waiter from E(), and the loop stops at the first null or
                    // lz result. Every waiter that E() returns is therefore failed before the
                    // callback returns.
                    Object pollWaiter = rendezvousChannel.E();
                    if (pollWaiter instanceof lz) {
                        pollWaiter = null;
                    }
                    if (pollWaiter != null) {
                        ((c52) pollWaiter).b.U(th2 == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : th2);
                        unit = unit2;
                    } else {
                        unit = null;
                    }
                } while (unit != null);
                // unit2 is Unit.INSTANCE, so this branch returns Unit even though the loop ended
                // with unit null.
                return unit2;
        }
    }
}
