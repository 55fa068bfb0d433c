/*
 * Three int switches with getters only and no setters; a key the JSON lacks keeps Java's default
 * 0, which is not the on value 1.
 */
package com.ralsadex.browser.model.data.report;

/**
 * Which ads AdReportManager reports (1 = on), parsed from JSON by setReportConfig.
 */
public class AdReportConfig {
    private int waterfallAd;
    private int preRollAd;
    private int floatAd;

    public int getWaterfallAd() {
        return waterfallAd;
    }

    public int getPreRollAd() {
        return preRollAd;
    }

    public int getFloatAd() {
        return floatAd;
    }
}
