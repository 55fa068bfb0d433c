/*
 * A stream that is always ready, never reports an error, skips nothing and gives no sample data.
 */
package unnamed;

public final class EmptySampleStream implements SampleStream {
    @Override // unnamed.SampleStream
    public final void checkError() {
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return true;
    }

    @Override // unnamed.SampleStream
    public final int skipData(long j) {
        return 0;
    }

    /**
     * On every call it writes 4 into the buffer's flags and returns -4, without touching the
     * resolver or the buffer's data.
     */
    @Override // unnamed.SampleStream
    public final int readData(BackendFactoryResolver backendFactoryResolver, DecoderInputBuffer decoderInputBuffer, int i) {
        decoderInputBuffer.flags = 4;
        return -4;
    }
}
