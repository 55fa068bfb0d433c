/*
 * Reports a batch of AdultInfoBean records in one POST to the current host plus an encoded path,
 * and gets back a Boolean in data. The caller passes the list to the constructor, then calls
 * build().
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.AdultInfoBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class ReportAdultApi extends BaseApiRequest {

    /**
     * The caller's list is stored by reference, not copied.
     */
    @Required
    private List<AdultInfoBean> list;

    /**
     * 上报成人内容信息
     */
    public ReportAdultApi(List<AdultInfoBean> list) {
        this.list = list;
    }
    @Override
    public Flowable<Entity> build() {
        // Each subscription to the returned Flowable sends the batch again.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), EncodedStrings.STRING_24),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body );
    }

    /**
     * data is a boxed Boolean, so three states exist: true, false, and null when the reply omits
     * it.
     */
    public static class Entity {
        private int code;
        private Boolean data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public Boolean getData() {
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

        public void setData(Boolean data) {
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
