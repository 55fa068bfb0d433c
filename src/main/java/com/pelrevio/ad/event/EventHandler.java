/*
 * Contract for gathering an ad's tracking URLs and firing them at playback points: impression and
 * start on play, then pause, resume, quartiles, completion and errors.
 */
package com.pelrevio.ad.event;

import com.pelrevio.ad.model.Linear;

import java.util.List;

public interface EventHandler {
    void addImpressionEvents(List<ImpressionEvent> impressionEvents);

    void analyzeEvent(Linear addLinear);

    void addErrorEvents(List<ErrorEvent> errorEvents);

    void triggerPlayEvent();

    void triggerPause();

    void triggerResume();

    void triggerFirstQuarter();

    void triggerMid();

    void triggerThirdQuarter();

    void triggerFinish();

    void triggerError(int code, String filepath);
}
