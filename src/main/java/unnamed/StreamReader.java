/*
 * Base for readers that take samples from packets. Subclasses supply readTimestamp and readSample,
 * which gets the position and a timestamp collector. The base keeps the shared outputs, counters
 * and a 25-entry SimpleSqlQuery collector. resetState(true) also replaces the collector, clears
 * bytesOffset and sets state 0. resetState(false) sets state 1 instead. Both set sampleIndex to -1
 * and position to 0.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

public abstract class StreamReader {

  public final gh0 scratch;

  public wr3 trackOutput;
  public ax0 extractorOutput;
  public pc2 seekMap;

  public boolean seekPending;
  public boolean ended;

  public SimpleSqlQuery timestamps;
  public int state;
  public int counter;
  public long startOffset;
  public long position;
  public long bytesOffset;
  public long sampleIndex;

  public StreamReader() {
    scratch = new gh0(1);
    timestamps = new SimpleSqlQuery(25, false);
  }

  public abstract long readTimestamp(ByteReader packet);

  public abstract boolean readSample(
      ByteReader packet, long position, SimpleSqlQuery outputSampleTimestamps)
      throws ParserException;

  public void setPosition(long position) {
    this.position = position;
  }

  // A full reset also recreates the collected data and clears the byte offset.
  public void resetState(boolean released) {
    if (released) {
      timestamps = new SimpleSqlQuery(25, false);
      bytesOffset = 0;
      state = 0;
    } else {
      state = 1;
    }
    sampleIndex = -1;
    position = 0;
  }

}
