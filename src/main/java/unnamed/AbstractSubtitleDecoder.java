/*
 * Runs subtitle decoding on a background thread through fixed pools of two input and two output
 * buffers, all coordinated by one lock. The caller takes an input buffer with dequeueInputBuffer,
 * fills it, and hands it back with queueInputBuffer. decodeNextBuffer blocks until an input is
 * queued and an output buffer is free, then decodes outside the lock. It publishes the result to
 * queuedOutputBuffers, where dequeueOutputBuffer picks it up. flush and release change shared
 * flags that the next decode step reads. After a decode fails, the stored exception is rethrown
 * from every caller-facing dequeue or queue call.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public abstract class AbstractSubtitleDecoder implements SubtitleDecoder, Decoder {
    public DecoderInputBuffer inputBuffer;
    public SubtitleDecoderException decoderException;
    public boolean flushed;
    /**
     * Used as a stack: availableOutputCount is both the number of free output buffers and the
     * index just past the top one.
     */
    public final DecoderOutputBuffer[] availableOutputBuffers;
    public final DecodeThread decodeThread;
    public boolean released;
    /**
     * Used as a stack like availableOutputBuffers, with availableInputCount as its size; buffers
     * are popped from and pushed to the top.
     */
    public final DecoderInputBuffer[] availableInputBuffers;
    /**
     * Guards both pools, both queues, the counts, inputBuffer, flushed, released and
     * decoderException; also the monitor decodeNextBuffer waits on.
     */
    public final Object lock = new Object();
    public final ArrayDeque<DecoderInputBuffer> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<DecoderOutputBuffer> queuedOutputBuffers = new ArrayDeque<>();
    public int availableInputCount;
    public int availableOutputCount;

    /**
     * Fills both pools to capacity, starts the decode thread, then calls q(1024) on every input
     * buffer after checking the pool is full.
     */
    public AbstractSubtitleDecoder() {
        this.availableInputBuffers = new SubtitleInputBuffer[2];
        this.availableInputCount = 2;
        for (int i = 0; i < this.availableInputCount; i++) {
            this.availableInputBuffers[i] = new SubtitleInputBuffer(1);
        }
        this.availableOutputBuffers = new SubtitleOutputBuffer[2];
        this.availableOutputCount = 2;
        for (int i2 = 0; i2 < this.availableOutputCount; i2++) {
            this.availableOutputBuffers[i2] = new SubtitleOutputBuffer(this, 2);
        }
        this.decodeThread = new DecodeThread(this);
        this.decodeThread.start();
        Validators.checkArgument(this.availableInputCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer inputBuffer : this.availableInputBuffers) {
            inputBuffer.q(1024);
        }
    }

    public abstract Subtitle decode(int length, boolean reset, byte[] data) throws SubtitleDecoderException;

    @Override
    public final void setPositionUs(long positionUs) {
    }

    @Override
    public final Object dequeueOutputBuffer() {
        Object objRemoveFirst;
        synchronized (this.lock) {
            if (this.decoderException != null) {
                throw sneakyThrow(this.decoderException);
            }
            objRemoveFirst = this.queuedOutputBuffers.isEmpty() ? null : this.queuedOutputBuffers.removeFirst();
        }
        return objRemoveFirst;
    }

    @Override
    public final Object dequeueInputBuffer() {
        DecoderInputBuffer dequeuedInputBuffer;
        synchronized (this.lock) {
            if (this.decoderException != null) {
                throw sneakyThrow(this.decoderException);
            }
            Validators.checkArgument(this.inputBuffer == null);
            if (this.availableInputCount == 0) {
                dequeuedInputBuffer = null;
            } else {
                DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
                int i = this.availableInputCount - 1;
                this.availableInputCount = i;
                dequeuedInputBuffer = decoderInputBufferArr[i];
            }
            this.inputBuffer = dequeuedInputBuffer;
        }
        return dequeuedInputBuffer;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
        synchronized (this.lock) {
            if (this.decoderException != null) {
                throw sneakyThrow(this.decoderException);
            }
            // Only the buffer handed out by dequeueInputBuffer may be queued back.
            Validators.checkState(inputBuffer == this.inputBuffer);
            this.queuedInputBuffers.addLast(inputBuffer);
            // Wakes one waiting decodeNextBuffer, but only when it could make progress, meaning an
            // output buffer is free.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    /**
     * Returns the decode error instead of throwing it, so decodeNextBuffer can store it under the
     * lock. The input's backing array and limit are passed, so the input ByteBuffer must be
     * array-backed.
     */
    public final SubtitleDecoderException decodeInputBuffer(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
        try {
            ByteBuffer inputData = subtitleInputBuffer.d;
            Subtitle subtitle = decode(inputData.limit(), reset, inputData.array());
            subtitleOutputBuffer.p(subtitleInputBuffer.f, subtitle, subtitleInputBuffer.y);
            // Clears the top bit of the output flags; the mask Integer.MAX_VALUE keeps bits 0 to
            // 30.
            subtitleOutputBuffer.b &= Integer.MAX_VALUE;
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            if (this.inputBuffer != null) {
                this.inputBuffer.n();
                DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                decoderInputBufferArr[i] = this.inputBuffer;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                DecoderInputBuffer removeFirst = this.queuedInputBuffers.removeFirst();
                removeFirst.n();
                DecoderInputBuffer[] decoderInputBufferArr2 = this.availableInputBuffers;
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                decoderInputBufferArr2[i2] = removeFirst;
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().n();
            }
        }
    }

    /**
     * Performs one decode step and returns false when the decoder is released or a decode fails,
     * true otherwise.
     */
    public final boolean decodeNextBuffer() {
        DecoderInputBuffer inputBuffer;
        DecoderOutputBuffer outputBuffer;
        boolean resetDecoder;
        synchronized (this.lock) {
            // Re-checks the condition after each wait, so spurious or unrelated wakeups just wait
            // again.
            while (!this.released) {
                if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                    break;
                }
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
            }
            if (this.released) {
                return false;
            }
            inputBuffer = this.queuedInputBuffers.removeFirst();
            DecoderOutputBuffer[] decoderOutputBufferArr = this.availableOutputBuffers;
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            outputBuffer = decoderOutputBufferArr[i];
            // Takes the flushed flag and clears it, so the reset applies to exactly one decode
            // after a flush.
            resetDecoder = this.flushed;
            this.flushed = false;
        }
        SubtitleDecoderException exception = null;
        // An input carrying flag 4 skips decoding and only passes that flag on. Otherwise the
        // Integer.MIN_VALUE and 134217728 flags are copied to the output before decoding.
        if (inputBuffer.c(4)) {
            outputBuffer.a(4);
        } else {
            if (inputBuffer.c(Integer.MIN_VALUE)) {
                outputBuffer.a(Integer.MIN_VALUE);
            }
            if (inputBuffer.c(134217728)) {
                outputBuffer.a(134217728);
            }
            try {
                exception = decodeInputBuffer(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException e) {
                exception = new SubtitleDecoderException("Unexpected decode error", e);
            } catch (OutOfMemoryError e2) {
                exception = new SubtitleDecoderException("Unexpected decode error", e2);
            }
            if (exception != null) {
                synchronized (this.lock) {
                    this.decoderException = exception;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decoding means this output is stale, so it is reset instead of
            // queued. An output still carrying the Integer.MIN_VALUE flag is also reset.
            if (this.flushed) {
                outputBuffer.n();
            } else if (outputBuffer.c(Integer.MIN_VALUE)) {
                outputBuffer.n();
            } else {
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            inputBuffer.n();
            DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
            int i = this.availableInputCount;
            this.availableInputCount = i + 1;
            decoderInputBufferArr[i] = inputBuffer;
        }
        return true;
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
