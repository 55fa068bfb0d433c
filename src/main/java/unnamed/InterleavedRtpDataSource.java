/*
 * Serves bytes from a queue of packets for RTP carried interleaved over TCP. open only records the
 * URI's port. read hands out leftover bytes first, then waits up to timeoutMs for one more packet
 * and keeps whatever part of it did not fit. getTransport describes the interleaved pair for the
 * recorded port.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class InterleavedRtpDataSource extends BaseDataSource implements InterleavedChannel {
    public final long timeoutMs;
    public final LinkedBlockingQueue packetQueue;
    public byte[] pendingBytes = new byte[0];
    public int localPort;

    @Override
    public final Uri getUri() {
        return null;
    }

    @Override
    public final int getLocalPort() {
        return this.localPort;
    }

    @Override
    public final String getTransport() {
        // Requires open to have set the port; the unopened value of -1 fails the check. The header
        // pairs the port with port + 1.
        Validators.checkArgument((this.localPort != -1));
        int port = this.localPort;
        int nextPort = this.localPort + 1;
        int sdkInt = PlatformUtils.sdkInt;
        Locale locale = Locale.US;
        return StringHelpers.concatPair(port, nextPort, "RTP/AVP/TCP;unicast;interleaved=", "-");
    }

    @Override
    public final long open(DataSpec dataSpec) {
        this.localPort = dataSpec.uri.getPort();
        return -1L;
    }

    @Override
    public final void close() {}

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        // For example, with 3 pending bytes and a length of 10, the 3 bytes are copied first. A
        // 20-byte packet then fills the other 7, its last 13 bytes become the new pending bytes,
        // and the call returns 10.
        int pendingBytesRead = Math.min(length, this.pendingBytes.length);
        System.arraycopy(this.pendingBytes, 0, buffer, offset, pendingBytesRead);
        this.pendingBytes = Arrays.copyOfRange(this.pendingBytes, pendingBytesRead, this.pendingBytes.length);
        if (pendingBytesRead == length) {
            return pendingBytesRead;
        }

        try {
            byte[] packet = (byte[]) this.packetQueue.poll(this.timeoutMs, TimeUnit.MILLISECONDS);
            // Returns -1 when no packet arrives within the timeout.
            if (packet == null) {
                return -1;
            }
            int packetBytesRead = Math.min(length - pendingBytesRead, packet.length);
            System.arraycopy(packet, 0, buffer, offset + pendingBytesRead, packetBytesRead);
            if (packetBytesRead < packet.length) {
                this.pendingBytes = Arrays.copyOfRange(packet, packetBytesRead, packet.length);
            }
            return pendingBytesRead + packetBytesRead;
        } catch (InterruptedException e) {
            // Restores the thread's interrupt flag before reporting end of data.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Override
    public final InterleavedRtpDataSource asSelf() {
        return this;
    }

    public InterleavedRtpDataSource() {
        super(true);
        this.timeoutMs = 8000L;
        this.packetQueue = new LinkedBlockingQueue();
        this.localPort = -1;
    }
}
