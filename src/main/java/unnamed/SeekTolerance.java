/*
 * Describes how far, in microseconds, a seek may land before or after a requested time, and picks
 * the actual target from two sync points. EXACT, with both tolerances at zero, returns the
 * requested time unchanged. Otherwise resolveSeekPositionUs builds a window around the request and
 * prefers the in-window sync point nearest to it. The constructor checks that both tolerances are
 * non-negative.
 */
package unnamed;

public final class SeekTolerance {
   public static final SeekTolerance EXACT = new SeekTolerance(0L, 0L);
   public final long toleranceAfterUs;
   public final long toleranceBeforeUs;

   static {
      new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
      new SeekTolerance(Long.MAX_VALUE, 0L);
      new SeekTolerance(0L, Long.MAX_VALUE);
   }

   public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
      Validators.checkState(toleranceBeforeUs >= 0L);
      Validators.checkState(toleranceAfterUs >= 0L);
      this.toleranceBeforeUs = toleranceBeforeUs;
      this.toleranceAfterUs = toleranceAfterUs;
   }

   public final long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
      long toleranceBefore = this.toleranceBeforeUs;
      long toleranceAfter = this.toleranceAfterUs;
      if (toleranceBefore == 0L && toleranceAfter == 0L) {
         return positionUs;
      } else {
         int sdkInt = BuildInfo.SDK_INT;
         // Window bounds saturate instead of overflowing.
         long minPositionUs = positionUs - toleranceBefore;
         // The subtraction overflowed if its operands have different signs and the result's sign
         // differs from positionUs.
         if (((toleranceBefore ^ positionUs) & (positionUs ^ minPositionUs)) < 0L) {
            minPositionUs = Long.MIN_VALUE;
         }

         long maxPositionUs = positionUs + toleranceAfter;
         // The addition overflowed if the result's sign differs from both operands.
         if (((toleranceAfter ^ maxPositionUs) & (positionUs ^ maxPositionUs)) < 0L) {
            maxPositionUs = Long.MAX_VALUE;
         }

         boolean secondInRange = false;
         boolean firstInRange;
         if (minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs) {
            firstInRange = true;
         } else {
            firstInRange = false;
         }

         if (minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs) {
            secondInRange = true;
         }

         // Ties go to the first sync point. For example, a request of 5,000 with tolerances of
         // 1,000 gives a window of 4,000 to 6,000. Sync points 4,200 and 5,900 are 800 and 900
         // away, so the result is 4,200.
         if (firstInRange && secondInRange) {
            if (Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) {
               return firstSyncUs;
            } else {
               return secondSyncUs;
            }
         } else if (firstInRange) {
            return firstSyncUs;
         } else {
            // If neither sync point is in range, the window's lower bound is returned: a request
            // of 5,000 with a before-tolerance of 1,000 gives 4,000.
            return secondInRange ? secondSyncUs : minPositionUs;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && SeekTolerance.class == other.getClass()) {
         SeekTolerance tolerance = (SeekTolerance)other;
         return this.toleranceBeforeUs == tolerance.toleranceBeforeUs && this.toleranceAfterUs == tolerance.toleranceAfterUs;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each long is truncated to int before combining; equal fields still give equal hashes, so
      // the result stays consistent with equals.
      return (int)this.toleranceBeforeUs * 31 + (int)this.toleranceAfterUs;
   }
}
