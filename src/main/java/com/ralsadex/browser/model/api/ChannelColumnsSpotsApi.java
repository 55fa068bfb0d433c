/*
 * Describes a POST request for the spots of one column, identified by an int columnId together
 * with an int lastSpotId and the zone, client type and language strings. build() reads
 * ViewModelScopes.getHost() at call time, appends CHANNEL_COLUMNS_SPOTS_PATH and sends
 * getJsonBody(). The reply is an Entity whose data is a list of ChannelColumns.Spots, and
 * enableTCLDns() returns true as it does for the channel columns request.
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

public class ChannelColumnsSpotsApi extends BaseApiRequest {

    @Required
    private String zone;
    @Required
    private String clientType;
    @Required
    private String language;
    /**
     * Both ids are ints, so they default to 0 and cannot be absent; a caller always has to supply
     * some int value for each.
     */
    @Required
    private int columnId;
    @Required
    private int lastSpotId;


    /**
     * Argument order differs from field order: the two ints come first, then zone, clientType and
     * language.
     */
    public ChannelColumnsSpotsApi(int columnId,int lastSpotId, String zone, String clientType, String language) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.columnId=columnId;
        this.lastSpotId=lastSpotId;
    }

    /**
     * The host is looked up on every build(), so a request object reused after a host switch goes
     * to the new host.
     */
    @Override
    public Flowable<ChannelColumnsSpotsApi.Entity> build() {
        return createApi(ChannelColumnsSpotsApi.Api.class).
                of(getUrl(ViewModelScopes.getHost(), AppGlobals.CHANNEL_COLUMNS_SPOTS_PATH), getJsonBody());

    }

    public interface Api {
        @POST
        Flowable<ChannelColumnsSpotsApi.Entity> of(@Url String url, @Body RequestBody body);
    }

    /**
     * Envelope with data typed as a list of ChannelColumns.Spots rather than whole columns.
     */
    public static class Entity {
        private int code;
        private String msg;
        private List<ChannelColumns.Spots> data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<ChannelColumns.Spots> getData() {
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

        public void setData(List<ChannelColumns.Spots> data) {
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
     * Same opt-in as ChannelColumnsApi, so both channel requests share whatever behaviour this
     * flag selects.
     */
    @Override
    public boolean enableTCLDns() {
        return true;
    }


}
