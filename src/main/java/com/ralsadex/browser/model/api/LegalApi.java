/*
 * Fetches legal information with a GET request whose parameters come from getRequestMap() as a
 * query map. The constructor reads the zone from MiddleWareApi through ServiceLocator3 and logs
 * the request. build() asks MiddleWareApi again whether the build is a debug build and picks the
 * debug or release legal host. The reply is decoded directly into LegalInfoBean.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.LegalInfoBean;

import io.reactivex.Flowable;

import java.util.Map;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.QueryMap;
import retrofit2.http.GET;
import unnamed.Logger2;
import unnamed.Required;
import unnamed.ServiceLocator3;
import retrofit2.http.Url;

/**
 * Get legal information interface
 */
public class LegalApi extends BaseApiRequest {

    @Required
    String zone;

    public LegalApi() {
        this.zone = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).getZone();
        // The log call runs once per instance, after zone is set, so the logged text can include
        // the zone.
        Logger2.d("explorer_oversea", 3, toString());
    }


    @Override
    public Flowable<LegalInfoBean> build() {
        // The debug flag is read at each build() call, not in the constructor, so a later change
        // of the flag applies to the next build.
        boolean debug = ((MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class)).isDebug();
        return createApi(Api.class).of(
                getUrl(debug?AppGlobals.LEGAL_DEBUG_HOST:AppGlobals.LEGAL_HOST,AppGlobals.LEGAL_PATH),
                getRequestMap()
        );
    }

    public interface Api {
        @GET
        Flowable<LegalInfoBean> of(@Url String url,
                                   @QueryMap Map<String, Object> map);
    }


}
