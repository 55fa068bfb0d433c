/*
 * Subclassing TypeToken captures Set<String> so that Gson can deserialize into it despite type
 * erasure.
 */
package com.ralsadex.browser.utils

import com.google.gson.reflect.TypeToken

public class HasNsfwCheckedWithDomainTypeToken : TypeToken<Set<String>>() {}
