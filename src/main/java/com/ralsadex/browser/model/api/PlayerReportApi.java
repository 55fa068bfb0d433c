/*
 * Sends a playback report that combines page details, playback details and device details in one
 * POST to the current host plus AppGlobals.PLAYER_REPORT_PATH. The caller gathers twenty values,
 * passes them all to the constructor, and then calls build(). The reply's data is a plain String,
 * so the caller gets back only the envelope fields and that string.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.web.WebPageInfo;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class PlayerReportApi extends BaseApiRequest {

    @Required
    private String zone;

    @Required
    private String webUrl;

    @Required
    private String playbackUrl;

    @Required
    private String language;

    @Required
    private String domains;

    @Required
    private String appVersion;

    @Required
    private String image;

    @Required
    private String title;

    @Required
    private String desc;

    @Required
    private String bhgod;

    /**
     * playTime is a primitive int, so it can never be null and defaults to 0. duration, by
     * contrast, is a String and may be null or any format.
     */
    @Required
    private int playTime;

    @Required
    private String duration;

    /**
     * info is a nested WebPageInfo object stored by reference, not copied.
     */
    @Required
    private WebPageInfo info;

    @Required
    private String timeZone;

    @Required
    private int timePeriod;

    @Required
    private String manufacturer;

    @Required
    private String brand;

    /**
     * ramInstalled and storageTotalSpace are boxed Double, so unlike the int fields they can be
     * null when the device value is unknown.
     */
    @Required
    private Double ramInstalled;

    @Required
    private Double storageTotalSpace;

    @Required
    private String screenResolution;

    /**
     * Twenty positional parameters, many of them adjacent Strings, for example language, domains,
     * appVersion, image, title, desc and bhgod in a row. A wrong order compiles and sends swapped
     * values.
     */
    public PlayerReportApi(
            String zone, String webUrl, String playbackUrl,
            String language, String domains, String appVersion, String image,
            String title, String desc, String bhgod, int playTime, String duration,WebPageInfo info ,String timeZone, int timePeriod,
            String manufacturer,String brand,Double ramInstalled,Double storageTotalSpace,String screenResolution) {
        this.zone = zone;
        this.webUrl = webUrl;
        this.playbackUrl = playbackUrl;
        this.language = language;
        this.domains = domains;
        this.appVersion = appVersion;
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.bhgod = bhgod;
        this.playTime = playTime;
        this.duration = duration;
        this.info = info;

        this.timeZone = timeZone;
        this.timePeriod = timePeriod;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.ramInstalled = ramInstalled;
        this.storageTotalSpace = storageTotalSpace;
        this.screenResolution = screenResolution;
    }

    @Override
    public Flowable<Entity> build() {
        // Each build() sends a separate report once subscribed; building twice reports twice.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.PLAYER_REPORT_PATH),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body );
    }

    /**
     * The only response in this group whose data is a String; code defaults to 0 if absent.
     */
    public static class Entity {
        private int code;
        private String data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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
