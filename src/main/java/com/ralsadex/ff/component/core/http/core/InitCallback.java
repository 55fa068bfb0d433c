package com.ralsadex.ff.component.core.http.core;

import com.ralsadex.ff.component.core.http.core.entity.InitServiceResp;
import com.ralsadex.ff.component.core.http.core.utils.LogPrinter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs the outcome of the init request HttpCore sends once it is initialised. */
class InitCallback implements Callback<InitServiceResp> {
    private final HttpCore core;

    InitCallback(HttpCore core) {
        this.core = core;
    }

    @Override
    public void onResponse(Call<InitServiceResp> call, Response<InitServiceResp> response) {
        LogPrinter.print("-> init " + call.request().url() + ": " + response.code()
                + ", initialized: " + core.initialized());
    }

    @Override
    public void onFailure(Call<InitServiceResp> call, Throwable t) {
        LogPrinter.print("-> init " + call.request().url() + " failed: " + t.getMessage());
    }
}
