/*
 * Fetches the launcher's content spots for one position with a JSON POST request. The constructor
 * stores zone, client type, language, app and system versions, dnum and position. build() posts
 * getJsonBody() to ViewModelScopes.getHost() joined with AppGlobals.LAUNCHER_DATA_PATH. The reply
 * is Entity with a List of ChannelColumns.Spots. enableTCLDns() answers true, as in the other
 * launcher and home-channel requests.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.ChannelColumns;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class LauncherDataApi extends BaseApiRequest {
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    @Required
    private String appVersion;
    @Required
    private String sysVersion;
    @Required
    private String dnum;
    /**
     * Stored as an int and not checked, so any value, including zero or a negative one, is kept as
     * given.
     */
    @Required
    private int position;


    /**
     * Unlike LauncherApi, position and the other values are fixed at construction, so each
     * position needs its own instance.
     */
    public LauncherDataApi(String zone, String clientType, String language,
                           String appVersion,String sysVersion,String dnum,int position) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.appVersion = appVersion;
        this.sysVersion = sysVersion;
        this.dnum = dnum;
        this.position = position;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.LAUNCHER_DATA_PATH),
                getJsonBody());
    }

    @Override
    public boolean enableTCLDns() {
        return true;
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Reply envelope whose data is a list of ChannelColumns.Spots, passed to callers as decoded.
     */
    public static class Entity {
        private int code;
        private long timestamp;
        private String msg;
        private List<ChannelColumns.Spots> data;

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

        public List<ChannelColumns.Spots> getData() {
            return data;
        }

        public void setData(List<ChannelColumns.Spots> data) {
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
