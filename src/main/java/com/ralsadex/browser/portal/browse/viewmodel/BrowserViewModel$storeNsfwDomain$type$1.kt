/*
 * Gson type token that deserializes a JSON array into an insertion-ordered LinkedHashSet<String>.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import com.google.gson.reflect.TypeToken

class StoreNsfwDomainTypeToken : TypeToken<LinkedHashSet<String>>()
