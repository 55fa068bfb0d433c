/*
 * Looks up country information for the device's IP address with a single GET request. There are no
 * fields and no constructor of its own, so nothing varies between calls. build() joins
 * AppGlobals.IP_COUNTRY_HOST and IP_COUNTRY_PATH and returns Entity with an IpForCountryCode
 * payload.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.IpForCountryCode;

import io.reactivex.Flowable;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class IpForCountryCodeApi extends BaseApiRequest{

    @Override
    public Flowable<Entity> build(){
        // GET with no body or query map: the URL alone defines the request, and the host is a
        // fixed constant, not ViewModelScopes.getHost().
        return createApi(Api.class).of(
                getUrl(AppGlobals.IP_COUNTRY_HOST, AppGlobals.IP_COUNTRY_PATH));
    }

    public interface Api {
        @GET
        Flowable<IpForCountryCodeApi.Entity> of(@Url String path);
    }

    /**
     * Reply envelope; code and msg are read alongside the IpForCountryCode data.
     */
    public static class Entity {

        private int code;
        private String msg;
        private IpForCountryCode data;
        private long timestamp;

        public int getCode() {return code;}

        public IpForCountryCode getData() {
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

        public void setData(IpForCountryCode data) {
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
