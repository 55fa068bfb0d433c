/*
 * Gson type token that keeps the Set<String> element type for deserializing a JSON array.
 */
package com.ralsadex.browser.portal.browse.viewmodel

import com.google.gson.reflect.TypeToken

class ReportLocalAdultDataTypeToken : TypeToken<Set<String>>()
