/*
 * Exposes one track of a chunk source as a sample stream backed by a sample queue. Reads and skips
 * stop while the source has a pending reset. They are also capped at the offset that the source's
 * current chunk reports for trackIndex + 1, so the queue's read index never moves past it through
 * these methods. The format-change event for the track goes through the source's dispatcher once
 * per instance, before the first sample is read or skipped.
 */
package unnamed;

public final class ChunkSampleStream implements SampleStream {
   public final int trackIndex;
   public final ChunkSource chunkSource;
   public final ChunkSource chunkOutput;
   public final SampleQueue sampleQueue;
   /**
    * Set by sendFormatOnce and never cleared here, so the format event fires once per instance.
    */
   public boolean formatSent;

   public ChunkSampleStream(ChunkSource chunkSource, ChunkSource chunkOutput, SampleQueue sampleQueue, int trackIndex) {
      this.chunkSource = chunkSource;
      this.chunkOutput = chunkOutput;
      this.sampleQueue = sampleQueue;
      this.trackIndex = trackIndex;
   }

   @Override
   public final void maybeThrowError() {
   }

   /**
    * Reports the track type and format at trackIndex, plus the source's seek position, then
    * latches formatSent.
    */
   public final void sendFormatOnce() {
      if (!this.formatSent) {
         ChunkSource source = this.chunkSource;
         EventDispatcher dispatcher = source.eventDispatcher;
         int[] trackTypes = source.trackTypes;
         int index = this.trackIndex;
         dispatcher.notifyFormatChanged(trackTypes[index], source.trackFormats[index], 0, null, source.seekPositionUs);
         this.formatSent = true;
      }

   }

   @Override
   public final boolean isReady() {
      return !this.chunkSource.isPendingReset() && this.sampleQueue.isReady(this.chunkSource.loadingFinished);
   }

   @Override
   public final int skipData(long positionUs) {
      if (this.chunkSource.isPendingReset()) {
         return 0;
      } else {
         boolean loadingFinished = this.chunkSource.loadingFinished;
         SampleQueue queue = this.sampleQueue;
         int skipCount = queue.getSkipCount(loadingFinished, positionUs);
         RangedTask chunkLoader = this.chunkSource.currentChunk;
         if (chunkLoader != null) {
            // Caps the skip so the read index stops at the chunk's offset, e.g. the queue allows
            // 10, read index 4, offset 7 gives min(10, 3) = 3.
            skipCount = Math.min(skipCount, chunkLoader.getOffset(this.trackIndex + 1) - queue.getReadIndex());
         }

         queue.skip(skipCount);
         // The format event is sent only when samples were actually skipped.
         if (skipCount > 0) {
            this.sendFormatOnce();
         }

         return skipCount;
      }
   }

   @Override
   public final int readData(BackendFactoryResolver formatHolder, DecoderInputBuffer buffer, int readFlags) {
      if (!this.chunkSource.isPendingReset()) {
         RangedTask chunkLoader = this.chunkSource.currentChunk;
         // Reads only when there is no current chunk, or when the read index is still below that
         // chunk's offset for this track.
         if (chunkLoader == null || chunkLoader.getOffset(this.trackIndex + 1) > this.sampleQueue.getReadIndex()) {
            this.sendFormatOnce();
            return this.sampleQueue.read(formatHolder, buffer, readFlags, this.chunkSource.loadingFinished);
         }
      }

      // -3 is returned both while a reset is pending and when the read index has reached the
      // chunk's offset.
      return -3;
   }
}
