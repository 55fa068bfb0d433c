/*
 * Binds one JSON response object with four top-level keys: user details, server details, grouped
 * category lists and a map of available channels. Gson fills the private fields by reflection
 * through their @SerializedName keys, so the getters and setters are plain accessors for callers
 * and play no part in parsing. The nested static classes PanelCategory and PanelAvailableChannel
 * model the two structured sections. A key missing from the JSON leaves its field null, so every
 * getter here can return null and callers must check before use.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class PanelApiData {

    @SerializedName("user_info")
    @Expose
    private LoginInfo.UserInfo userInfo;
    @SerializedName("server_info")
    @Expose
    private LoginInfo.ServerInfo serverInfo;
    @SerializedName("categories")
    @Expose
    private PanelCategory categories;
    /**
     * Keyed by the JSON object's own member names, which stay Strings, so a lookup must pass the
     * key as a String: an Integer 5 never matches the entry "5".
     */
    @SerializedName("available_channels")
    @Expose
    private Map<String, PanelAvailableChannel> availableChannels;

    /**
     * Returns the stored map itself, not a copy, so changes one caller makes are seen by every
     * later reader of this object.
     */
    public Map<String, PanelAvailableChannel> getAvailableChannels() {
        return availableChannels;
    }

    public PanelCategory getCategories() {
        return categories;
    }

    public LoginInfo.ServerInfo getServerInfo() {
        return serverInfo;
    }

    public LoginInfo.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAvailableChannels(Map<String, PanelAvailableChannel> availableChannels) {
        this.availableChannels = availableChannels;
    }

    public void setCategories(PanelCategory categories) {
        this.categories = categories;
    }

    public void setServerInfo(LoginInfo.ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setUserInfo(LoginInfo.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Groups category lists under four keys. Each list stays null, not empty, when its key is
     * absent, so a response carrying only "live" yields null from getMovie, getSeries and
     * getRadio.
     */
    public static class PanelCategory {

        @SerializedName("live")
        @Expose
        private ArrayList<LiveCategory> live;
        @SerializedName("movie")
        @Expose
        private ArrayList<VodCategory> movie = null;
        @SerializedName("series")
        @Expose
        private ArrayList<SeriesCategory> series = null;
        @SerializedName("radio")
        @Expose
        private ArrayList<RadioCategory> radio = null;

        public ArrayList<LiveCategory> getLive() {
            return live;
        }

        public ArrayList<VodCategory> getMovie() {
            return movie;
        }

        public ArrayList<RadioCategory> getRadio() {
            return radio;
        }

        public ArrayList<SeriesCategory> getSeries() {
            return series;
        }

        public void setLive(ArrayList<LiveCategory> live) {
            this.live = live;
        }

        public void setMovie(ArrayList<VodCategory> movie) {
            this.movie = movie;
        }

        public void setRadio(ArrayList<RadioCategory> radio) {
            this.radio = radio;
        }

        public void setSeries(ArrayList<SeriesCategory> series) {
            this.series = series;
        }
    }

    /**
     * One value of the available_channels map. The same class is used for every entry, so keys
     * that a given entry lacks simply leave their fields null.
     */
    public static class PanelAvailableChannel {

        /**
         * num, stream_id and tv_archive use Integer wrappers rather than int, so a missing or null
         * value reads as null instead of 0, and unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("num")
        @Expose
        private Integer num;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("stream_type")
        @Expose
        private String streamType;
        @SerializedName("type_name")
        @Expose
        private String typeName;
        @SerializedName("stream_id")
        @Expose
        private Integer streamId;
        @SerializedName("stream_icon")
        @Expose
        private String streamIcon;
        @SerializedName("epg_channel_id")
        @Expose
        private String epgChannelId;
        @SerializedName("added")
        @Expose
        private String added;
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("custom_sid")
        @Expose
        private String customSid;
        /**
         * tv_archive is bound as an Integer and tv_archive_duration as a String. Gson reads a JSON
         * number into the String field as its text, so 7 becomes "7".
         */
        @SerializedName("tv_archive")
        @Expose
        private Integer tvArchive;
        @SerializedName("direct_source")
        @Expose
        private String directSource;
        @SerializedName("tv_archive_duration")
        @Expose
        private String tvArchiveDuration;
        @SerializedName("live")
        @Expose
        private String live;
        @SerializedName("year")
        @Expose
        private String year;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value: a string such as
         * "mkv" arrives as a String, a number arrives as a Double (4 becomes 4.0), and an object
         * or array arrives as a map or list. Callers must test the type before casting.
         */
        @SerializedName("container_extension")
        @Expose
        private Object containerExtension;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("series_no")
        @Expose
        private String seriesNo;
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getAdded() {
            return added;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public Object getContainerExtension() {
            return containerExtension;
        }

        public String getCustomSid() {
            return customSid;
        }

        public String getDirectSource() {
            return directSource;
        }

        public String getEpgChannelId() {
            return epgChannelId;
        }

        public String getLive() {
            return live;
        }

        public String getName() {
            return name;
        }

        public Integer getNum() {
            return num;
        }

        public String getSeriesNo() {
            return seriesNo;
        }

        public String getStreamIcon() {
            return streamIcon;
        }

        public Integer getStreamId() {
            return streamId;
        }

        public String getStreamType() {
            return streamType;
        }

        public String getTitle() {
            return title;
        }

        public Integer getTvArchive() {
            return tvArchive;
        }

        public String getTvArchiveDuration() {
            return tvArchiveDuration;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getYear() {
            return year;
        }

        public void setAdded(String added) {
            this.added = added;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setContainerExtension(Object containerExtension) {
            this.containerExtension = containerExtension;
        }

        public void setCustomSid(String customSid) {
            this.customSid = customSid;
        }

        public void setDirectSource(String directSource) {
            this.directSource = directSource;
        }

        public void setEpgChannelId(String epgChannelId) {
            this.epgChannelId = epgChannelId;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setSeriesNo(String seriesNo) {
            this.seriesNo = seriesNo;
        }

        public void setStreamIcon(String streamIcon) {
            this.streamIcon = streamIcon;
        }

        public void setStreamId(Integer streamId) {
            this.streamId = streamId;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTvArchive(Integer tvArchive) {
            this.tvArchive = tvArchive;
        }

        public void setTvArchiveDuration(String tvArchiveDuration) {
            this.tvArchiveDuration = tvArchiveDuration;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setYear(String year) {
            this.year = year;
        }

    }

}
