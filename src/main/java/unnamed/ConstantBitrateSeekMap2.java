/*
 * Maps between byte offsets and playback time for a constant-bitrate stream, where time in
 * microseconds is bytes × 8,000,000 / bitrate in bits per second. The constructor derives the data
 * size and duration from the start and end offsets. isReady reports whether seeks can be served,
 * and getSegment turns a target time into one or two frame-aligned byte positions around it.
 */
package unnamed;

public final class ConstantBitrateSeekMap2 implements TimelineClock, Playback {
   public final boolean allowSeeking;
   public final int bitrate;
   public final long dataSize;
   public final long durationUs;
   public final long endPosition;
   public final int frameSize;
   public final long startPosition;

   public ConstantBitrateSeekMap2(long endPosition, long startPosition, int bitrate, int frameSize, boolean allowSeeking) {
      this.endPosition = endPosition;
      this.startPosition = startPosition;
      int resolvedFrameSize;
      // A frame size of -1 falls back to 1, so frame alignment in getSegment rounds to single
      // bytes.
      if (frameSize == -1) {
         resolvedFrameSize = 1;
      } else {
         resolvedFrameSize = frameSize;
      }

      this.frameSize = resolvedFrameSize;
      this.bitrate = bitrate;
      this.allowSeeking = allowSeeking;
      // An end offset of -1 means the length is unknown: the data size becomes -1 and the duration
      // gets a fixed negative value.
      if (endPosition == -1L) {
         this.dataSize = -1L;
         this.durationUs = -9223372036854775807L;
      } else {
         this.dataSize = endPosition - startPosition;
         // A negative size is clamped to 0. For example, 1,000,000 bytes at 128,000 bps gives
         // 1,000,000 × 8,000,000 / 128,000 = 62,500,000 µs.
         this.durationUs = Math.max(0L, this.dataSize) * 8000000L / (long)bitrate;
      }
   }

   @Override
   public final long toMediaTime(long position) {
      return Math.max(0L, position - this.startPosition) * 8000000L / (long)this.bitrate;
   }

   @Override
   public final long getDurationUs() {
      // Always returns -1; the computed duration is reported by getDuration.
      return -1L;
   }

   @Override
   public final boolean isReady() {
      boolean ready;
      if (!this.allowSeeking && this.dataSize == -1L) {
         ready = false;
      } else {
         ready = true;
      }

      return ready;
   }

   @Override
   public final Pair2 getSegment(long timeUs) {
      long bitrate = this.bitrate;
      long startPosition = this.startPosition;
      // When the length is unknown and seeking is off, every seek maps to the start offset at time
      // 0.
      if (this.dataSize == -1L && !this.allowSeeking) {
         PlaybackPosition start = new PlaybackPosition(0L, startPosition);
         return new Pair2(start, start);
      } else {
         long bytePosition = bitrate * timeUs / 8000000L;
         long frameSize = (long)this.frameSize;
         // Align to a frame boundary inside the data.
         bytePosition = bytePosition / frameSize * frameSize;
         if (this.dataSize != -1L) {
            // The clamp leaves room for one whole frame before the end of the data.
            bytePosition = Math.min(bytePosition, this.dataSize - frameSize);
         }

         bytePosition = Math.max(bytePosition, 0L) + startPosition;
         long positionUs = Math.max(0L, bytePosition - startPosition) * 8000000L / bitrate;
         PlaybackPosition position = new PlaybackPosition(positionUs, bytePosition);
         // If the aligned point lands before the target, the next frame is offered as the second
         // point, provided it starts before the end offset. Continuing the example, 15,846 bytes
         // is 990,375 µs, so the pair ends at 16,263 bytes, which is 1,016,437 µs.
         if (this.dataSize != -1L && positionUs < timeUs) {
            long nextBytePosition = bytePosition + frameSize;
            if (nextBytePosition < this.endPosition) {
               long nextPositionUs = Math.max(0L, nextBytePosition - startPosition) * 8000000L / bitrate;
               return new Pair2(position, new PlaybackPosition(nextPositionUs, nextBytePosition));
            }
         }
         return new Pair2(position, position);
      }
   }

   @Override
   public final long getDuration() {
      return this.durationUs;
   }
}
