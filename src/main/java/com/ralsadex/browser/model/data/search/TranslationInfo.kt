package com.ralsadex.browser.model.data.search

/**
 * One entry of a search result's "translations" list. Nothing reads an entry's fields, so none
 * are declared; Gson skips the JSON keys of each entry.
 */
class TranslationInfo
