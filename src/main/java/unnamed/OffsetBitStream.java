/*
 * One class serving several roles, each casting the untyped delegate to the type it needs and
 * reading the long bits as an offset, time, deadline or bit word. As a ByteStreamReader wrapper it
 * forwards reads, skips and peeks, and reports position, peek position and length minus the bits
 * offset. With a ChunkTable delegate it answers chunk lookups in a time base shifted by bits. As a
 * growable bit set, bits holds positions 0-63 and delegate chains the next 64. It also buffers
 * exceptions in setException and records failures in onFailure.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class OffsetBitStream implements ChunkSegmentIndex, SegmentIndex, ByteStreamReader, StreamOutput, OnFailureListener {

  /**
   * Only onFailure and toString read mode; every other method casts delegate to the type it needs.
   */
  public final int mode;
  public Object delegate;
  public long bits;

  public OffsetBitStream(Context context, long j) {
    this.mode = 4;
    DeleteAllCancelListener listener = new DeleteAllCancelListener(context, 9);
    this.bits = j;
    delegate = listener;
  }

  /**
   * Mode 8 writes bits into a PrimitiveSet's lastFailureTime, and every other mode writes it into
   * a LanguageData's; both hold it as an AtomicLong.
   */
  @Override
  public void onFailure(Exception exc) {
    switch (this.mode) {
      case 8: {
        PrimitiveSet primitiveSet = (PrimitiveSet) delegate;
        long j = this.bits;
        AtomicLong atomicLong = (AtomicLong) primitiveSet.lastFailureTime;
        atomicLong.set(j);
        return;
      }
      default: {
        final LanguageData languageData = (LanguageData) delegate;
        long j10 = bits;
        final AtomicLong atomicLong2 = (AtomicLong) languageData.lastFailureTime;
        atomicLong2.set(j10);
      }


    }
  }

  /**
   * checkState refuses a reader that is already behind j, so getPosition starts at zero or more;
   * e.g. a reader at 1000 with j 200 reports position 800.
   */
  public OffsetBitStream(final ByteStreamReader reader, final long j) {
    this.mode = 6;
    delegate = reader;
    Validators.checkState(reader.getPosition() >= j);
    this.bits = j;
  }

  public OffsetBitStream(Object delegate, long bits, int mode) {
    this.mode = mode;
    this.delegate = delegate;
    this.bits = bits;
  }

  public OffsetBitStream(TaskHandle handle) {
    this.mode = 10;
    Guards.checkNotNull(handle);
    this.delegate = handle;
  }

  public OffsetBitStream(long bits, Object delegate, int mode) {
    this.mode = mode;
    this.bits = bits;
    this.delegate = delegate;
  }

  /**
   * Single-segment lookup that returns 0 while bits is greater than j and -1 otherwise; with bits
   * 500, j 400 gives 0 and j 500 gives -1.
   */
  @Override
  public int findSegment(long j) {
    if (bits > j) {
      return 0;
    }
    return -1;
  }

  @Override
  public List getSegments(long j) {
    if (j >= this.bits) {
      return (ImmutableList4) this.delegate;
    }
    ListItr emptyIterator = ImmutableList4.EMPTY_ITERATOR;
    return MediaItemRequest.EMPTY;
  }

  @Override
  public int getSegmentCount() {
    return 1;
  }

  @Override
  public long getTimeUs(int i) {
    Validators.checkState(i == 0);
    return this.bits;
  }

  @Override
  public boolean readSafely(byte[] buffer, int i, int i2, boolean z) {
    return ((ByteStreamReader) delegate).readSafely(buffer, i, i2, z);
  }

  public OffsetBitStream(int i) {
    this.mode = i;
    switch (i) {
      case 2: {
        return;
      }
      default:
        this.bits = 0L;
    }
  }

  @Override
  public long getPosition() {
    return ((ByteStreamReader) this.delegate).getPosition() - this.bits;
  }

  @Override
  public int read(byte[] bArr, int i, int i2) {
    return ((ByteStreamReader) this.delegate).read(bArr, i, i2);
  }

  @Override
  public void readFully(byte[] bArr, int i, int i2) {
    ((ByteStreamReader) this.delegate).readFully(bArr, i, i2);
  }

  @Override
  public int skipBytes(int i) {
    return ((ByteStreamReader) this.delegate).skipBytes(i);
  }

  /**
   * Table times are kept in the shifted base, so subtracting bits undoes the shift that
   * findFloorIndex applies.
   */
  @Override
  public long getSeekOffset(final long j) {
    return ((ChunkTable) this.delegate).times[(int) j] - this.bits;
  }

  @Override
  public int readAtPosition(final int i, final byte[] buffer, final int i2) {
    return ((ByteStreamReader) this.delegate).readAtPosition(i, buffer, i2);
  }

  @Override
  public void advancePeek(final int i) {
    ((ByteStreamReader) this.delegate).advancePeek(i);
  }

  @Override
  public boolean peekFullyFrom(byte[] buffer, int i, int i2, boolean z) {
    return ((ByteStreamReader) delegate).peekFullyFrom(buffer, i, i2, z);
  }

  @Override
  public TrackSink getTrackOutput(int i, int i2) {
    return ((StreamOutput) this.delegate).getTrackOutput(i, i2);
  }

  @Override
  public long getSampleOffset(final long j, final long j5) {
    return ((ChunkTable) this.delegate).durations[(int) j];
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return 0L;
  }

  /**
   * Coalesces exceptions over a 100 ms window of elapsedRealtime. The first call stores exc and
   * sets the deadline in bits, then returns. Calls before the deadline leave their exc unused. The
   * first call at or after the deadline adds its exc as suppressed, clears delegate and throws the
   * stored one; e.g. a call stores at 1000, one at 1050 is ignored, one at 1120 throws.
   */
  public void setException(final Exception exc) {
    final long elapsedRealtime = SystemClock.elapsedRealtime();
    if ((Exception) this.delegate == null) {
      this.delegate = exc;
      this.bits = elapsedRealtime + 100;
    }
    if (elapsedRealtime >= this.bits) {
      Exception exc2 = (Exception) this.delegate;
      if (exc2 != exc) {
        exc2.addSuppressed(exc);
      }
      final Exception ex = (Exception) this.delegate;
      this.delegate = null;
      throw sneakyThrow(ex);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown whatever its type; the
    // RuntimeException return type only lets callers write throw before the call.
    throw (T) thrown;
  }


  @Override
  public void setTrackListener(final Playback playback) {
    ((StreamOutput) this.delegate).setTrackListener(new PlaybackWrapper(this, playback));
  }

  @Override
  public long getChunkCount(long j) {
    return ((ChunkTable) this.delegate).count;
  }

  @Override
  public long getLength() {
    return ((ByteStreamReader) this.delegate).getLength() - this.bits;
  }

  @Override
  public long getStartUs(long j, long j5) {
    return ((ChunkTable) this.delegate).count;
  }

  /**
   * Positions from 64 up recurse into a child created on demand with the index minus 64, so
   * position 130 becomes bit 2 of the third word.
   */
  public void setBit(int i) {
    if (i >= 64) {
      ensureChild();
      ((OffsetBitStream) this.delegate).setBit(i - 64);
      return;
    }
    bits |= 1L << i;
  }

  public boolean getBit(int i) {
    if (i >= 64) {
      ensureChild();
      return ((OffsetBitStream) this.delegate).getBit(i - 64);
    }
    return (bits & (1L << i)) != 0;
  }

  public void ensureChild() {
    if ((OffsetBitStream) delegate == null) {
      delegate = new OffsetBitStream(0);
    }
  }

  /**
   * Unlike setBit, this creates no child, since a missing child already reads as all zeros.
   */
  public void clearBit(int i) {
    if (i >= 64) {
      OffsetBitStream child = (OffsetBitStream) delegate;
      if (child != null) {
        child.clearBit(i - 64);
        return;
      }
      return;
    }
    bits &= ~(1L << i);
  }

  @Override
  public void skipFully(int i) {
    ((ByteStreamReader) this.delegate).skipFully(i);
  }

  public void clearAll() {
    bits = 0L;
    OffsetBitStream child = (OffsetBitStream) delegate;
    if (child != null) {
      child.clearAll();
    }
  }

  @Override
  public void releaseResources() {
    ((ByteStreamReader) this.delegate).releaseResources();
  }

  @Override
  public void peekInto(int i, byte[] buffer, int i2) {
    ((ByteStreamReader) this.delegate).peekInto(i, buffer, i2);
  }

  public void insertBit(int i, boolean z) {
    if (i >= 64) {
      ensureChild();
      ((OffsetBitStream) this.delegate).insertBit(i - 64, z);
      return;
    }
    // z5 is bit 63, which the shift pushes out and carries into the child's position 0; e.g. bits
    // 0b1011 with insertBit(1, false) yields 0b10101.
    final long j = this.bits;
    final boolean z5 = (Long.MIN_VALUE & j) != 0L;
    long j10 = j & (~(-1L << i));
    this.bits = ((-1L << i) & j) << 1 | j10;
    if (z) {
      setBit(i);
    } else {
      clearBit(i);
    }
    // An existing child is updated even for a false carry, because inserting at its position 0
    // shifts all of its bits up.
    if (!z5 && (OffsetBitStream) this.delegate == null) {
      return;
    }
    ensureChild();
    ((OffsetBitStream) this.delegate).insertBit(0, z5);
  }

  public boolean removeBit(int i) {
    if (i >= 64) {
      ensureChild();
      return ((OffsetBitStream) this.delegate).removeBit(i - 64);
    }
    // Clears position i, keeps the lower bits and rotates the upper ones right by one; e.g. bits
    // 0b10110 with removeBit(1) returns true and leaves 0b1010.
    final long j = 1L << i;
    final long j5 = this.bits;
    final boolean z = (j5 & j) != 0L;
    final long j6 = j5 & (~j);
    this.bits = j6;
    final long j7 = j - 1L;
    this.bits = j6 & j7 | Long.rotateRight(j6 & (~j7), 1);
    // The child's position 0 moves into bit 63 and is then removed from the child, shifting the
    // whole chain down by one.
    final OffsetBitStream child = (OffsetBitStream) this.delegate;
    if (child != null) {
      if (child.getBit(0)) {
        this.setBit(63);
      }
      ((OffsetBitStream) this.delegate).removeBit(0);
    }
    return z;
  }

  /**
   * Counts set positions below n; e.g. bits 0b1011 with n 2 gives 2. For n of 64 or more, the
   * whole word counts, plus the child's count below n - 64.
   */
  public int countBitsBelow(final int n) {
    final OffsetBitStream child = (OffsetBitStream) this.delegate;
    if (child == null) {
      final long bits = this.bits;
      if (n >= 64) {
        return Long.bitCount(bits);
      }
      return Long.bitCount((1L << n) - 1L & bits);
    } else if (n < 64) {
      return Long.bitCount((1L << n) - 1L & this.bits);
    } else {
      final int countBitsBelow2 = child.countBitsBelow(n - 64);
      return Long.bitCount(this.bits) + countBitsBelow2;
    }
  }

  @Override
  public void resetPeek() {
    ((StreamOutput) this.delegate).resetPeek();
  }

  @Override
  public long getPeekPosition() {
    return ((ByteStreamReader) this.delegate).getPeekPosition() - this.bits;
  }

  /**
   * Shifts timeUs by bits into the table's time base before searching times.
   */
  @Override
  public long findFloorIndex(long timeUs, long durationUs) {
    ChunkTable table = (ChunkTable) this.delegate;
    long target = timeUs + this.bits;
    return InflaterUtils.floorIndex(table.times, target, true);
  }

  @Override
  public long getNearestTime(final long n, final long n2) {
    return -9223372036854775807L;
  }

  @Override
  public long getAdjustedSeek(final long n, final long n2) {
    return 0L;
  }

  @Override
  public ByteRange getSeekMap(final long n) {
    final ChunkTable table = (ChunkTable) this.delegate;
    final int n2 = (int) n;
    return new ByteRange(table.offsets[n2], table.sizes[n2], null);
  }

  /**
   * Mode 0 prints the chain with higher words first, joined by "xx" and without leading zeros; a
   * child holding 1 under a word holding 0b101 prints 1xx101.
   */
  @Override
  public String toString() {
    switch (mode) {
      case 0:
        if (this.delegate == null) {
          return Long.toBinaryString(this.bits);
        } else {
          return this.delegate.toString() + "xx" + Long.toBinaryString(this.bits);
        }
      default:
        return super.toString();
    }
  }
}
