/*
 * Checks for an app update with a GET whose query comes from getRequestMap(). The constructor
 * takes the package name from the Context, and the client type and country code from the
 * MiddleWareApi found through ServiceLocator3, then logs itself. build() asks that service again
 * whether the build is debug and picks the debug or release host for the update path. The reply is
 * a ReleaseLogsEntity, not a nested Entity.
 */
package com.ralsadex.browser.model.api;

import android.content.Context;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.data.ReleaseLogsEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import unnamed.BaseApiRequest;
import unnamed.AppGlobals;
import unnamed.Required;
import unnamed.ServiceLocator3;
import unnamed.Logger2;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class UpdateApi extends BaseApiRequest {

    public interface Api {
        @GET
        Flowable<ReleaseLogsEntity> of(@Url String url, @QueryMap Map<String, Object> param);
    }

    @Required
    String packageName;
    @Required
    String clientType;
    @Required
    String countryCode;
    @Required
    String dnum;
    /**
     * Starts as true, and no code in this class changes it.
     */
    @Required
    boolean isAll = true;

    public UpdateApi(Context context){
        MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        packageName = context.getPackageName();
        clientType = middleWareApi.getClientType();
        countryCode = middleWareApi.getZone();
        // This constructor always sets dnum to the empty string.
        dnum = "";
        // Logs toString() with explorer_oversea and 3 after every field is set, so the line shows
        // the values the request will carry.
        Logger2.log("explorer_oversea", 3, this.toString());
    }
    @Override
    public Flowable<ReleaseLogsEntity> build() {
        MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        // Read when build() runs, not at construction, so the host follows the debug flag as it is
        // at that moment.
        boolean isDebug = middleWareApi.isDebug();
        return createApi(Api.class).of(getUrl(isDebug ? AppGlobals.DEBUG_HOST : AppGlobals.RELEASE_HOST, AppGlobals.UPDATE_PATH),getRequestMap());
    }

    @Override
    public String toString() {
        return "UpdateApi{" +
                "packageName='" + packageName + '\'' +
                ", clientType='" + clientType + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", dnum='" + dnum + '\'' +
                ", isAll=" + isAll +
                '}';
    }
}
