/*
 * Maps VideoClicks: ClickThrough becomes a string, the ClickTracking children listed directly
 * under the element form a list, and CustomClick is a list field under the CustomClick alias.
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("VideoClicks")
public class VideoClicks {
    @XStreamAlias("ClickThrough")
    private String ClickThrough;
    @XStreamImplicit
    @XStreamAlias("ClickTracking")
    private List<ClickTracking> ClickTracking;
    @XStreamAlias("CustomClick")
    private List<CustomClick> CustomClick;

    @Override public String toString() {
        return "VideoClicks{" +
                "ClickThrough='" + ClickThrough + '\'' +
                ", ClickTracking=" + ClickTracking +
                ", CustomClick=" + CustomClick +
                '}';
    }
}
