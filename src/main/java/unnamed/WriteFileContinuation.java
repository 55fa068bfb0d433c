/*
 * Coroutine continuation for SizeSpec.writeFile. It keeps the last resumed result, the state
 * label, the open stream and the write offset between suspensions, so writeFile can pick up where
 * it left off.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * Continuation for {@link SizeSpec#writeFile}.
 */
public final class WriteFileContinuation extends Continuation2 {
    public Object result;
    public int label;
    public FileOutputStream outputStream;
    public long offset;

    public WriteFileContinuation(
            Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) throws IOException {
        this.result = o;
        // Setting the sign bit of label marks this object as a resumed continuation, so writeFile
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument because the state writeFile needs is carried in
        // this continuation.
        return SizeSpec.writeFile(null, this);
    }
}
