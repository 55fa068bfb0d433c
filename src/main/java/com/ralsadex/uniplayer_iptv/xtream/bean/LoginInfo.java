/*
 * Gson fills only what the panel's login answer holds: userInfo and serverInfo from its user_info
 * and server_info objects, and everything inside them by the keys named. The plain fields above
 * them have no annotation and match JSON keys of the same name. The stored row flattens all three
 * levels into one set of columns. The nested classes are plain beans whose getters hand back
 * exactly what was parsed or set.
 */
package com.ralsadex.uniplayer_iptv.xtream.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Xtream login: what the user entered (title, server, user name, password), the uuid naming
 * its per-login database, the stream counts, and the panel's user_info and server_info. A row of
 * the login database.
 */
public class LoginInfo {

    /**
     * The table's AUTOINCREMENT key; a freshly built object holds the int default 0.
     */
    private int id;

    /**
     * title, serverAddress, username and password are plain Strings with no key; none is checked
     * here, so any may be null.
     */
    private String title;

    private String serverAddress;

    private String username;

    private String password;

    /**
     * Text; nothing here generates or checks it, so it is whatever the caller set.
     */
    private String uuid;

    /**
     * Three int counts, so they are never null and read 0 until set; the table declares their
     * columns NOT NULL to match.
     */
    private int liveStreamSize;

    private int vodStreamSize;

    private int seriesStreamSize;

    /**
     * Null when the parsed answer has no user_info key, so read it through a null check.
     */
    @SerializedName("user_info")
    private UserInfo userInfo;

    /**
     * Same for server_info: it stays null until a parsed answer or the setter fills it.
     */
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getLiveStreamSize() {
        return liveStreamSize;
    }

    public void setLiveStreamSize(int liveStreamSize) {
        this.liveStreamSize = liveStreamSize;
    }

    public int getVodStreamSize() {
        return vodStreamSize;
    }

    public void setVodStreamSize(int vodStreamSize) {
        this.vodStreamSize = vodStreamSize;
    }

    public int getSeriesStreamSize() {
        return seriesStreamSize;
    }

    public void setSeriesStreamSize(int seriesStreamSize) {
        this.seriesStreamSize = seriesStreamSize;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * The account part of the login answer (user_info): auth 1 and status "Active" let the login in.
     */
    public static class UserInfo {

        /**
         * Text the panel may add to the account answer; null when absent.
         */
        @SerializedName("message")
        private String message;

        /**
         * Integer, so a missing auth reads null, distinct from 0.
         */
        @SerializedName("auth")
        private Integer auth;

        @SerializedName("status")
        private String status;

        /**
         * Kept as text as received, like createdAt; nothing here converts either to a date.
         */
        @SerializedName("exp_date")
        private String expDate;

        /**
         * A String rather than a boolean, so checks on it compare text.
         */
        @SerializedName("is_trial")
        private String isTrial;

        /**
         * An Integer here, while maxConnections below is a String, so comparing the two needs a
         * parse.
         */
        @SerializedName("active_cons")
        private Integer activeCons;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("max_connections")
        private String maxConnections;

        /**
         * Null when absent; in the login table the whole list sits in one TEXT column.
         */
        @SerializedName("allowed_output_formats")
        private List<String> allowedOutputFormats;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Integer getAuth() {
            return auth;
        }

        public void setAuth(Integer auth) {
            this.auth = auth;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExpDate() {
            return expDate;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public String getIsTrial() {
            return isTrial;
        }

        public void setIsTrial(String isTrial) {
            this.isTrial = isTrial;
        }

        public Integer getActiveCons() {
            return activeCons;
        }

        public void setActiveCons(Integer activeCons) {
            this.activeCons = activeCons;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getMaxConnections() {
            return maxConnections;
        }

        public void setMaxConnections(String maxConnections) {
            this.maxConnections = maxConnections;
        }

        public List<String> getAllowedOutputFormats() {
            return allowedOutputFormats;
        }

        public void setAllowedOutputFormats(List<String> allowedOutputFormats) {
            this.allowedOutputFormats = allowedOutputFormats;
        }
    }

    /**
     * The server part of the login answer (server_info): where the streams are played from.
     */
    public static class ServerInfo {

        /**
         * A primitive boolean: it reads false both when the panel sends false and when the key is
         * missing.
         */
        @SerializedName("xui")
        private boolean xui;

        @SerializedName("version")
        private String version;

        @SerializedName("revision")
        private String revision;

        /**
         * url and all three ports are kept as text, so building an address means joining strings,
         * not formatting numbers.
         */
        @SerializedName("url")
        private String url;

        @SerializedName("port")
        private String port;

        @SerializedName("https_port")
        private String httpsPort;

        @SerializedName("server_protocol")
        private String serverProtocol;

        @SerializedName("rtmp_port")
        private String rtmpPort;

        /**
         * Both clock readings, like timezone, are kept unparsed as text.
         */
        @SerializedName("timestamp_now")
        private String timestampNow;

        @SerializedName("time_now")
        private String timeNow;

        @SerializedName("timezone")
        private String timezone;

        /**
         * Named isXui, the JavaBeans form for a boolean, so bean readers see the property as xui.
         */
        public boolean isXui() {
            return xui;
        }

        public void setXui(boolean xui) {
            this.xui = xui;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRevision() {
            return revision;
        }

        public void setRevision(String revision) {
            this.revision = revision;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getHttpsPort() {
            return httpsPort;
        }

        public void setHttpsPort(String httpsPort) {
            this.httpsPort = httpsPort;
        }

        public String getServerProtocol() {
            return serverProtocol;
        }

        public void setServerProtocol(String serverProtocol) {
            this.serverProtocol = serverProtocol;
        }

        public String getRtmpPort() {
            return rtmpPort;
        }

        public void setRtmpPort(String rtmpPort) {
            this.rtmpPort = rtmpPort;
        }

        public String getTimestampNow() {
            return timestampNow;
        }

        public void setTimestampNow(String timestampNow) {
            this.timestampNow = timestampNow;
        }

        public String getTimeNow() {
            return timeNow;
        }

        public void setTimeNow(String timeNow) {
            this.timeNow = timeNow;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }
    }
}
