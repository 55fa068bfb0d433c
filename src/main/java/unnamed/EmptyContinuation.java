/*
 * Provides two fixed Kotlin Continuation objects chosen by kind. ALREADY_COMPLETE (kind 0) throws
 * IllegalStateException from getContext and resumeWith. NO_OP (kind 1) returns
 * EmptyContext.INSTANCE and drops results.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation ALREADY_COMPLETE;
    public static final EmptyContinuation NO_OP;
    public final int kind;

    static {
        ALREADY_COMPLETE = new EmptyContinuation(0);
        NO_OP = new EmptyContinuation(1);
    }

    public EmptyContinuation(int i) {
        this.kind = i;
    }

    private final void ignoreResult(Object obj) {
    }


    @Override
    public final CoroutineContext getContext() {
        // Any kind other than 0 behaves like NO_OP.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        // Kind 0 throws instead of accepting a result; any other kind returns without using obj.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 0 prints its error message; other kinds use Object's default identity string.
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }


}
