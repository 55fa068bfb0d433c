/*
 * Checks whether timestamps arrive at a steady interval. The first two timestamps fix baseDelta.
 * Each later delta is compared with baseDelta, and outliers are marked in a ring of 15 flags
 * indexed by sample count. isStable holds once more than 15 samples were seen and none of the last
 * 15 slots is flagged.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimingStats {
   public long firstTimestamp;
   public long baseDelta;
   public long lastTimestamp;
   public long sampleCount;
   public long validCount;
   public long deltaSum;
   public int outlierCount;
   /**
    * One slot per sampleCount % 15. outlierCount is kept equal to the number of true slots.
    */
   public final boolean[] outlierFlags = new boolean[15];

   public final boolean isStable() {
      return this.sampleCount > 15L && this.outlierCount == 0;
   }

   public final void onTimestamp(long timestampNs) {
      if (this.sampleCount == 0L) {
         this.firstTimestamp = timestampNs;
      } else if (this.sampleCount == 1L) {
         long initialDelta = timestampNs - this.firstTimestamp;
         this.baseDelta = initialDelta;
         this.deltaSum = initialDelta;
         this.validCount = 1L;
      } else {
         long delta = timestampNs - this.lastTimestamp;
         // E.g. sampleCount 17 maps to slot 2, overwriting that slot's verdict from sample 2.
         int bucket = (int)(this.sampleCount % 15L);
         // Deltas more than 1 ms away from the first delta count as outliers
         boolean isOutlier = Math.abs(delta - this.baseDelta) > 1000000L;
         if (!isOutlier) {
            ++this.validCount;
            this.deltaSum += delta;
            if (this.outlierFlags[bucket]) {
               this.outlierFlags[bucket] = false;
               --this.outlierCount;
            }
         } else if (!this.outlierFlags[bucket]) {
            this.outlierFlags[bucket] = true;
            ++this.outlierCount;
         }
      }

      ++this.sampleCount;
      this.lastTimestamp = timestampNs;
   }

   /**
    * Timestamps and baseDelta are left as they are, because sampleCount 0 and 1 rewrite them on
    * the next two calls.
    */
   public final void reset() {
      this.sampleCount = 0L;
      this.validCount = 0L;
      this.deltaSum = 0L;
      this.outlierCount = 0;
      Arrays.fill(this.outlierFlags, false);
   }
}
