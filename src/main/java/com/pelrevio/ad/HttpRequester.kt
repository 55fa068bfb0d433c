/*
 * Performs blocking GET requests through one shared OkHttp client that logs each call, limits
 * connect, read and write to 10 seconds each, and limits a whole call to 30 seconds. Each public
 * method builds its request through createRequest with a JSON or XML content type and executes it
 * on the calling thread. It returns the raw Response, or null when building or executing throws.
 * The caller must close the returned Response.
 */
package com.pelrevio.ad

import android.text.TextUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.BrowserUtils
import unnamed.LoggingInterceptor

class HttpRequester {
    private val mClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(LoggingInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()

    private fun createRequest(url: String, mediaType: String): Request {
        val builder = Request.Builder()
            .url(url)

        if (!TextUtils.isEmpty(mediaType)) {
            val mediaType = mediaType //设置请求媒体类型
            builder.addHeader("Content-Type", mediaType)
        }
        // Any existing User-Agent is removed first, so the request carries exactly one: the system
        // user agent.
        builder.removeHeader("User-Agent").addHeader("User-Agent", BrowserUtils.getSystemUserAgent())
        return builder.build()
    }


    fun getJsonSync(url: String): Response? {
        try {
            val request = createRequest(url, MEDIA_TYPE_JSON)
            return mClient.newCall(request).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getXmlSync(url: String): Response? {
        try {
            val request = createRequest(url, MEDIA_TYPE_XML)
            return mClient.newCall(request).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    companion object {
        private const val MEDIA_TYPE_JSON = "application/json;charset=utf-8"
        private const val MEDIA_TYPE_XML = "application/xml;charset=utf-8"
    }
}
