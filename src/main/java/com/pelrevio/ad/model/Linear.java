/*
 * Maps one Linear creative: skipoffset comes from an attribute, and Duration, TrackingEvents,
 * VideoClicks, MediaFiles, AdParameters and Icons come from child elements of the same names.
 * Hand-written getters and setters expose each field, so a caller reaches the playable files
 * through getMediaFiles().getMediaFile().
 */
package com.pelrevio.ad.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Linear {
    /**
     * Like Duration, this is kept as a raw string, and nothing in this class parses it into a time
     * value.
     */
    @XStreamAlias("skipoffset")
    @XStreamAsAttribute
    private String skipoffset;
    @XStreamAlias("Duration")
    private String Duration;
    @XStreamAlias("TrackingEvents")
    private TrackingEvents TrackingEvents;
    @XStreamAlias("VideoClicks")
    private VideoClicks VideoClicks;
    @XStreamAlias("MediaFiles")
    private MediaFiles MediaFiles;
    @XStreamAlias("AdParameters")
    private String AdParameters;
    @XStreamAlias("Icons")
    private Icons Icons;

    public String getAdParameters() {
        return AdParameters;
    }

    public String getDuration() {
        return Duration;
    }

    public Icons getIcons() {
        return Icons;
    }

    public MediaFiles getMediaFiles() {
        return MediaFiles;
    }

    public String getSkipoffset() {
        return skipoffset;
    }

    public TrackingEvents getTrackingEvents() {
        return TrackingEvents;
    }

    public VideoClicks getVideoClicks() {
        return VideoClicks;
    }

    /**
     * Each field shares its name with its type, so the setters assign by the field's simple name
     * and take a lowercase parameter that does not hide the field.
     */
    public void setAdParameters(String adParameters) {
        AdParameters = adParameters;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setIcons(Icons icons) {
        Icons = icons;
    }

    public void setMediaFiles(MediaFiles mediaFiles) {
        MediaFiles = mediaFiles;
    }

    public void setSkipoffset(String skipoffset) {
        this.skipoffset = skipoffset;
    }

    /**
     * The parameter type is written fully qualified, but it is the same model class as the type of
     * the TrackingEvents field.
     */
    public void setTrackingEvents(
            com.pelrevio.ad.model.TrackingEvents trackingEvents) {
        TrackingEvents = trackingEvents;
    }

    public void setVideoClicks(
            com.pelrevio.ad.model.VideoClicks videoClicks) {
        VideoClicks = videoClicks;
    }

    /**
     * Nested objects are appended through their own toString, or as "null" when absent, so logging
     * one Linear prints its whole subtree.
     */
    @Override public String toString() {
        return "Linear{" +
                "skipoffset='" + skipoffset + '\'' +
                ", Duration='" + Duration + '\'' +
                ", TrackingEvents=" + TrackingEvents +
                ", VideoClicks=" + VideoClicks +
                ", MediaFiles=" + MediaFiles +
                ", AdParameters='" + AdParameters + '\'' +
                ", Icons=" + Icons +
                '}';
    }
}
