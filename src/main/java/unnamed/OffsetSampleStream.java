/*
 * Wraps a SampleReader and applies a fixed time offset. Sample times from the delegate are moved
 * forward by offsetUs, floored at zero, and skip targets are moved back by it before reaching the
 * delegate.
 */
package unnamed;

public final class OffsetSampleStream implements SampleReader {
    public final SampleReader delegate;
    public final long offsetUs;

    public OffsetSampleStream(SampleReader delegate, long offsetUs) {
        this.delegate = delegate;
        this.offsetUs = offsetUs;
    }

    @Override
    public void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public int readData(BackendFactoryResolver formatHolder, SampleBuffer buffer, int flags) {
        int result = this.delegate.readData(formatHolder, buffer, flags);
        if (result == -4) {
            // Shift the sample time by the stream offset.
            buffer.timeUs = Math.max(0L, buffer.timeUs + this.offsetUs);
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        // Example: with a 1000 us offset, skipping to 5000 us asks the delegate to skip to 4000
        // us.
        return this.delegate.skipData(positionUs - this.offsetUs);
    }
}
