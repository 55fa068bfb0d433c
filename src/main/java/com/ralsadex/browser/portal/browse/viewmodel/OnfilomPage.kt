/*
 * Two helpers used one after the other. fetchHtmlDocument downloads a page on the IO dispatcher
 * and returns its HTML, and extractNextData parses that HTML for the __NEXT_DATA__ script and maps
 * its JSON with Gson. Both log and return null on any failure, so a caller handles an unreachable
 * page and bad JSON the same way.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import android.webkit.WebSettings
import com.ralsadex.browser.model.data.onfilom.NextDataRoot
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import unnamed.GsonHolder
import unnamed.LogUtil

/**
 * Page reading for PlayCapyVideoViewModel (written from its calls): loads a page's HTML and reads
 * the JSON the page carries in its __NEXT_DATA__ script.
 */

/** The page's HTML, loaded on IO with the WebView's user agent; null when the load fails. */
suspend fun String.fetchHtmlDocument(): String? = withContext(Dispatchers.IO) {
    try {
        // The receiver is the URL. The server sees the WebView's user agent, the body is cut off
        // at 10 MiB, and the wait is 30 s.
        Jsoup.connect(this@fetchHtmlDocument)
            .userAgent(WebSettings.getDefaultUserAgent(GlobalContext.getAppContext()))
            .maxBodySize(10 * 1024 * 1024)
            .timeout(30000)
            .get()
            .outerHtml()
    } catch (e: Exception) {
        LogUtil.logError("fetchHtmlDocument error: ${e.message}")
        null
    }
}

/** The page's __NEXT_DATA__ JSON as NextDataRoot; null without HTML, script or valid JSON. */
fun extractNextData(html: String?): NextDataRoot? {
    if (html.isNullOrEmpty()) return null
    // html() of the script element is its inner text, the raw JSON. A page without the element
    // gives null.
    val json = Jsoup.parse(html).getElementById("__NEXT_DATA__")?.html() ?: return null
    return try {
        GsonHolder.gson.fromJson(json, NextDataRoot::class.java)
    } catch (e: Exception) {
        LogUtil.logError("extractNextData error: ${e.message}")
        null
    }
}
