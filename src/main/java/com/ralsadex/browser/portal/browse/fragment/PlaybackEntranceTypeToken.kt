/*
 * Supplies Gson the HashSet<String> type for parsing NSFW domain JSON.
 */
package com.ralsadex.browser.portal.browse.fragment

import com.google.gson.reflect.TypeToken

import java.util.HashSet

internal class PlaybackEntranceTypeToken : TypeToken<HashSet<String>>()
