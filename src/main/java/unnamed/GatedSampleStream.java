/*
 * Passes a SampleReader through a ClippingPeriod gate. While the gate has a pending discontinuity,
 * isReady is false and reads and skips return -3 without calling the source. Format results get
 * encoder delay or padding zeroed. A sample reaching the gate's end becomes a -4 result with flags
 * 4, and once sentEndOfStream is set every later read repeats that result.
 */
package unnamed;

public final class GatedSampleStream implements SampleReader {

  public final ClippingPeriod gate;
  public final SampleReader source;
  public boolean sentEndOfStream;

  public GatedSampleStream(ClippingPeriod gate, SampleReader source) {
    this.gate = gate;
    this.source = source;
  }

  @Override
  public final boolean isReady() {
    return !gate.isPendingDiscontinuity() && source.isReady();
  }

  @Override
  public final void maybeThrowError() {
    source.maybeThrowError();
  }

  @Override
  public final int readData(BackendFactoryResolver formatHolder, SampleInputBuffer decoderInputBuffer, int i) {
    ClippingPeriod clippingPeriod = gate;
    if (clippingPeriod.isPendingDiscontinuity()) {
      return -3;
    }
    if (sentEndOfStream) {
      decoderInputBuffer.flags = 4;
      return -4;
    }
    int readData = this.source.readData(formatHolder, decoderInputBuffer, i);
    if (readData == -5) {
      AudioFormatInfo format = (AudioFormatInfo) formatHolder.format;
      // getClass throws NullPointerException if the holder carries no format.
      format.getClass();
      int padding = format.encoderPadding;
      int delay = format.encoderDelay;
      // Delay is zeroed when the gate starts after zero, and padding when it has an end; e.g.
      // delay 1024, padding 500, startUs 2000000 and endUs Long.MIN_VALUE leave delay 0 and
      // padding 500 in the rebuilt format.
      if (delay != 0 || padding != 0) {
        long j9 = clippingPeriod.startUs;
        if (j9 != 0) {
          delay = 0;
        }
        long j10 = clippingPeriod.endUs;
        if (j10 != Long.MIN_VALUE) {
          padding = 0;
        }
        AudioFormatBuilder builder = format.toBuilder();
        builder.encoderDelay = delay;
        builder.encoderPadding = padding;
        formatHolder.format = new AudioFormatInfo(builder);
        return -5;
      }
      return -5;
    }
    long j11 = clippingPeriod.endUs;
    // Truncates only when an end is set and either a -4 sample has timeUs at or past it (endUs
    // 5000000 cuts 5000000 but passes 4999999), or a -3 comes with buffered position
    // Long.MIN_VALUE and the buffer is not waitingForKeys.
    if (j11 == Long.MIN_VALUE || ((readData != -4 || decoderInputBuffer.timeUs < j11) && !(readData == -3 && clippingPeriod.getBufferedPositionUs() == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys))) {
      return readData;
    }
    decoderInputBuffer.clear();
    decoderInputBuffer.flags = 4;
    this.sentEndOfStream = true;
    return -4;
  }

  @Override
  public final int skipData(long j) {
    if (gate.isPendingDiscontinuity()) {
      return -3;
    }
    return this.source.skipData(j);
  }
}
