/*
 * Collects the Tracking children listed directly inside TrackingEvents into a list in document
 * order, which getTracking() returns.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import lombok.Getter;

public class TrackingEvents {
    @Getter
    @XStreamImplicit private List<Tracking> Tracking;

    @Override
    public String toString() {
        return "TrackingEvents{" +
                "Tracking=" + Tracking +
                '}';
    }
}
