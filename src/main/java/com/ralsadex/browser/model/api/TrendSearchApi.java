/*
 * Requests trending searches, both domains and words, for a client type, zone and language. The
 * constructor flattens a TrendRequestParameter into final fields: info plus a start index and a
 * count for each of the two lists. Later changes to that parameter object therefore do not reach
 * this request. build() posts getJsonBody() to the trend path on ViewModelScopes.getHost(), and
 * the reply's TrendSearchResp arrives in an Entity with code, message and timestamp.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.search.TrendRequestParameter;
import com.ralsadex.browser.model.data.search.TrendSearchResp;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.Body;
import unnamed.Required;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class TrendSearchApi extends BaseApiRequest {

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    @Required
    private final String clientType; //提交端应用

    @Required
    private final String zone; // 所在国

    @Required
    private final String language; // 语言

    @Required
    private final String info;

    /**
     * Start index and count come in pairs. For example, domainStartOrder 20 with domainSize 10
     * asks for ten domain entries starting at index 20, and the word pair works the same way.
     */
    @Required
    private final int domainStartOrder; // 域名开始索引

    @Required
    private final int domainSize; //域名条数

    @Required
    private final int wordStartOrder; //词条开始索引

    @Required
    private final int wordSize; //词条条数

    /**
     * trendRequestParameter must not be null; otherwise the constructor throws
     * NullPointerException at the getInfo() call.
     */
    public TrendSearchApi(String clientType, String zone, String language, TrendRequestParameter trendRequestParameter){
        this.clientType = clientType;
        this.zone = zone;
        this.language = language;
        this.info = trendRequestParameter.getInfo();
        this.domainStartOrder = trendRequestParameter.getDomainStartOrder();
        this.domainSize = trendRequestParameter.getDomainSize();
        this.wordStartOrder = trendRequestParameter.getWordStartOrder();
        this.wordSize = trendRequestParameter.getWordSize();
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), EncodedStrings.TREND_SEARCH_PATH),getJsonBody());
    }

    public static class Entity {

        private int code;
        private String msg;
        private TrendSearchResp data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public TrendSearchResp getData() {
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

        public void setData(TrendSearchResp data) {
            this.data = data;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
