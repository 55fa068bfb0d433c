/*
 * Wraps a child source and, until the child reports a timeline, presents a MaskingTimeline built
 * from a placeholder, so a period can be requested early. A period created before the timeline is
 * ready is parked in pendingPeriod, and creating it starts preparation of the child. When
 * refreshSourceInfo brings the first non-empty timeline, the parked period's start position is
 * resolved against it and the window and period uids that replace the placeholders are recorded.
 * After that the parked period gets its real child period. createPeriod and updateMediaPeriodId
 * translate between the placeholder period uid and its replacement, one in each direction.
 */
package unnamed;

import android.util.Pair;

public final class MaskingMediaSource extends BaseSource {
   /**
    * True only when requested and the child reports isEnabled(); prepareChildSource then skips the
    * child, and preparation waits for the first createPeriod.
    */
   public final boolean useInitialTimeline;
   public final Period period;
   public final TrackQueue window;
   public MaskingTimeline timeline;
   /**
    * The period created before any timeline arrived; it is either resolved on refresh or cleared
    * on release.
    */
   public MaskingPeriod pendingPeriod;
   public boolean sourcePrepareRequested;
   /**
    * timelineReady means the child has delivered a timeline since the last release;
    * hasRealTimeline means the current MaskingTimeline wraps a child-supplied timeline.
    */
   public boolean timelineReady;
   public boolean hasRealTimeline;

   public MaskingMediaSource(PlayerSource source, boolean useInitialTimeline) {
      super(source);
      this.useInitialTimeline = useInitialTimeline && source.isEnabled();
      this.window = new TrackQueue();
      this.period = new Period();
      // If the child already supplies a timeline, it is wrapped with null replaced uids, so no uid
      // mapping happens; otherwise a placeholder built from the child's media item is used with
      // the placeholder uids.
      MediaTimeline initialTimeline = source.getMetadata();
      if (initialTimeline != null) {
         this.timeline = new MaskingTimeline(initialTimeline, (Object)null, (Object)null);
         this.hasRealTimeline = true;
      } else {
         MediaItem mediaItem = source.getTimeline();
         this.timeline = new MaskingTimeline(new PlaceholderTimeline(mediaItem), TrackQueue.PLACEHOLDER_WINDOW, MaskingTimeline.PLACEHOLDER_PERIOD_UID);
      }
   }

   @Override
   public final void refreshSourceInfo(MediaTimeline newTimeline) {
      DownloadRequest pendingPeriodId = null;
      // After the first refresh, later timelines keep the uid mapping chosen earlier, and only the
      // parked period's pending position is clamped again.
      if (this.timelineReady) {
         this.timeline = new MaskingTimeline(newTimeline, this.timeline.replacedWindowUid, this.timeline.replacedPeriodUid);
         if (this.pendingPeriod != null) {
            this.updatePeriodPosition(this.pendingPeriod.pendingPositionUs);
         }
      } else if (newTimeline.isEmpty()) {
         this.timeline = this.hasRealTimeline ? new MaskingTimeline(newTimeline, this.timeline.replacedWindowUid, this.timeline.replacedPeriodUid) : new MaskingTimeline(newTimeline, TrackQueue.PLACEHOLDER_WINDOW, MaskingTimeline.PLACEHOLDER_PERIOD_UID);
      } else {
         TrackQueue window = this.window;
         newTimeline.fillWindow(0, window);
         long defaultPositionUs = window.defaultPositionUs;
         Object windowUid = window.uid;
         long requestedPositionUs;
         // The parked start is turned into a window position using the period's offset in the
         // current masking timeline; if that equals the current window's default, the new
         // timeline's default is used, so a period requested at the default follows the real
         // default.
         if (this.pendingPeriod != null) {
            long startPositionUs = this.pendingPeriod.startPositionUs;
            this.timeline.getPeriodByUid(this.pendingPeriod.id.periodUid, this.period);
            long positionUs = startPositionUs + this.period.positionInWindowUs;
            this.timeline.getWindow(0, window, 0L);
            requestedPositionUs = positionUs;
            if (positionUs == window.defaultPositionUs) {
               requestedPositionUs = defaultPositionUs;
            }
         } else {
            requestedPositionUs = defaultPositionUs;
         }

         Period period = this.period;
         // Maps the requested window position to a period uid and a position inside that period of
         // the new timeline.
         Pair periodPosition = newTimeline.getPeriodPosition(window, period, 0, requestedPositionUs);
         Object periodUid = periodPosition.first;
         long periodPositionUs = (Long)periodPosition.second;
         // Without a prior real timeline, the first window and the resolved period of the new
         // timeline become the uids that replace the placeholders.
         if (this.hasRealTimeline) {
            this.timeline = new MaskingTimeline(newTimeline, this.timeline.replacedWindowUid, this.timeline.replacedPeriodUid);
         } else {
            this.timeline = new MaskingTimeline(newTimeline, windowUid, periodUid);
         }

         if (this.pendingPeriod != null) {
            this.updatePeriodPosition(periodPositionUs);
            DownloadRequest pendingId = this.pendingPeriod.id;
            Object pendingUid = pendingId.periodUid;
            // A period requested under the placeholder uid is re-addressed to the period that
            // replaced it.
            if (this.timeline.replacedPeriodUid != null && pendingUid.equals(MaskingTimeline.PLACEHOLDER_PERIOD_UID)) {
               pendingUid = this.timeline.replacedPeriodUid;
            }

            pendingPeriodId = pendingId.copyWithPeriodUid(pendingUid);
         }
      }

      // Flags are set and the refreshed timeline is published before the parked period is turned
      // into a real child period.
      this.hasRealTimeline = true;
      this.timelineReady = true;
      this.notifySourceInfoRefreshed(this.timeline);
      if (pendingPeriodId != null) {
         this.pendingPeriod.createPeriodInternal(pendingPeriodId);
      }

   }

   @Override
   public final void prepareChildSource() {
      // With useInitialTimeline the child is not prepared here; the first createPeriod prepares it
      // instead.
      if (!this.useInitialTimeline) {
         this.sourcePrepareRequested = true;
         this.prepareChild((Void)null, this.childSource);
      }

   }

   @Override
   public final MaskingPeriod createPeriod(DownloadRequest id, DefaultAllocator allocator, long startPositionUs) {
      MaskingPeriod maskingPeriod = new MaskingPeriod(id, allocator, startPositionUs);
      PlayerSource source = this.childSource;
      maskingPeriod.setSource(source);
      Object periodUid;
      // Once a timeline is ready, the child period is created at once with the placeholder uid
      // swapped for its replacement; before that, the period is parked and the child is prepared
      // at most once.
      if (this.timelineReady) {
         periodUid = id.periodUid;
         if (this.timeline.replacedPeriodUid != null && periodUid.equals(MaskingTimeline.PLACEHOLDER_PERIOD_UID)) {
            periodUid = this.timeline.replacedPeriodUid;
         }

         maskingPeriod.createPeriodInternal(id.copyWithPeriodUid(periodUid));
      } else {
         this.pendingPeriod = maskingPeriod;
         if (!this.sourcePrepareRequested) {
            this.sourcePrepareRequested = true;
            this.prepareChild((Void)null, source);
         }
      }

      return maskingPeriod;
   }

   @Override
   public final void maybeThrowSourceInfoRefreshError() {
   }

   @Override
   public final void releasePeriod(MediaPeriod mediaPeriod) {
      ((MaskingPeriod)mediaPeriod).release();
      // Clearing pendingPeriod keeps a later refresh from resolving a period that has been
      // released.
      if (mediaPeriod == this.pendingPeriod) {
         this.pendingPeriod = null;
      }

   }

   @Override
   public final void releaseSourceInternal() {
      // Resetting both flags makes the next createPeriod or prepareChildSource prepare the child
      // again; hasRealTimeline and the uid mapping are kept.
      this.timelineReady = false;
      this.sourcePrepareRequested = false;
      super.releaseSourceInternal();
   }

   @Override
   public final DownloadRequest updateMediaPeriodId(DownloadRequest id) {
      Object periodUid = id.periodUid;
      Object replacedPeriodUid = this.timeline.replacedPeriodUid;
      // Reverse of createPeriod's mapping: ids that name the replacing period uid are reported
      // under the placeholder uid.
      if (replacedPeriodUid != null && replacedPeriodUid.equals(periodUid)) {
         periodUid = MaskingTimeline.PLACEHOLDER_PERIOD_UID;
      }

      return id.copyWithPeriodUid(periodUid);
   }

   public final void updatePeriodPosition(long positionUs) {
      // Dereferenced directly, so callers invoke this only while a period is parked.
      MaskingPeriod maskingPeriod = this.pendingPeriod;
      int periodIndex = this.timeline.getIndexOfPeriod(maskingPeriod.id.periodUid);
      // A uid missing from the timeline leaves the pending position as it was; with a known
      // duration of 5,000,000 us, a request for 6,000,000 becomes 4,999,999.
      if (periodIndex != -1) {
         this.timeline.getPeriod(periodIndex, this.period, false);
         long durationUs = this.period.durationUs;
         // Keep the position inside the period when its duration is known.
         positionUs = durationUs == -9223372036854775807L || positionUs < durationUs ? positionUs : Math.max(0L, durationUs - 1L);
         maskingPeriod.pendingPositionUs = positionUs;
      }

   }
}
