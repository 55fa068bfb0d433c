/*
 * Requests launcher recommendations through a JSON POST built from four stored fields plus
 * arguments given on each call. The class has no build() of its own. Callers use getRecommendData,
 * which starts from getRequestMap(), adds bhgod, info, youMayInterest and position, and posts the
 * serialized map. The target is ViewModelScopes.getHost() joined with
 * EncodedStrings.LAUNCHER_RECOMMEND_PATH. The reply is decoded into Entity, whose data is a
 * LauncherRecommendResp. enableTCLDns() answers true.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.recommend.LauncherRecommendResp;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.GsonHolder;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class LauncherApi extends BaseApiRequest {
    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    @Required
    private String appVersion;


    /**
     * Stores only the values shared by every recommendation call; the per-call values arrive
     * through getRecommendData.
     */
    public LauncherApi(String zone, String clientType, String language, String appVersion) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.appVersion = appVersion;
    }

    public Flowable<Entity> getRecommendData(String bhgod, String info, boolean youMayInterest, int position) {
        // Map.put replaces any entry already under the same key, so these four values win over
        // anything getRequestMap() holds for bhgod, info, youMayInterest or position.
        Map<String, Object> map = getRequestMap();
        map.put("bhgod", bhgod);
        map.put("info", info);
        // The boolean and the int are boxed into the map, so Gson writes them as JSON true/false
        // and a number, for example position 3 as 3 and not "3".
        map.put("youMayInterest", youMayInterest);
        map.put("position", position);
        // The map is serialized with GsonHolder.gson and handed to getJsonBody as a string,
        // unlike the no-argument form the other requests use.
        return createApi(Api.class).getRecommendData(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.LAUNCHER_RECOMMEND_PATH),
                getJsonBody(GsonHolder.gson.toJson(map)));

    }

    @Override
    public boolean enableTCLDns() {
        return true;
    }


    public interface Api {
        @POST
        Flowable<Entity> getRecommendData(@Url String url, @Body RequestBody body);

    }

    /**
     * Reply envelope whose data is a LauncherRecommendResp; toString prints msg before data,
     * whatever the order of the field declarations.
     */
    public static class Entity {
        private int code;
        private long timestamp;
        private String msg;
        private LauncherRecommendResp data;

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

        public LauncherRecommendResp getData() {
            return data;
        }

        public void setData(LauncherRecommendResp data) {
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
