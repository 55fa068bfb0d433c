/*
 * Converts between media time in microseconds and segment numbers for a run of segments, using
 * either an explicit segments list or one fixed per-segment duration. Numbering starts at
 * startNumber. Subclasses supply the segment count through getLastSegmentNum, where -1 leaves the
 * count open, and build each segment's URL. Values in segment units become microseconds by
 * dividing by the inherited startOffset, and explicit start times are shifted by the inherited
 * endOffset.
 */
package unnamed;

import java.util.List;

public abstract class MultiSegmentBase extends RangedSource {
   public final long availabilityStartOffset;
   public final long duration;
   public final long presentationTimeOffset;
   public final List segments;
   public final long startNumber;
   public final long timeShiftBufferDepth;

   public MultiSegmentBase(RangedUri uri, long startOffset, long endOffset, long startNumber, long duration, List segments, long presentationTimeOffset, long timeShiftBufferDepth, long availabilityStartOffset) {
      super(uri, startOffset, endOffset);
      this.startNumber = startNumber;
      this.duration = duration;
      this.segments = segments;
      this.presentationTimeOffset = presentationTimeOffset;
      this.timeShiftBufferDepth = timeShiftBufferDepth;
      this.availabilityStartOffset = availabilityStartOffset;
   }

   /**
    * With a known count it returns that count. With -1 it returns the segment number at the
    * current time, offset by availabilityStartOffset and presentationTimeOffset, minus the first
    * segment number, narrowed through int.
    */
   public final long getFirstAvailableSegmentNum(long periodDuration, long now) {
      long lastNum = this.getLastSegmentNum(periodDuration);
      if(lastNum != -1L) {
         return lastNum;
      } else {
         return (long)((int)(this.getSegmentNum(now - this.availabilityStartOffset + this.presentationTimeOffset, periodDuration) - this.getFirstSegmentNum(periodDuration, now)));
      }
   }

   public final long getFirstSegmentNum(long periodDuration, long now) {
      long lastNum = this.getLastSegmentNum(periodDuration);
      long startNumber = this.startNumber;
      if(lastNum == -1L) {
         long bufferDepth = this.timeShiftBufferDepth;
         // Only an open count with a time-shift depth other than this sentinel moves the first
         // number past startNumber. Example: startNumber 1 and a window start that maps to segment
         // 40 gives max(1, 40) = 40.
         if(bufferDepth != -9223372036854775807L) {
            return Math.max(startNumber, this.getSegmentNum(now - this.availabilityStartOffset - bufferDepth, periodDuration));
         }
      }

      return startNumber;
   }

   public abstract long getLastSegmentNum(long periodDuration);

   public final long getSegmentDurationUs(long segmentNum, long periodDuration) {
      long scale = this.startOffset;
      long startNumber = this.startNumber;
      List segments = this.segments;
      if(segments != null) {
         // The list is indexed from startNumber. Example: a stored duration of 90000 with a
         // divisor of 90000 gives 1,000,000 us.
         return ((TimelineSegment)segments.get((int)(segmentNum - startNumber))).duration * 1000000L / scale;
      } else {
         long lastNum = this.getLastSegmentNum(periodDuration);
         // With a fixed duration, the last numbered segment (startNumber + count - 1) gets the
         // rest of periodDuration after its start time, so it ends exactly at the period end.
         return lastNum != -1L && segmentNum == startNumber + lastNum - 1L?periodDuration - this.getSegmentTimeUs(segmentNum):this.duration * 1000000L / scale;
      }
   }

   public final long getSegmentNum(long timeUs, long periodDuration) {
      long lastNum = this.getLastSegmentNum(periodDuration);
      long startNumber = this.startNumber;
      // A count of 0 skips both searches and returns startNumber.
      if(lastNum != 0L) {
         if(this.segments != null) {
            // binary search over the explicit segment start times
            long high = lastNum + startNumber - 1L;
            long low = startNumber;
            // An exact start-time match returns at once. Otherwise the loop ends with high on the
            // last segment starting before timeUs, and a time before the first start leaves low at
            // startNumber.
            while(low <= high) {
               long mid = (high - low) / 2L + low;
               long midTimeUs = this.getSegmentTimeUs(mid);
               if(midTimeUs < timeUs) {
                  low = mid + 1L;
                  continue;
               }

               if(midTimeUs <= timeUs) {
                  return mid;
               }

               high = mid - 1L;
            }

            if(low == startNumber) {
               return low;
            }

            return high;
         }

         // Example: duration 4 with divisor 1 gives 4,000,000 us per segment, so timeUs 9,000,000
         // with startNumber 1 gives 2 + 1 = 3.
         long segmentNum = timeUs / (this.duration * 1000000L / this.startOffset) + startNumber;
         if(segmentNum >= startNumber) {
            if(lastNum == -1L) {
               return segmentNum;
            }

            // A known count caps the result at the last segment number.
            return Math.min(segmentNum, startNumber + lastNum - 1L);
         }
      }

      return startNumber;
   }

   public final long getSegmentTimeUs(long segmentNum) {
      List segments = this.segments;
      long startNumber = this.startNumber;
      // The start in segment units, taken from the list minus endOffset or computed as index times
      // duration, goes to BuildInfo.scaleLargeTimestamp with 1000000 and startOffset.
      return BuildInfo.scaleLargeTimestamp(segments != null ? ((TimelineSegment)segments.get((int)(segmentNum - startNumber))).startTime - this.endOffset : (segmentNum - startNumber) * this.duration, 1000000L, this.startOffset);
   }

   public abstract RangedUri getSegmentUrl(Representation representation, long segmentNum);

   /**
    * True only when an explicit segments list is present.
    */
   public boolean isExplicit() {
      boolean explicit;
      if(this.segments != null) {
         explicit = true;
      } else {
         explicit = false;
      }

      return explicit;
   }
}
