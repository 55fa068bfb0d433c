/*
 * Groups SiteRedirectConfig entries under a single version number for the popup config.
 */
package com.ralsadex.browser.bean

data class WebRedirectPopupConfig(
    val version: Int,
    val sites: List<SiteRedirectConfig>
)
