/*
 * importBookMarkCode builds the full address from AppGlobals.DEFAULT_HOST and BOOKMARK_CODE_PATH.
 * It passes the base class's request map as query parameters and returns the Retrofit call as a
 * Flowable, which runs only when subscribed.
 */
package com.ralsadex.browser.repository.api;

import com.ralsadex.browser.repository.data.ImportedBookMarkData;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import unnamed.Required;

/**
 * Fetches the bookmarks shared under a share code (the import of web bookmarks by code).
 */
public class BookMarkCodeApi extends BaseApiRequest {

    public static final String BOOKMARK_CODE_PATH = "api/v4/tbroswer/bookMarkCode";

    @Required
    String shareCode;

    public BookMarkCodeApi(String shareCode) {
        this.shareCode = shareCode;
    }

    public Flowable<ImportedBookMarkData> importBookMarkCode() {
        return createApi(Api.class).of(getUrl(AppGlobals.DEFAULT_HOST, BOOKMARK_CODE_PATH), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<ImportedBookMarkData> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
