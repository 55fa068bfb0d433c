/*
 * Maps playback events to string-keyed SegmentEntry records, one per window or media period, and
 * keeps currentKey on the entry that events are attributed to. getOrCreateEntry is the single
 * place entries are matched or created, and new keys come from the shared threadLocalId.
 * onSegmentLoaded creates entries, marks each as created once and activates the current one
 * through the listener. onSeekStarted first moves currentKey and then runs onSegmentLoaded. The
 * period field is scratch space that each timeline lookup overwrites.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

/** Tracks keyed entries for the windows and media periods of reported events. */
public final class ChunkTracker {

  public static final ThreadLocalId threadLocalId = new ThreadLocalId(0);
  public final TrackQueue pendingTracks = new TrackQueue();
  public final Period period = new Period();
  public final HashMap<String, SegmentEntry> entries = new HashMap<>();
  public static final Random random = new Random();

  /**
   * Ignores events on an empty timeline and events whose period lies before the current entry.
   * Otherwise it ensures an entry for the event and, for ads, a second entry built from the ad's
   * period uid, window sequence number and ad group index, marks each as created once, and
   * activates the entry for currentKey.
   */
  public final synchronized void onSegmentLoaded(ReportKey eventTime) {
    listener.getClass();

    // Nothing to track on an empty timeline.
    if (eventTime.timeline.isEmpty()) {
      return;
    } else {
      SegmentEntry currentEntry = entries.get(currentKey);
      if (eventTime.mediaPeriodId != null && currentEntry != null) {
        // An entry with no window sequence (-1) is compared by window index. Otherwise the event
        // counts as earlier when its sequence is lower; for example, event 3 against entry 5
        // returns here.
        if (currentEntry.windowSequenceNumber == -1L
            ? currentEntry.windowIndex != eventTime.windowIndex
            : eventTime.mediaPeriodId.windowSequenceNumber < currentEntry.windowSequenceNumber) {
          // Skip events that belong before the current entry.
          return;
        }
      }
    }

    SegmentEntry currentEntry = getOrCreateEntry(eventTime.windowIndex, eventTime.mediaPeriodId);

    // Initialise the current key on first use.
    if (currentKey == null) {
      currentKey = currentEntry.key;
    }

    if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
      SegmentEntry entry =
          getOrCreateEntry(
              eventTime.windowIndex,
              new ReportType(
                  eventTime.mediaPeriodId.periodUid, eventTime.mediaPeriodId.windowSequenceNumber, eventTime.mediaPeriodId.adGroupIndex));
      if (!entry.isCreated) {
        entry.isCreated = true;
        // Fills the shared period scratch object for this ad's period.
        eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, period);
        Math.max(0L, BuildInfo.usToMs(period.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex)) + BuildInfo.usToMs(period.positionInWindowUs));
        listener.getClass();
      }
    }

    if (!currentEntry.isCreated) {
      currentEntry.isCreated = true;
      listener.getClass();
    }

    // Only the entry for the current key is activated, and onSessionActive fires once per entry
    // because isActive then stays true.
    if (currentEntry.key.equals(currentKey)) {
      if (!currentEntry.isActive) {
        currentEntry.isActive = true;
        listener.onSessionActive(eventTime, currentEntry.key);
      }
    }
  }

  public Listener3 listener;

  /**
   * Null until the first loaded event, and reset to null by a seek on an empty timeline.
   */
  public String currentKey;
  public MediaTimeline timeline = MediaTimeline.EMPTY;

  /**
   * Resolves the window index of the type's period from the timeline, then returns the key of the
   * matching entry, creating that entry if nothing matches.
   */
  public final synchronized String getKey(MediaTimeline timeline, ReportType type) {
    int windowId = timeline.getPeriodByUid(type.periodUid, period).windowIndex;
    SegmentEntry entry = getOrCreateEntry(windowId, type);
    return entry.key;
  }

  /**
   * Scans every entry for a match. A null type matches on window index only. Against an entry with
   * no media period, a type matches when it is not an ad and has an equal window sequence.
   * Otherwise window sequence, ad group and ad index must all be equal. Among the matches it keeps
   * an unset (-1) sequence or else the lowest one. This method is not synchronized itself.
   */
  public final SegmentEntry getOrCreateEntry(int windowId, ReportType type) {
    SegmentEntry bestEntry = null;
    long bestLastUsedTimeMs = Long.MAX_VALUE;

    for (SegmentEntry entry : entries.values()) {
      long lastUsedTimeMs = entry.windowSequenceNumber;
      SegmentInfo entryEventType = entry.mediaPeriodId;
      // This backfill runs before the match test, so an unset entry in the same window takes the
      // type's sequence even if it then fails to match.
      if (lastUsedTimeMs == -1L && (windowId == entry.windowIndex && type != null)) {
        // Entry has no window sequence yet; take the one of its first matching use.
        entry.windowSequenceNumber = type.windowSequenceNumber;
      }
      if (type == null) {
        if (windowId != entry.windowIndex) {
          continue;
        }
      } else {
        if (entryEventType == null) {
          if (type.isAd() || type.windowSequenceNumber != entry.windowSequenceNumber) {
            continue;
          }
        } else {
          if (type.windowSequenceNumber != entryEventType.windowSequenceNumber
              || type.adGroupIndex != entryEventType.adGroupIndex
              || type.adIndexInAdGroup != entryEventType.adIndexInAdGroup) {
            continue;
          }
        }
      }

      // Prefer entries without a window sequence, then the lowest one.
      long candidateSequence = entry.windowSequenceNumber;
      // Example: matches with sequences 7 and then 4 end on 4. A later -1 replaces any earlier
      // choice, and after that only another -1 can replace it.
      if (candidateSequence == -1L || candidateSequence < bestLastUsedTimeMs) {
        bestEntry = entry;
        bestLastUsedTimeMs = candidateSequence;
      } else if (candidateSequence == bestLastUsedTimeMs) {
        // On equal sequences, a later entry replaces the best one only when both carry a media
        // period.
        if (bestEntry.mediaPeriodId != null && entryEventType != null) {
          bestEntry = entry;
        }
      }
    }

    if (bestEntry == null) {
      // No candidate found, create a new one.
      String key = (String) threadLocalId.get();
      bestEntry = new SegmentEntry(this, key, windowId, type);
      entries.put(key, bestEntry);
    }

    return bestEntry;
  }

  /**
   * Points currentKey at the entry for the event's window and period, then runs onSegmentLoaded so
   * that entry is created and activated. Unlike onSegmentLoaded, this method is not synchronized.
   */
  public final void onSeekStarted(ReportKey eventTime) {
    int windowId = eventTime.windowIndex;
    ReportType mediaPeriodId = eventTime.mediaPeriodId;

    if (eventTime.timeline.isEmpty()) {
      currentKey = null;
      return;
    }

    // This lookup happens before currentKey changes, so it returns the entry that was current
    // before this event.
    SegmentEntry currentEntry = entries.get(currentKey);

    SegmentEntry newEntry = getOrCreateEntry(windowId, mediaPeriodId);

    currentKey = newEntry.key;

    // currentKey now names newEntry, so the "before the current entry" check in onSegmentLoaded
    // compares against the new entry.
    onSegmentLoaded(eventTime);

    // Only ad periods need the extra entry below.
    if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
      return;
    }

    long adPeriodPositionUs = mediaPeriodId.windowSequenceNumber;
    // Keep the current entry when it already belongs to this ad.
    if (currentEntry != null && currentEntry.windowSequenceNumber == adPeriodPositionUs) {
      if (currentEntry.mediaPeriodId != null
          && currentEntry.mediaPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex
          && currentEntry.mediaPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup) {
        return;
      }
    }
    // Ensure an entry for the period of this window sequence.
    getOrCreateEntry(
        windowId,
        new ReportType(
                adPeriodPositionUs, mediaPeriodId.periodUid));
    listener.getClass();
  }


}
