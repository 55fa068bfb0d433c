/*
 * Wraps a MediaCodec and its handler thread, and lets a caller block until a flush request handled
 * on that thread completes. Flushing clears queued handler messages, posts message 2 and waits on
 * a shared completion flag. A static deque shared by all instances recycles PooledCodecBuffer
 * objects. The constructor leaves handler unset, so it must be assigned before started becomes
 * true.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecMessageQueue {
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public ClearHandler handler;
    public final CompletionFlag completionFlag;
    public boolean started;
    public final AtomicReference pendingException;

    public CodecMessageQueue(MediaCodec codec, HandlerThread handlerThread) {
        super();
        CompletionFlag completionFlag = new CompletionFlag();
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.completionFlag = completionFlag;
        this.pendingException = new AtomicReference();
    }

    /**
     * The empty check and the removal sit in one block synchronized on the deque, so two threads
     * cannot take the same entry.
     */
    public static PooledCodecBuffer obtainPoolEntry() {
        PooledCodecBuffer buffer;
        ArrayDeque queue = CodecMessageQueue.pool;
        synchronized(queue) {
            buffer = queue.isEmpty() ? new PooledCodecBuffer() : ((PooledCodecBuffer)queue.removeFirst());
            return buffer;
        }
    }

    public final void flushAndWait() {
        if(!this.started) {
            return;
        }

        try {
            ClearHandler handler = this.handler;
            // Passing null drops every pending callback and message, so queued work cannot run
            // after the flush request.
            handler.removeCallbacksAndMessages(null);
            CompletionFlag completionFlag = this.completionFlag;
            // The flag is cleared before message 2 is sent, because a done state left from an
            // earlier flush would otherwise end the wait at once.
            completionFlag.reset();
            handler = this.handler;
            handler.obtainMessage(2).sendToTarget();
            synchronized(completionFlag) {
                // Looping on done guards against spurious wakeups.
                while(!completionFlag.done) {
                    completionFlag.wait();
                }

                return;
            }
        }
        catch(InterruptedException e) {
            Thread.currentThread().interrupt();
            MultiEventAdapter.rethrowUnchecked(e);
        }
    }
}
