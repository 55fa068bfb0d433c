/*
 * Describes one ad request as a set of private fields that callers fill through setters before
 * calling build(). build() posts the body returned by getJsonBody() to the getWaterfall path and
 * returns a Flowable of Entity, whose data is a single VastTag. setGdprSource is the only setter
 * that does more than assign: it also logs a TC-string status event based on a saved config value.
 * The host is picked from ViewModelScopes.isTestEnv when build() runs, while the other requests in
 * this package take theirs from ViewModelScopes.getHost().
 */
package com.ralsadex.browser.model.api;

import android.text.TextUtils;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.BaseApiRequest;
import unnamed.ViewModelScopes;
import unnamed.ConfigManager;
import unnamed.AppGlobals;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.Required;

/**
 * There is no constructor and no field initializer. Each String field therefore starts as null and
 * each int field as 0 until its setter runs. An instance is a mutable holder with no locking of
 * any kind.
 */
public class LiveStreamVasTagtApi extends BaseApiRequest {

    @Required
    private String area;

    @Required
    private String channel;

    //广告在视频（或播放器）中的位置（可以填多个，以逗号分隔）
    @Required
    private String position;

    //应用标识符（例如 com.app.example ）
    @Required
    private String appName;
    @Required
    private String appPackage;


    /**
     * Stays 0 when setPlayerHeight is never called. toString prints it and playerWidth without
     * quotes, but wraps dnt and the three ad durations in quotes even though they are ints too.
     */
    @Required
    private int playerHeight;
    @Required
    private int playerWidth;

    //媒体CP
    @Required
    private String mediaCp;

    @Required
    private String device;

    //内容标题
    @Required
    private String contentTitle;

    @Required
    private String contentCat;

    @Required
    private String contentChannel;

    @Required
    private String contentLanguage;

    @Required
    private String liveStream;

    //应用程序域
    @Required
    private String appDomain;

    //应用类别，可多个，用 , 连接
    @Required
    private String appCat;

    //应用版本
    @Required
    private String appVersion;

    //应用隐私策略文档的 URL
    @Required
    private String policyLink;

    //应用商店地址
    @Required
    private String appStoreUrl;

    @Required
    private String userAgent;

    /**
     * An int, not a String like most fields here. setDnt does no range check, so any int passed to
     * it is kept as given.
     */
    @Required
    private int dnt;

    //播放广告的时长
    @Required
    private int podDuration;

    //广告最短时长
    @Required
    private int minAdDuration;

    //广告最长时长
    @Required
    private int maxAdDuration;

    //USP代码
    @Required
    private String usPrivacy;

    /**
     * gdpr, gdprConsent and gdprSource are set independently of one another. Only setGdprSource
     * has a side effect, and that side effect reads the saved config rather than these fields, so
     * the order in which the three are set does not change which event is logged.
     */
    @Required
    private String gdpr;

    @Required
    private String gdprConsent;

    @Required
    private String gdprSource;

    //SSAI，服务器端广告插入
    @Required
    private String ssaiEnabled;


    @Required
    private String vpi;


    //Pod中广告的数量
    @Required
    private String podSize;


    @Required
    private String cb;

    //在播放器中是否显示广告跳过按钮
    @Required
    private String skip;
    @Required
    private String application;

    //IFA类型
    @Required
    private String ifaType;

    @Required
    private String tuid;

    //制造商
    @Required
    private String deviceMake;
    //型号
    @Required
    private String deviceModel;
    @Required
    private String device_partner;
    @Required
    private String operatingSystem;
    @Required
    private String preferredLanguage;
    /**
     * did and its accessors sit apart from the other fields, and toString does not include it.
     */
    @Required
    private String did;
    public String getArea() {
        return area;
    }

    public String getChannel() {
        return channel;
    }

    public String getPosition() {
        return position;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getPlayerHeight() {
        return playerHeight;
    }

    public int getPlayerWidth() {
        return playerWidth;
    }


    public String getMediaCp() {
        return mediaCp;
    }


    public String getDevice() {
        return device;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentCat() {
        return contentCat;
    }

    public String getContentChannel() {
        return contentChannel;
    }

    public String getContentLanguage() {
        return contentLanguage;
    }

    public String getLiveStream() {
        return liveStream;
    }

    public String getAppDomain() {
        return appDomain;
    }

    public String getAppCat() {
        return appCat;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPolicyLink() {
        return policyLink;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getDnt() {
        return dnt;
    }

    public int getPodDuration() {
        return podDuration;
    }

    public int getMinAdDuration() {
        return minAdDuration;
    }

    public int getMaxAdDuration() {
        return maxAdDuration;
    }

    public String getUsPrivacy() {
        return usPrivacy;
    }

    public String getGdpr() {
        return gdpr;
    }

    public String getGdprConsent() {
        return gdprConsent;
    }

    public String getGdprSource() {
        return gdprSource;
    }

    public String getSsaiEnabled() {
        return ssaiEnabled;
    }


    public String getVpi() {
        return vpi;
    }


    public String getPodSize() {
        return podSize;
    }


    public String getCb() {
        return cb;
    }

    public String getSkip() {
        return skip;
    }

    public String getApplication() {
        return application;
    }

    public String getIfaType() {
        return ifaType;
    }

    public String getTuid() {
        return tuid;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDevice_partner() {
        return device_partner;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setPlayerHeight(int playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setPlayerWidth(int playerWidth) {
        this.playerWidth = playerWidth;
    }

    public void setMediaCp(String mediaCp) {
        this.mediaCp = mediaCp;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentCat(String contentCat) {
        this.contentCat = contentCat;
    }

    public void setContentChannel(String contentChannel) {
        this.contentChannel = contentChannel;
    }

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setLiveStream(String liveStream) {
        this.liveStream = liveStream;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public void setAppCat(String appCat) {
        this.appCat = appCat;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPolicyLink(String policyLink) {
        this.policyLink = policyLink;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setDnt(int dnt) {
        this.dnt = dnt;
    }

    public void setPodDuration(int podDuration) {
        this.podDuration = podDuration;
    }

    public void setMinAdDuration(int minAdDuration) {
        this.minAdDuration = minAdDuration;
    }

    public void setMaxAdDuration(int maxAdDuration) {
        this.maxAdDuration = maxAdDuration;
    }

    public void setUsPrivacy(String usPrivacy) {
        this.usPrivacy = usPrivacy;
    }

    public void setGdpr(String gdpr) {
        this.gdpr = gdpr;
    }

    public void setGdprConsent(String gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    /**
     * This is not a plain setter. Every call also writes a TC-string upload status to
     * FirebaseAnalyticsHelper, whatever gdprSource holds. Calling it twice writes the status twice.
     */
    public void setGdprSource(String gdprSource) {
        // The field is assigned before the config check, so it holds the new value whichever of
        // the two events gets logged.
        this.gdprSource = gdprSource;
        //根据本地是否保存了 TC 字符串记录上传状态
        if (TextUtils.isEmpty(ConfigManager.get("custom_cmp").getString("tcl_ct_string"))) {
            // TextUtils.isEmpty is true both for null and for a zero-length string, so a missing
            // key and an empty saved value both take this branch.
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_FAIL");
            // Returning here keeps the success event below from also firing, so one call logs
            // exactly one of the two events.
            return;
        }
        FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_SUC");
    }

    public void setSsaiEnabled(String ssaiEnabled) {
        this.ssaiEnabled = ssaiEnabled;
    }


    public void setVpi(String vpi) {
        this.vpi = vpi;
    }


    public void setPodSize(String podSize) {
        this.podSize = podSize;
    }


    public void setCb(String cb) {
        this.cb = cb;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setIfaType(String ifaType) {
        this.ifaType = ifaType;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDevice_partner(String device_partner) {
        this.device_partner = device_partner;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }



    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    @Override
    public String toString() {
        // Prints only some fields. channel, contentCat, contentChannel, contentLanguage,
        // liveStream, gdprConsent, gdprSource, ifaType, tuid, device_partner, operatingSystem,
        // preferredLanguage, did, deviceLanguage and placement are left out, so a logged request
        // will not show them. The text also starts with a name other than the class name, so
        // search logs for that prefix.
        return "AdVastTagApi{" +
                "application='" + application + '\'' +
                ", mediaCp='" + mediaCp + '\'' +
                ", area='" + area + '\'' +
                ", position='" + position + '\'' +
                ", appName='" + appName + '\'' +
                ", appPackage='" + appPackage + '\'' +
                ", playerHeight=" + playerHeight +
                ", playerWidth=" + playerWidth +
                ", device='" + device + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", appDomain='" + appDomain + '\'' +
                ", appCat='" + appCat + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", policyLink='" + policyLink + '\'' +
                ", appStoreUrl='" + appStoreUrl + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", dnt='" + dnt + '\'' +
                ", podDuration='" + podDuration + '\'' +
                ", minAdDuration='" + minAdDuration + '\'' +
                ", maxAdDuration='" + maxAdDuration + '\'' +
                ", usPrivacy='" + usPrivacy + '\'' +
                ", gdpr='" + gdpr + '\'' +
                ", ssaiEnabled='" + ssaiEnabled + '\'' +
                ", vpi='" + vpi + '\'' +
                ", podSize='" + podSize + '\'' +
                ", cb='" + cb + '\'' +
                ", skip='" + skip + '\'' +
                ", deviceMake='" + deviceMake + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }

    /**
     * The deviceLanguage field is declared below these accessors. Java lets methods use a field
     * declared later in the class, so this order has no effect on behaviour.
     */
    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    @Required
    private String deviceLanguage;

    /**
     * Like deviceLanguage, this field is declared after toString and does not appear in its
     * output.
     */
    @Required
    private String placement;

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    @Override
    public Flowable<Entity> build() {
        // isTestEnv is read on each build() call, so switching it changes the host for the next
        // request built, not for a Flowable already returned. The path is the same on both hosts.
        return createApi(Api.class).of(getUrl(ViewModelScopes.isTestEnv ? AppGlobals.TEST_ADS_URL : AppGlobals.ADS_URL, "/ads/delivery/getWaterfall/ad"), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody requestBody);
    }

    /**
     * A plain holder with public fields and no accessors, used as the data payload of Entity.
     * adType is an int whose values are not interpreted anywhere in this class.
     */
    public static class VastTag {
        public String adsUrl;
        public int adType;
        public String adUnitID;
    }

    /**
     * A response envelope of code, msg, data and timestamp, where data is one VastTag rather than
     * a list. data is null until setData is called, so check getData() before reading adsUrl.
     */
    public static class Entity {

        private int code;
        private String msg;
        private VastTag data;
        private long timestamp;
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public VastTag getData() {
            return data;
        }

        public void setData(VastTag data) {
            this.data = data;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
