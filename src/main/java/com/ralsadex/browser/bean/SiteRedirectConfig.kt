/*
 * Immutable settings for one site: name, domain to match, package name, popup and continue flags,
 * and client-type keywords.
 */
package com.ralsadex.browser.bean

data class SiteRedirectConfig(
    val siteName: String,
    val matchDomain: String,
    val packageName: String,
    val popupEnabled: Boolean,
    val supportContinue: Boolean,
    val clientTypeKeywords: List<String>
)
