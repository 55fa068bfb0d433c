package com.ralsadex.ff.component.core.http.core.service;

import com.ralsadex.ff.component.core.http.core.entity.InitServiceResp;

import retrofit2.Call;

import unnamed.RequestPath;

public interface InitService {

    /**
     * Returns a Retrofit Call, so nothing is sent until it is executed or enqueued.
     */
    @RequestPath("/init")
    Call<InitServiceResp> init();
}
