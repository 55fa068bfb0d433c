/*
 * Extends TaskBase with a fixed start and end range, plus an offsets array and a result sink that
 * callers assign later.
 */
package unnamed;

public abstract class RangedTask extends TaskBase {
  public int[] offsets;
  public ResultSink resultSink;
  public final long rangeEnd;
  public final long rangeStart;

  public RangedTask(
      FrameRenderedListener videoExporter, Config effectConfig,
      TrackFormat trackFormat, int priority, Object id, long trimStart,
      long trimEnd, long rangeStart, long rangeEnd, long startOffset
  ) {
    super(videoExporter, effectConfig, trackFormat, priority, id, trimStart, trimEnd, startOffset);
    this.rangeStart = rangeStart;
    this.rangeEnd = rangeEnd;
  }

  public final int getOffset(int i) {
    int[] offsetArray = this.offsets;
    // offsets is not set by the constructor, so it must be assigned before this call, and i must
    // lie inside the array.
    Validators.checkNotNull(offsetArray);
    return offsetArray[i];
  }

}
