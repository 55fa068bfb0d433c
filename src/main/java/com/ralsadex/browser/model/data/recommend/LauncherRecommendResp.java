/*
 * Read-only response bean: private fields with getters only, so values come from reflective JSON
 * parsing. A missing key reads as null, 0 or false. Spot is one entry of the row. It carries its
 * display data, its play target and three tracking URLs, all as strings, and has no setters
 * either.
 */
package com.ralsadex.browser.model.data.recommend;

import java.util.List;

/**
 * The content API's answer for the TV launcher's recommendation row: the spots to show, the
 * batch they belong to (cycleOrder) and an opaque info string sent back with the next request.
 */
public class LauncherRecommendResp {
    private String info;
    private int cycleOrder;
    /**
     * Null, not an empty list, when the answer has no spots key.
     */
    private List<Spot> spots;

    public String getInfo() {
        return info;
    }

    public int getCycleOrder() {
        return cycleOrder;
    }

    public List<Spot> getSpots() {
        return spots;
    }

    public static class Spot {
        private int resourceType;
        private String title;
        private String imgUrl;
        private String playUrl;
        private int playType;
        private String videoType;
        /**
         * tmdbId is a string here, while the recommendation beans hold it as a Long.
         */
        private String tmdbId;
        private int ad;
        private String trackingUrl;
        private String trackingClickUrl;
        private String implessionUrl;

        public int getResourceType() {
            return resourceType;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public int getPlayType() {
            return playType;
        }

        public String getVideoType() {
            return videoType;
        }

        public String getTmdbId() {
            return tmdbId;
        }

        public int getAd() {
            return ad;
        }

        public String getTrackingUrl() {
            return trackingUrl;
        }

        public String getTrackingClickUrl() {
            return trackingClickUrl;
        }

        public String getImplessionUrl() {
            return implessionUrl;
        }
    }
}
