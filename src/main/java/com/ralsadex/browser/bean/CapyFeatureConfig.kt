/*
 * Immutable config with a trending switch, a list of allowed countries and a version number.
 */
package com.ralsadex.browser.bean

data class CapyFeatureConfig(
    val trendingCapySwitch: Boolean,
    val allowCountries: List<String>,
    val version: Int
)
