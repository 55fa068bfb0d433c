/*
 * Fetches ad positions for this client. The caller gives client type, zone and language, and the
 * constructor takes app version and system version from the MiddleWareApi found through
 * ServiceLocator3, so those two are fixed when the object is made. build() posts getJsonBody() to
 * the ad position path on ViewModelScopes.getHost(). The reply is a list of YmlAdData in an Entity
 * that also carries a long code and a success flag.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.YmlAdData;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.Required;
import unnamed.ServiceLocator3;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 获取广告位置接口
 */
public class YmlAdPositionApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<YmlAdPositionApi.Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private String clientType; //设备类型
    @Required
    private String zone; // 国家
    @Required
    private String language; //语言
    @Required
    private String appVersion; //APP版本号
    @Required
    private String systemVersion; //系统版本号

    /**
     * All three arguments are Strings, so a swap still compiles; pass them as clientType, zone,
     * language. The two version fields need no argument because they come from the service.
     */
    public YmlAdPositionApi(String clientType, String zone, String language) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        this.appVersion = middleWareApi.getAppVersion();
        this.systemVersion = middleWareApi.getSystemVersion();
    }

    @Override
    public Flowable<YmlAdPositionApi.Entity> build() {
        return createApi(YmlAdPositionApi.Api.class).of(getUrl(ViewModelScopes.getHost(), AppGlobals.YML_AD_POSITION_PATH),getJsonBody());
    }

    /**
     * No toString() override, so logging an Entity prints only the default class name and hash
     * code.
     */
    public static class Entity {

        /**
         * A long here, where the other replies in this package use an int code.
         */
        private long code;
        private List<YmlAdData> data;
        private String msg;
        /**
         * Kept apart from code, and nothing in this class ties success to any code value, so read
         * both.
         */
        private boolean success;
        private long timestamp;

        public long getCode() {
            return code;
        }

        public List<YmlAdData> getData() {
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

        public void setData(List<YmlAdData> data) {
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
