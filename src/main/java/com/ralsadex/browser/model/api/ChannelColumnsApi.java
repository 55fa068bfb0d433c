/*
 * Describes a POST request that returns the ChannelColumns list for one channel, identified by
 * channelId and scoped by zone, client type, language and app version. The constructor sets all
 * five @Required fields. build() joins the host with CHANNEL_COLUMNS_PATH and sends getJsonBody().
 * The reply arrives as an Entity envelope whose data is a list of ChannelColumns.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.ChannelColumns;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import unnamed.Required;
import unnamed.ViewModelScopes;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Fetches the columns of one channel. The base URL is read from
 * ViewModelScopes.getHost() on each build(), and the request opts into enableTCLDns().
 */
public class ChannelColumnsApi extends BaseApiRequest {

    @Required
    private String channelId;
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    @Required
    private String appVersion;


    /**
     * Parameter order is channelId, zone, clientType, language, appVersion. All are strings, so
     * swapping two still compiles but sends the wrong values.
     */
    public ChannelColumnsApi(String channelId, String zone, String clientType, String language,String appVersion) {
        this.channelId = channelId;
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.appVersion=appVersion;
    }

    /**
     * The Flowable is returned as produced by the Api call, with no retry, mapping or code check
     * added here.
     */
    @Override
    public Flowable<ChannelColumnsApi.Entity> build() {
        return createApi(ChannelColumnsApi.Api.class).
                of(getUrl(ViewModelScopes.getHost(), AppGlobals.CHANNEL_COLUMNS_PATH), getJsonBody());

    }

    public interface Api {
        @POST
        Flowable<ChannelColumnsApi.Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * data holds the channel's columns. The ChannelColumns.Spots entries for a single column come
     * from ChannelColumnsSpotsApi instead.
     */
    public static class Entity {
        private int code;
        private String msg;
        private List<ChannelColumns> data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<ChannelColumns> getData() {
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

        public void setData(List<ChannelColumns> data) {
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

    @Override
    public boolean enableTCLDns() {
        return true;
    }


}
