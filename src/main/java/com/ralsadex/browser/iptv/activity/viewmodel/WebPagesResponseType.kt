/*
 * Gson type token for a map from string keys to WebPage lists.
 */
package com.ralsadex.browser.iptv.activity.viewmodel

import com.google.gson.reflect.TypeToken
import com.ralsadex.browser.repository.data.WebPage

class WebPagesResponseType : TypeToken<Map<String, List<WebPage>>>()
