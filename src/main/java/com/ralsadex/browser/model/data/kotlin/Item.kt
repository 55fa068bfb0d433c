/*
 * Immutable data class whose equality, hashing and copy come from all seven properties.
 */
package com.ralsadex.browser.model.data.kotlin

data class Item(
        val button: String,
        val buttonI18n: String,
        val poster: String,
        val posterRTL: String,
        val step: Int,
        val title: String,
        val titleI18n: String
)
