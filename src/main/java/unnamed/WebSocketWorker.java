/*
 * A thread that takes frame readers from messageQueue, hands each one a buffer polled from its own
 * buffers queue and then returns that buffer to the connection. It loops until interrupted, or
 * until a runtime exception escapes, which is reported to the connection's onWorkerError.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Worker thread that takes queued frame readers and feeds them their pending buffers.
 */
public final class WebSocketWorker extends Thread {
    public final LinkedBlockingQueue messageQueue;
    public final WebSocketConnection connection;

    public WebSocketWorker(WebSocketConnection connection) {
        this.messageQueue = new LinkedBlockingQueue();
        this.connection = connection;
        // The name includes the thread id, so several workers can be told apart in logs and thread
        // dumps.
        this.setName("WebSocketWorker-" + this.getId());
        this.setUncaughtExceptionHandler(new CrashReporter(this));
    }

    public final void processFrame(FrameReader reader, ByteBuffer payload) throws InterruptedException {
        WebSocketConnection conn = this.connection;

        try {
            // Exception also covers RuntimeException, so a failed read is logged and the loop
            // carries on instead of the worker stopping.
            reader.read(payload);
        } catch (Exception e) {
            conn.logger.error("Error while reading from remote connection", e);
            return;
        } finally {
            // The finally hands the buffer back whether read succeeds or fails.
            conn.releaseBuffer(payload);
        }

    }

    @Override
    public final void run() {
        while (true) {
            FrameReader reader = null;

            try {
                reader = (FrameReader) this.messageQueue.take();
                ByteBuffer payload = (ByteBuffer) reader.buffers.poll();
                this.processFrame(reader, payload);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before leaving the loop so code running after run
                // can still see it.
                Thread.currentThread().interrupt();
                break;
            } catch (RuntimeException e) {
                // A runtime error here ends the worker. The reader is passed along and is null if
                // take itself failed.
                this.connection.onWorkerError(reader, e);
                return;
            }
        }

    }
}
