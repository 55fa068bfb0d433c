/*
 * Builds a GET request whose whole address is put together in the constructor. A base string,
 * produced when the field is initialized, is extended with the language, keyword and zone query
 * values. build() passes that address to the Retrofit interface and emits the raw response body.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.ff.component.core.http.api.BaseApi;

import io.reactivex.Flowable;

import oa.b_2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public class OriginSearchApi extends BaseApi<ResponseBody> {
    public String url = new String(b_2.a("aHR0cDovL3N1Z2dlc3RxdWVyaWVzLmdvb2dsZS5jb20vY29tcGxldGUvc2VhcmNoP2NsaWVudD1jaHJvbWUmb3V0cHV0PXRvb2xiYXImaGw="));

    public OriginSearchApi(String lan,String keyword,String zone){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url).append("=").append(lan).append("&q=");
        stringBuilder.append(keyword).append("&gl=").append(zone);
        // The field is overwritten with the full address, so build() sends whatever the
        // constructor assembled.
        url = stringBuilder.toString();
    }

    @Override
    public Flowable<ResponseBody> build() {
        return ((Api) createApi(Api.class)).of(url);
    }

    public interface Api {
        @GET
        Flowable<ResponseBody> of(@Url String url);
    }
}
