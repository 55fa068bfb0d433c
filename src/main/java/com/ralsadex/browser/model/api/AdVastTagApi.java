/*
 * Collects dozens of ad-request parameters through setters and POSTs them to AD_VAST_TAG_PATH,
 * returning an Entity whose data is a single VastTag. The object is made with the no-arg
 * constructor and filled in by the caller. Then build() reads ViewModelScopes.useSecondaryHost to
 * choose PRIMARY_BASE_URL or SECONDARY_BASE_URL and sends getJsonBody() as the body. Setters only
 * store their argument, except setGdprConsent, which also logs an analytics event based on a
 * stored preference.
 */
package com.ralsadex.browser.model.api;

import android.text.TextUtils;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import unnamed.ConfigManager;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.Required;
import unnamed.ViewModelScopes;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class AdVastTagApi extends BaseApiRequest {

    @Required
    private String application;
    @Required
    private String mediaCp;
    @Required
    private String area;
    @Required
    private String position;
    @Required
    private String appName;
    @Required
    private String appPackage;
    @Required
    private int playerHeight;
    @Required
    private int playerWidth;
    @Required
    private String device;
    @Required
    private String contentTitle;
    @Required
    private String contentCat;
    @Required
    private String appDomain;
    @Required
    private String appCat;
    @Required
    private String appVersion;
    @Required
    private String policyLink;
    @Required
    private String appStoreUrl;
    @Required
    private String userAgent;
    @Required
    private String did;
    @Required
    private int dnt;
    @Required
    private String gdprSource;
    @Required
    private String gdprConsent;
    @Required
    private String gdpr;
    @Required
    private String deviceModel;
    @Required
    private String deviceMake;
    @Required
    private String operatingSystem;
    @Required
    private String deviceLanguage;
    @Required
    private String preferredLanguage;
    @Required
    private String contentLanguage;
    @Required
    private String channel;
    @Required
    private String liveStream;
    @Required
    private String usPrivacy;
    @Required
    private String contentChannel;
    @Required
    private String cb;
    /**
     * The three durations are stored as given; no range check, and no check that minAdDuration is
     * at most maxAdDuration, is applied in this class.
     */
    @Required
    private int podDuration;
    @Required
    private int minAdDuration;
    @Required
    private int maxAdDuration;
    @Required
    private String placement;
    @Required
    private String skip;
    @Required
    private String vpi;
    @Required
    private String podSize;
    @Required
    private String ssaiEnabled;
    @Required
    private String ifaType;
    @Required
    private String tuid;
    /**
     * The snake-case name is kept in its accessors getDevice_partner and setDevice_partner, while
     * the response's VastTag spells the related value devicePartner.
     */
    @Required
    private String device_partner;


    /**
     * Sets nothing. Callers must call the setters before build(), or each field still holds its
     * default of null or 0.
     */
    public AdVastTagApi() {
    }

    /**
     * Because the host flag is read at call time, the same object can go to either base URL
     * depending on useSecondaryHost when build() is invoked.
     */
    @Override
    public Flowable<AdVastTagApi.Entity> build() {
        return createApi(AdVastTagApi.Api.class).
                of(getUrl(ViewModelScopes.useSecondaryHost ? AppGlobals.SECONDARY_BASE_URL : AppGlobals.PRIMARY_BASE_URL,
                                AppGlobals.AD_VAST_TAG_PATH),
                        getJsonBody());
    }

    /**
     * Getters exist for only a subset of fields: cb, device_partner, the two GDPR values, ifaType,
     * the three durations, operatingSystem, placement and tuid. The remaining fields can be set
     * from outside but not read back.
     */
    public String getCb() {
        return cb;
    }

    public String getDevice_partner() {
        return device_partner;
    }

    public String getGdprConsent() {
        return gdprConsent;
    }

    public String getGdprSource() {
        return gdprSource;
    }

    public String getIfaType() {
        return ifaType;
    }

    public int getMaxAdDuration() {
        return maxAdDuration;
    }

    public int getMinAdDuration() {
        return minAdDuration;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getPlacement() {
        return placement;
    }

    public int getPodDuration() {
        return podDuration;
    }

    public String getTuid() {
        return tuid;
    }

    public void setAppCat(String appCat) {
        this.appCat = appCat;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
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

    public void setDid(String did) {
        this.did = did;
    }

    public void setDnt(int dnt) {
        this.dnt = dnt;
    }

    public void setGdpr(String gdpr) {
        this.gdpr = gdpr;
    }

    /**
     * Stores the given consent, then checks a different value: the "tcl_ct_string" entry of the
     * "custom_cmp" prefs. An empty stored entry logs STATUS_TCSTRING_UPLOAD_FAIL and any other
     * entry logs STATUS_TCSTRING_UPLOAD_SUC. The event therefore reflects the stored preference,
     * not the argument; for example, setGdprConsent("") still logs SUC if the pref holds text.
     */
    public void setGdprConsent(String gdprConsent) {
        this.gdprConsent = gdprConsent;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing entry also takes the
        // FAIL branch.
        String gdpr_string = ConfigManager.getPrefs("custom_cmp").getString("tcl_ct_string");
        if (TextUtils.isEmpty(gdpr_string)) {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_FAIL");
        } else {
            FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_TCSTRING_UPLOAD_SUC");
        }
    }

    public void setGdprSource(String gdprSource) {
        this.gdprSource = gdprSource;
    }

    public void setIfaType(String ifaType) {
        this.ifaType = ifaType;
    }

    public void setLiveStream(String liveStream) {
        this.liveStream = liveStream;
    }

    public void setMaxAdDuration(int maxAdDuration) {
        this.maxAdDuration = maxAdDuration;
    }

    public void setMediaCp(String mediaCp) {
        this.mediaCp = mediaCp;
    }

    public void setMinAdDuration(int minAdDuration) {
        this.minAdDuration = minAdDuration;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPlayerHeight(int playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setPlayerWidth(int playerWidth) {
        this.playerWidth = playerWidth;
    }

    public void setPodDuration(int podDuration) {
        this.podDuration = podDuration;
    }

    public void setPodSize(String podSize) {
        this.podSize = podSize;
    }

    public void setPolicyLink(String policyLink) {
        this.policyLink = policyLink;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public void setSsaiEnabled(String ssaiEnabled) {
        this.ssaiEnabled = ssaiEnabled;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    public void setUsPrivacy(String usPrivacy) {
        this.usPrivacy = usPrivacy;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVpi(String vpi) {
        this.vpi = vpi;
    }

    /**
     * Prints only some of the fields. contentCat, did, gdprSource, gdprConsent, operatingSystem,
     * the three language fields, channel, liveStream, contentChannel, placement, ifaType, tuid and
     * device_partner are left out. Int fields such as dnt and the durations are shown in quotes,
     * e.g. dnt='1'.
     */
    @Override
    public String toString() {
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

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Unlike the list endpoints, data here is one VastTag object rather than a list.
     */
    public static class Entity {
        private int code;
        private String msg;
        private VastTag data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public VastTag getData() {
            return data;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(VastTag data) {
            this.data = data;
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

    /**
     * Payload of a reply: vastTag holds the tag string, and tuId and devicePartner carry values
     * whose names match the request's tuid and device_partner fields. The fields are
     * package-private, so code in this package can reach them without the accessors.
     */
    public static class VastTag {
        String vastTag;
        String tuId;
        String devicePartner;

        public String getDevicePartner() {
            return devicePartner;
        }

        public String getTuId() {
            return tuId;
        }

        public String getVastTag() {
            return vastTag;
        }

        public void setDevicePartner(String devicePartner) {
            this.devicePartner = devicePartner;
        }

        public void setTuId(String tuId) {
            this.tuId = tuId;
        }

        public void setVastTag(String vastTag) {
            this.vastTag = vastTag;
        }
    }
}
