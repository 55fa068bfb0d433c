/*
 * Fetches a VastUrlBean from the server. It fills the request parameters, posts them as JSON to
 * the VAST tag URL and parses the reply with Gson.
 */
package com.ralsadex.ff.component.imagecore.request.strategy

import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabasebusiness.bean.VastUrlBean
import com.ralsadex.ff.component.overseabasebusiness.constant.ServerApi
import com.ralsadex.ff.component.overseabasebusiness.requestparams.VastTagAdRequestParams
import com.ralsadex.ff.component.overseahttp.http.HttpRequester
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter

/**
 * 广告数据真实获取类,通过网络请求广告数据
 */
internal class RemoteAdUrlFetchStrategy(val httpRequester: HttpRequester,val vastAdRequestParams: VastTagAdRequestParams) : AdUrlFetchStrategy {



    override fun fetchAdUrlData(): VastUrlBean? {

        Logger.d(TAG, "fetchAdUrlData from remote server")

        var vastUrlBean : VastUrlBean?= null

        val url = ServerApi.getRealVastTagUrl()
        // The JS-tag flag is forced to 0 on the passed-in params object before the body is built,
        // so any value the caller set is overwritten for this and any later use of that object.
        vastAdRequestParams.setSupportJsTag(0)
        val params =  vastAdRequestParams.generateVastTagRequestParams()

        // 获取广告数据
        val response = httpRequester.postJsonSync(url, params)
        // 处理返回的数据，
        if(response!=null){
            vastUrlBean = GsonConverter<VastUrlBean>().convert(response, VastUrlBean::class.java)

        }else{
            Logger.d(TAG, "fetchAdUrlData failed, response is null")

        }


        // Stays null when the response was null, so callers get null rather than an exception for
        // a missing reply.
        return vastUrlBean
    }

    companion object {

        private const val TAG = "RemoteAdUrlFetchStrategy"
    }
}
