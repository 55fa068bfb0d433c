/*
 * Retrofit interface declaring one GET request to /init, with the body read as an InitServiceResp.
 */
package com.ralsadex.ff.component.core.http.core.service;

import com.ralsadex.ff.component.core.http.core.entity.InitServiceResp;

import retrofit2.Call;

import retrofit2.http.GET;

public interface InitService {

    @GET("/init")
    Call<InitServiceResp> init();
}
