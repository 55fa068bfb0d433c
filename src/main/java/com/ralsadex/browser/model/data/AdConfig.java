/*
 * Mutable holder for fifteen ad settings: ten ints, four strings and one list of integers. Each
 * field has one getter and one setter, with no validation and no derived values. Nothing links
 * related fields, so weekEffect and weekEffectList, or minAdDuration and maxAdDuration, are stored
 * independently. Any consistency between them has to come from whoever fills the object.
 */
package com.ralsadex.browser.model.data;

import java.util.List;

public class AdConfig {
    private int adProjectId;
    private int adReqsProb;
    private int adSource;
    private int adType;
    /**
     * The start, end, interval and week values are kept as raw strings. No parsing happens in this
     * class, so their format is whatever the producer wrote.
     */
    private String dailyEffectEndTime;
    private String dailyEffectStartTime;
    private int dailyNthPlay;
    private int id;
    private int maxAdDuration;
    private int minAdDuration;
    private int podDuration;
    private int skipAd;
    private String timeIntervals;
    private String weekEffect;
    /**
     * The list is stored and returned by reference, not copied, so changes made through the list
     * from getWeekEffectList show up in this object.
     */
    private List<Integer> weekEffectList;

    public int getAdProjectId() {
        return adProjectId;
    }

    public int getAdReqsProb() {
        return adReqsProb;
    }

    public int getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    public String getDailyEffectEndTime() {
        return dailyEffectEndTime;
    }

    public String getDailyEffectStartTime() {
        return dailyEffectStartTime;
    }

    public int getDailyNthPlay() {
        return dailyNthPlay;
    }

    public int getId() {
        return id;
    }

    public int getMaxAdDuration() {
        return maxAdDuration;
    }

    public int getMinAdDuration() {
        return minAdDuration;
    }

    public int getPodDuration() {
        return podDuration;
    }

    public int getSkipAd() {
        return skipAd;
    }

    public String getTimeIntervals() {
        return timeIntervals;
    }

    public String getWeekEffect() {
        return weekEffect;
    }

    public List<Integer> getWeekEffectList() {
        return weekEffectList;
    }

    public void setAdProjectId(int adProjectId) {
        this.adProjectId = adProjectId;
    }

    public void setAdReqsProb(int adReqsProb) {
        this.adReqsProb = adReqsProb;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setDailyEffectEndTime(String dailyEffectEndTime) {
        this.dailyEffectEndTime = dailyEffectEndTime;
    }

    public void setDailyEffectStartTime(String dailyEffectStartTime) {
        this.dailyEffectStartTime = dailyEffectStartTime;
    }

    public void setDailyNthPlay(int dailyNthPlay) {
        this.dailyNthPlay = dailyNthPlay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxAdDuration(int maxAdDuration) {
        this.maxAdDuration = maxAdDuration;
    }

    public void setMinAdDuration(int minAdDuration) {
        this.minAdDuration = minAdDuration;
    }

    public void setPodDuration(int podDuration) {
        this.podDuration = podDuration;
    }

    public void setSkipAd(int skipAd) {
        this.skipAd = skipAd;
    }

    public void setTimeIntervals(String timeIntervals) {
        this.timeIntervals = timeIntervals;
    }

    public void setWeekEffect(String weekEffect) {
        this.weekEffect = weekEffect;
    }

    public void setWeekEffectList(List<Integer> weekEffectList) {
        this.weekEffectList = weekEffectList;
    }

    /**
     * Prints every field and quotes the four strings, so an unset one appears as 'null'. For a
     * fresh object the text starts AdConfig{adProjectId=0, adReqsProb=0, and so on. weekEffect is
     * printed before timeIntervals, unlike the declaration order.
     */
    @Override
    public String toString() {
        return "AdConfig{" +
                "adProjectId=" + adProjectId +
                ", adReqsProb=" + adReqsProb +
                ", adSource=" + adSource +
                ", adType=" + adType +
                ", dailyEffectEndTime='" + dailyEffectEndTime + '\'' +
                ", dailyEffectStartTime='" + dailyEffectStartTime + '\'' +
                ", dailyNthPlay=" + dailyNthPlay +
                ", id=" + id +
                ", maxAdDuration=" + maxAdDuration +
                ", minAdDuration=" + minAdDuration +
                ", podDuration=" + podDuration +
                ", skipAd=" + skipAd +
                ", weekEffect='" + weekEffect + '\'' +
                ", timeIntervals='" + timeIntervals + '\'' +
                ", weekEffectList=" + weekEffectList +
                '}';
    }
}
