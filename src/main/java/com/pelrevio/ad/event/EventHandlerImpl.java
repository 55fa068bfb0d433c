/*
 * Groups a Linear ad's tracking URLs into one list per event type and fires each list when the
 * player reports that point. Impression and error events arrive ready-made through the add
 * methods; analyzeEvent builds the rest from Tracking entries whose names match the constants in
 * C. Play, quartile and completion triggers send their lists once and clear them, and the quartile
 * and completion triggers also report key progress through AdRequester.Companion.getInstance().
 * Pause, resume and error lists are kept and can fire repeatedly. analyzeEvent and the add methods
 * must run before playback triggers, or the lists are still null and nothing is sent.
 */
package com.pelrevio.ad.event;

import android.text.TextUtils;
import android.util.Log;

import com.pelrevio.ad.AdRequester;
import com.pelrevio.ad.HttpRequester;
import com.pelrevio.ad.manager.AdReportManager;
import com.pelrevio.ad.model.Linear;
import com.pelrevio.ad.model.Tracking;
import com.pelrevio.ad.model.TrackingEvents;

import java.util.ArrayList;
import java.util.List;

public class EventHandlerImpl implements EventHandler {
    public static final String TAG = "EventHandler";
    private final HttpRequester requester;
    /**
     * Stores the caller's list itself, so the clear() in triggerPlayEvent also empties the list
     * that was passed in.
     */
    private List<ImpressionEvent> impressionEvents;
    private List<ErrorEvent> errorEventList;
    /**
     * These lists are created lazily in initEvents; null means no tracking entry of that type has
     * been seen.
     */
    private List<Events> startEvents;
    private List<Events> firstQuarterEvents;
    private List<Events> midPointEvents;
    private List<Events> thirdQuarterEvents;
    private List<Events> completeEvents;
    private List<Events> pauseEvents;
    private List<Events> resumeEvents;

    /**
     * One-shot guards that are never reset in this class, so each instance sends each milestone at
     * most once; a replay needs a new handler.
     */
    private boolean isFirstQuarterEventTrigger = false;
    private boolean isMidPointEventTrigger = false;
    private boolean isThirdQuarterEventTrigger = false;
    private boolean isCompleteEventTrigger = false;

    public EventHandlerImpl(HttpRequester requester) {
        this.requester = requester;
    }

    @Override
    public void addImpressionEvents(List<ImpressionEvent> impressionEvents) {
        this.impressionEvents = impressionEvents;
    }

    @Override
    public void analyzeEvent(Linear addLinear) {
        // A second call appends to the existing lists instead of replacing them, so the same URLs
        // would be sent twice.
        TrackingEvents trackingEvents = addLinear.getTrackingEvents();
        if (trackingEvents != null) {
            initEvents(trackingEvents.getTracking());
        }
    }

    private void initEvents(List<Tracking> trackings) {
        if (trackings == null) {
            return;
        }

        for (Tracking track : trackings) {
            // Null entries and unnamed events are skipped; names without a case, such as
            // impression, fall through the switch and are ignored.
            if (track == null || TextUtils.isEmpty(track.getEvent())) {
                continue;
            }

            switch (track.getEvent()) {
                case C.EVENT_COMPLETE:
                    if (completeEvents == null) {
                        completeEvents = new ArrayList<>();
                    }
                    // A null or empty track.value still creates an event, but its trigger sends
                    // nothing because defaultTrigger checks for an empty URL.
                    completeEvents.add(new CompleteEvent(track.value, requester));
                    break;
                case C.EVENT_FIRST_QUARTER:
                    if (firstQuarterEvents == null) {
                        firstQuarterEvents = new ArrayList<>();
                    }
                    firstQuarterEvents.add(new FirstQuarterEvent(track.value, requester));
                    break;
                case C.EVENT_MID_POINT:
                    if (midPointEvents == null) {
                        midPointEvents = new ArrayList<>();
                    }
                    midPointEvents.add(new MidPointEvent(track.value, requester));
                    break;
                case C.EVENT_PAUSE:
                    if (pauseEvents == null) {
                        pauseEvents = new ArrayList<>();
                    }
                    pauseEvents.add(new PauseEvent(track.value, requester));
                    break;
                case C.EVENT_RESUME:
                    if (resumeEvents == null) {
                        resumeEvents = new ArrayList<>();
                    }
                    resumeEvents.add(new ResumeEvent(track.value, requester));
                    break;
                case C.EVENT_START:
                    if (startEvents == null) {
                        startEvents = new ArrayList<>();
                    }
                    startEvents.add(new StartEvent(track.value, requester));
                    break;
                case C.EVENT_THIRD_QUARTER:
                    if (thirdQuarterEvents == null) {
                        thirdQuarterEvents = new ArrayList<>();
                    }
                    thirdQuarterEvents.add(new ThirdQuarterEvent(track.value, requester));
                    break;
            }
        }
    }

    @Override
    public void addErrorEvents(List<ErrorEvent> errorEventList) {
        this.errorEventList = errorEventList;
    }

    @Override
    public void triggerPlayEvent() {
        // Impression URLs go before start URLs; both lists are cleared, so a repeated call sends
        // nothing even without a flag.
        if (impressionEvents != null && impressionEvents.size() > 0) {
            for (ImpressionEvent event : impressionEvents) {
                event.trigger();
                Log.i(TAG, "Impression event : " + event.getUrl());
            }
            impressionEvents.clear();
        }

        if (startEvents != null && startEvents.size() > 0) {
            for (Events event : startEvents) {
                event.trigger();
                Log.i(TAG, "Start event : " + event.getUrl());
            }
            startEvents.clear();
        }
    }

    @Override
    public void triggerPause() {
        // Not cleared, so every pause resends all pause URLs; resume below works the same way.
        if (pauseEvents != null && pauseEvents.size() > 0) {
            for (Events event : pauseEvents) {
                event.trigger();
            }
        }
    }

    @Override
    public void triggerResume() {
        if (resumeEvents != null && resumeEvents.size() > 0) {
            for (Events event : resumeEvents) {
                event.trigger();
            }
        }
    }

    @Override
    public void triggerFirstQuarter() {
        if (isFirstQuarterEventTrigger) {
            return;
        }
        // The flag is set before the list check, so a call made before analyzeEvent uses up the
        // single chance and this quartile is never sent.
        isFirstQuarterEventTrigger = true;
        if (firstQuarterEvents != null && firstQuarterEvents.size() > 0) {
            for (Events event : firstQuarterEvents) {
                event.trigger();
                Log.i(TAG, "First Quarter : " + event.getUrl());
            }
            firstQuarterEvents.clear();
            // Key progress is reported only when at least one first-quartile URL existed; with
            // none, nothing is reported.
            AdRequester.Companion.getInstance().reportKeyProgressEvent(AdReportManager.KeyProgress.FIRST_QUARTER);
        }
    }

    @Override
    public void triggerMid() {
        if (isMidPointEventTrigger) {
            return;
        }
        isMidPointEventTrigger = true;
        if (midPointEvents != null && midPointEvents.size() > 0) {
            for (Events event : midPointEvents) {
                event.trigger();
                Log.i(TAG, "Mid Point : " + event.getUrl());
            }
            midPointEvents.clear();
            // Midpoint follows the same once-only order: flag first, then send, clear and report.
            AdRequester.Companion.getInstance().reportKeyProgressEvent(AdReportManager.KeyProgress.MIDPOINT);
        }
    }

    @Override
    public void triggerThirdQuarter() {
        if (isThirdQuarterEventTrigger) {
            return;
        }
        isThirdQuarterEventTrigger = true;
        if (thirdQuarterEvents != null && thirdQuarterEvents.size() > 0) {
            for (Events event : thirdQuarterEvents) {
                event.trigger();
                Log.i(TAG, "Third quarter : " + event.getUrl());
            }
            thirdQuarterEvents.clear();
            AdRequester.Companion.getInstance().reportKeyProgressEvent(AdReportManager.KeyProgress.THIRD_QUARTER);
        }
    }

    @Override
    public void triggerFinish() {
        if (isCompleteEventTrigger) {
            return;
        }
        isCompleteEventTrigger = true;
        if (completeEvents != null && completeEvents.size() > 0) {
            for (Events event : completeEvents) {
                event.trigger();
                Log.i(TAG, "complete : " + event.getUrl());
            }
            completeEvents.clear();
            // Completion is reported to AdRequester only if at least one complete URL was sent, as
            // with the quartiles.
            AdRequester.Companion.getInstance().reportKeyProgressEvent(AdReportManager.KeyProgress.COMPLETE);
        }
    }

    @Override
    public void triggerError(int code, String filepath) {
        // Code and path are set on each event just before trigger so ErrorEvent can substitute
        // them; the list is kept for later errors.
        if (errorEventList != null && errorEventList.size() > 0) {
            for (ErrorEvent event : errorEventList) {
                event.setErrorCode(code);
                event.setMediaUrl(filepath);
                event.trigger();
            }
        }
    }
}
