/*
 * Plain bean with no XStream annotations, so it is not bound to the ad XML directly and is filled
 * only through its setters. It pairs a duration with a list of Video entries. Each entry carries
 * string fields such as bitrate, type and videoUrl plus numeric frame-rate and layout values.
 */
package com.pelrevio.ad.model;

import java.util.List;

public class SpriteParam {
    /**
     * A primitive int, so it reads 0 until setDuration is called, and an unset duration looks the
     * same as a real zero.
     */
    private int duration;
    /**
     * Null until setVideoList is called; getVideoList returns this same reference, so changes a
     * caller makes to the list show up here.
     */
    private List<Video> videoList;

    public int getDuration() {
        return duration;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    /**
     * Static nested class, so a Video can be created without a SpriteParam instance. Its bitrate,
     * creativeId and type string fields use the same names as fields of MediaFile.
     */
    public static class Video {

        private String bitrate;
        private String creativeId;
        private String type;
        private String videoUrl;
        private String SpringServeCreativeId;
        /**
         * This and the int and double fields below default to 0 and 0.0 when never set, so a
         * reader cannot tell a missing value from a supplied zero.
         */
        private int verticalSpacing;
        /**
         * Stored as a double, so a fractional rate such as 29.97 is kept without rounding.
         */
        private double framePerSeconds;

        /**
         * 每张图片的秒数
         */
        private double imagePerSeconds;
        private int col;

        private int scaledWidth;
        private int scaledHeight;

        public String getBitrate() {
            return bitrate;
        }

        public int getCol() {
            return col;
        }

        public String getCreativeId() {
            return creativeId;
        }

        public double getFramePerSeconds() {
            return framePerSeconds;
        }

        public double getImagePerSeconds() {
            return imagePerSeconds;
        }

        public int getScaledHeight() {
            return scaledHeight;
        }

        public int getScaledWidth() {
            return scaledWidth;
        }

        /**
         * Returns the capitalized SpringServeCreativeId field; the getter follows the usual bean
         * naming even though the field does not.
         */
        public String getSpringServeCreativeId() {
            return SpringServeCreativeId;
        }

        public String getType() {
            return type;
        }

        public int getVerticalSpacing() {
            return verticalSpacing;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setBitrate(String bitrate) {
            this.bitrate = bitrate;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public void setCreativeId(String creativeId) {
            this.creativeId = creativeId;
        }

        public void setFramePerSeconds(double framePerSeconds) {
            this.framePerSeconds = framePerSeconds;
        }

        public void setImagePerSeconds(double imagePerSeconds) {
            this.imagePerSeconds = imagePerSeconds;
        }

        public void setScaledHeight(int scaledHeight) {
            this.scaledHeight = scaledHeight;
        }

        public void setScaledWidth(int scaledWidth) {
            this.scaledWidth = scaledWidth;
        }

        public void setSpringServeCreativeId(String springServeCreativeId) {
            SpringServeCreativeId = springServeCreativeId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Prints all eleven fields, with the string values in single quotes and the numeric ones
         * unquoted.
         */
        @Override public String toString() {
            return "Video{" +
                    "bitrate='" + bitrate + '\'' +
                    ", creativeId='" + creativeId + '\'' +
                    ", type='" + type + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", SpringServeCreativeId='" + SpringServeCreativeId + '\'' +
                    ", verticalSpacing=" + verticalSpacing +
                    ", framePerSeconds=" + framePerSeconds +
                    ", imagePerSeconds=" + imagePerSeconds +
                    ", col=" + col +
                    ", scaledWidth=" + scaledWidth +
                    ", scaledHeight=" + scaledHeight +
                    '}';
        }
    }
}
