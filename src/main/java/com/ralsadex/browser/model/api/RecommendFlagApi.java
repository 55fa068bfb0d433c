/*
 * Requests the recommendation page flags as a list of RecommendFlag. The constructor stores the
 * caller's clientType, zone and language, fixes disableIpLocation to 1 and isNamtso to false, and
 * derives device flags from Build.BRAND and from MiddleWareApi's device type. build() then POSTs
 * to the current host plus AppGlobals.RECOMMEND_FLAG_PATH, and the request reports true from
 * enableTCLDns().
 */
package com.ralsadex.browser.model.api;

import android.os.Build;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.RecommendFlag;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import unnamed.ServiceLocator3;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

/**
 * 推荐页的flag接口
 */

public class RecommendFlagApi extends BaseApiRequest {

    /**
     * appVersion, systemVersion and isNamtso are never set from caller input. This constructor
     * does not assign appVersion or systemVersion, so they keep their default null, and isNamtso
     * is forced to false.
     */
    @Required
    private String appVersion;

    @Required
    private String systemVersion;
    @Required
    private int disableIpLocation;
    @Required
    private boolean isNamtso;

    @Required
    private String zone;

    @Required
    private String clientType;

    @Required
    private String language;

    @Required
    private boolean isTcl;
    @Required
    private boolean isGtv;
    @Required
    private boolean isAtv;

    public RecommendFlagApi(String clientType, String zone, String language) {
        disableIpLocation = 1;
        isNamtso = false;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        // The brand is lowercased before the substring check, so "TCL" and "tcl" both match. Any
        // brand that contains those three letters in a row counts too.
        isTcl = Build.BRAND.toLowerCase().contains("tcl");
        MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        String deviceType = middleWareApi.getDeviceType();
        // These are exact, case-sensitive matches. "gtv" gives false, and because one string
        // cannot equal both literals, isGtv and isAtv are never both true.
        isGtv =  "GTV".equals(deviceType);
        isAtv =  "ATV".equals(deviceType);
    }


    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.RECOMMEND_FLAG_PATH),
                getJsonBody()
        );
    }

    /**
     * This override returns true, so it always reports true for this request; ReportDataApi
     * returns false.
     */
    @Override
    public boolean enableTCLDns() {
        return true;
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }


    /**
     * Unlike the int codes elsewhere, code here is a long, and there is an extra success flag.
     * There is no toString override.
     */
    public static class Entity {
        private long code;
        private List<RecommendFlag> data;
        private String msg;
        private boolean success;
        private long timestamp;

        public long getCode() {
            return code;
        }

        public List<RecommendFlag> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public boolean getSuccess() {
            return success;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public void setData(List<RecommendFlag> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

    }
}
