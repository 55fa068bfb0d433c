/*
 * Fetches the list of home-screen channels with one POST request. The constructor stores zone,
 * client type, language, app version and the TCL flag. It then asks MiddleWareApi, through
 * ServiceLocator3, for the device type and derives the GTV and ATV flags from it. build() posts
 * getJsonBody() to ViewModelScopes.getHost() joined with AppGlobals.HOME_CHANNEL_PATH and returns
 * Entity with a List of HomeChannel. enableTCLDns() is overridden to return true.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.HomeChannel;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import unnamed.ServiceLocator3;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class HomeChannelApi extends BaseApiRequest {
    /**
     * Initialised to false and never assigned again in this class.
     */
    @Required
    private boolean isNamtso = false;
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    @Required
    private String appVersion;
    @Required
    private boolean isTcl;
    @Required
    private boolean isGtv;
    @Required
    private boolean isAtv;

    public HomeChannelApi(String zone, String clientType, String language, String appVersion, boolean isTcl) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.appVersion = appVersion;
        this.isTcl = isTcl;
        // ServiceLocator3 must already hold a MiddleWareApi when this constructor runs, because
        // the result is cast and used at once.
        String deviceType = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getDeviceType();
        // Exact, case-sensitive match: a device type of "gtv" or null leaves both isGtv and isAtv
        // false, and at most one of the two can be true.
        isGtv = "GTV".equals(deviceType);
        isAtv = "ATV".equals(deviceType);
    }

    @Override
    public boolean enableTCLDns() {
        return true;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.HOME_CHANNEL_PATH),
                getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Reply envelope whose data is a list of channels; the list is handed to callers as decoded,
     * with no copy.
     */
    public static class Entity {

        private int code;
        private String msg;
        private List<HomeChannel> data;
        private long timestamp;

        public int getCode() {
            return code;
        }


        public List<HomeChannel> getData() {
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

        public void setData(List<HomeChannel> data) {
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
