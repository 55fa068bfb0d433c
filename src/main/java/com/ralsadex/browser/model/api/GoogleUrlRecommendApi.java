/*
 * Posts a URL as a form field to a fixed recommendation host and returns the decoded
 * GoogleUrlRecommend directly, with no code/msg envelope. The host and path come from AppGlobals
 * constants, not from ViewModelScopes. origin, user-agent and priority travel as HTTP headers
 * rather than in the body.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.GoogleUrlRecommend;

import io.reactivex.Flowable;

import retrofit2.http.Header;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;

public class GoogleUrlRecommendApi extends BaseApiRequest {

    /**
     * Fixed value that the constructor never changes, so every request sends the same priority
     * header.
     */
    @Required
    private String priority = "u=1, i";
    @Required
    private String url;
    @Required
    private String origin;
    @Required
    private String userAgent;


    public GoogleUrlRecommendApi(String url, String origin, String userAgent) {
        this.url = url;
        this.origin = origin;
        this.userAgent = userAgent;
    }

    @Override
    public Flowable<GoogleUrlRecommend> build() {
        // getJsonBody() is not used here. The four values are passed one by one so that the @Field
        // and @Header annotations decide where each goes.
        return createApi(Api.class).of(
                getUrl(AppGlobals.GOOGLE_RECOMMEND_HOST, AppGlobals.GOOGLE_RECOMMEND_PATH),
                url,origin,userAgent,priority);
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GoogleUrlRecommend> of(@Url String path,
                                        @Field("url") String url,
                                        @Header("origin") String origin,
                                        @Header("user-agent") String userAgent,
                                        @Header("priority") String priority);
    }

}
