/*
 * Holds similarUrl and resultText, which stay writable after construction and may be omitted when
 * building.
 */
package com.ralsadex.browser.acr.reverse.entity

data class ImageSearchResult(var similarUrl: String = "",var resultText: String = "")
