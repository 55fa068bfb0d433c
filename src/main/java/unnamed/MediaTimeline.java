/*
 * Abstract timeline of windows, each spanning a range of periods. Subclasses supply the window and
 * period counts and the lookups, which fill caller-supplied scratch objects. The base class
 * derives navigation from them: next and previous window for mode 0 (stop at the ends), 1 (stay
 * put) and 2 (wrap around), and the next period across window borders. It also maps a window
 * position to a period uid and offset, and defines value equality and hashing over all windows,
 * periods and the mode-0 order.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;

public abstract class MediaTimeline implements Bundleable {
  public static final EmptyTimeline EMPTY = new EmptyTimeline();
  static {
    int i = BuildInfo.SDK_INT;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
    Integer.toString(2, 36);
  }

  /**
   * Returns -1 when empty and 0 otherwise; the flag is ignored here, but subclasses may override
   * this.
   */
  public int getFirstWindowIndex(boolean z) {
    if (isEmpty()) {
      return -1;
    } else {
      return 0;
    }
  }

  /**
   * For example, three windows give 2, and an empty timeline gives -1.
   */
  public int getLastWindowIndex(boolean z) {
    if (isEmpty()) {
      return -1;
    } else {
      return getWindowCount() - 1;
    }
  }

  /**
   * Returns the next period index: i + 1 inside a window, or the first period of the next window
   * for the given mode. For example, if window 0 holds periods 0-1 and window 1 holds periods 2-4,
   * then i = 1 with mode 0 gives 2, and i = 0 gives 1.
   */
  public final int getNextWindowIndex(int i, Period period, TrackQueue trackQueue, int i2,
      boolean z) {
    int i3 = getPeriod(i, period, false).windowIndex;
    if (getWindow(i3, trackQueue, 0L).lastPeriodIndex == i) {
      int nextIndexForMode = getNextIndexForMode(i3, z, i2);
      if (nextIndexForMode == -1) {
        return -1;
      }
      return getWindow(nextIndexForMode, trackQueue, 0L).firstPeriodIndex;
    }
    return i + 1;
  }

  /**
   * Any mode other than 0, 1 or 2 calls StateChecks.fail and returns 0 if that call returns.
   */
  public int getNextIndexForMode(int i, boolean z, int i2) {
    if (i2 == 0) {
      if (i == getLastWindowIndex(z)) {
        return -1;
      }
      return i + 1;
    } else if (i2 != 1) {
      if (i2 == 2) {
        if (i == getLastWindowIndex(z)) {
          return getFirstWindowIndex(z);
        }
        return i + 1;
      }
      StateChecks.fail();
      return 0;
    } else {
      return i;
    }
  }

  public abstract int getIndexOfPeriod(Object obj);

  public abstract Period getPeriod(int i, Period period, boolean z);

  public abstract int getPeriodCount();

  public Period getPeriodByUid(Object obj, Period period) {
    return getPeriod(getIndexOfPeriod(obj), period, true);
  }

  public final Pair<Object, Long> getPeriodPosition(TrackQueue trackQueue, Period period,
      int i, long j) {
    // Throws instead of returning null when neither the given position nor the window default is
    // set.
    return Objects.requireNonNull(getPeriodPositionUs(trackQueue, period, i, j, 0L));
  }

  /**
   * By the code, the third argument is a window index, the fourth a position within that window,
   * and the fifth is passed on to getWindow. Example: periods start at 0, 5000 and 9000 within the
   * window and the target is 7000, so the search stops at the second period and returns offset
   * 2000, clamped to duration - 1 and to at least 0.
   */
  public final Pair<Object, Long> getPeriodPositionUs(TrackQueue trackQueue, Period period,
      int defaultPositionProjectionUs, long defaultPositionUs, long i) {
    Validators.checkElementIndex(defaultPositionProjectionUs, getWindowCount());
    getWindow(defaultPositionProjectionUs, trackQueue, i);
    if (defaultPositionUs == -9223372036854775807L) {
      defaultPositionUs = trackQueue.defaultPositionUs;
      if (defaultPositionUs == -9223372036854775807L) {
        return null;
      }
    }
    int i2 = trackQueue.firstPeriodIndex;
    getPeriod(i2, period, false);
    // Advances while the next period starts at or before the target, so the chosen period is the
    // last one starting no later than the target.
    while (i2 < trackQueue.lastPeriodIndex && period.positionInWindowUs != defaultPositionUs) {
      int i3 = i2 + 1;
      if (getPeriod(i3, period, false).positionInWindowUs > defaultPositionUs) {
        break;
      }
      i2 = i3;
    }
    // The final lookup passes true, and the uid read below must be non-null.
    getPeriod(i2, period, true);
    long j2 = defaultPositionUs - period.positionInWindowUs;
    long j3 = period.durationUs;
    if (j3 != -9223372036854775807L) {
      j2 = Math.min(j2, j3 - 1);
    }
    return Pair.create(Objects.requireNonNull(period.uid), Long.valueOf(Math.max(0L, j2)));
  }

  /**
   * Mirrors getNextIndexForMode: mode 0 gives -1 at the first window, and mode 2 wraps to the
   * last.
   */
  public int getPreviousIndexForMode(int i, boolean z, int i2) {
    if (i2 == 0) {
      if (i == getFirstWindowIndex(z)) {
        return -1;
      }
      return i - 1;
    } else if (i2 != 1) {
      if (i2 == 2) {
        if (i == getFirstWindowIndex(z)) {
          return getLastWindowIndex(z);
        }
        return i - 1;
      }
      StateChecks.fail();
      return 0;
    } else {
      return i;
    }
  }

  public final void fillWindow(int i, TrackQueue trackQueue) {
    getWindow(i, trackQueue, 0L);
  }

  public abstract TrackQueue getWindow(int i, TrackQueue trackQueue,
      long j);

  public abstract Object getUidOfPeriod(int i);

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  public abstract int getWindowCount();

  /**
   * Two timelines are equal when their counts match, every window and period matches pairwise, and
   * the first index, last index and mode-0 successor chain all agree. One pair of scratch objects
   * is reused for each side.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof MediaTimeline) {
        MediaTimeline mediaTimeline = (MediaTimeline) obj;
        if (mediaTimeline.getWindowCount() == getWindowCount() && mediaTimeline.getPeriodCount() == getPeriodCount()) {
          TrackQueue trackQueue = new TrackQueue();
          Period period = new Period();
          TrackQueue trackQueue2 = new TrackQueue();
          Period period2 = new Period();
          for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, trackQueue, 0L).equals(mediaTimeline
                    .getWindow(i, trackQueue2, 0L))) {
              return false;
            }
          }
          for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, period, true)
                    .equals(mediaTimeline.getPeriod(i, period2, true))) {
              return false;
            }
          }
          int firstWindowIndex = getFirstWindowIndex(true);
          if (firstWindowIndex != mediaTimeline.getFirstWindowIndex(true)) {
            return false;
          }
          int lastWindowIndex = getLastWindowIndex(true);
          if (lastWindowIndex != mediaTimeline.getLastWindowIndex(true)) {
            return false;
          }
          // Mode 0 returns -1 only at the last index, so this walk ends when it reaches
          // lastWindowIndex.
          while (firstWindowIndex != lastWindowIndex) {
            int nextIndexForMode = getNextIndexForMode(firstWindowIndex, true, 0);
            if (nextIndexForMode != mediaTimeline
                    .getNextIndexForMode(firstWindowIndex, true, 0)) {
              return false;
            }
            firstWindowIndex = nextIndexForMode;
          }
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Folds the window count plus 217, each window's hash, the period count, each period's hash,
   * then every index in mode-0 order up to -1, using multiplier 31 with int overflow wrapping.
   */
  @Override
  public final int hashCode() {
    TrackQueue trackQueue = new TrackQueue();
    Period period = new Period();
    int windowCount = getWindowCount() + 217;
    for (int i = 0; i < getWindowCount(); i++) {
      windowCount = (windowCount * 31) + getWindow(i, trackQueue, 0L).hashCode();
    }
    int periodCount = (windowCount * 31) + getPeriodCount();
    for (int i = 0; i < getPeriodCount(); i++) {
      periodCount = (periodCount * 31) + getPeriod(i, period, true).hashCode();
    }
    int firstWindowIndex = getFirstWindowIndex(true);
    while (firstWindowIndex != -1) {
      periodCount = (periodCount * 31) + firstWindowIndex;
      firstWindowIndex = getNextIndexForMode(firstWindowIndex, true, 0);
    }
    return periodCount;
  }
}
