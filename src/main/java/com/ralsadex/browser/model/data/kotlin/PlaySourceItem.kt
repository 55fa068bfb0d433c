/*
 * Describes one play source that Gson can fill from JSON and LitePal stores as a row. The JSON
 * keys url, providerName and logoPath map to searchPath, sourceName and iconPath. The fields
 * without SerializedName are matched by their own names or keep their defaults.
 */
package com.ralsadex.browser.model.data.kotlin

import com.google.gson.annotations.SerializedName

import org.litepal.crud.LitePalSupport

class PlaySourceItem : LitePalSupport() {
    var id: Long = 0
    var isDeleted = false

    /**
     * The JSON key and the property name are the same here, so the annotation only fixes the
     * mapping explicitly.
     */
    @SerializedName("domain")
    var domain: String = ""

    @SerializedName("url")
    var searchPath: String = ""

    @SerializedName("providerName")
    var sourceName: String = ""

    @SerializedName("logoPath")
    var iconPath: String = ""

    @SerializedName("type")
    var type: String = ""
    /**
     * Stays "All" unless JSON or code sets it.
     */
    var filterType: String = "All"
    var date: Long = 0

    // Play source enabled switch
    var isEnabled = true

    /**
     * Leaves out id, iconPath and date.
     */
    override fun toString(): String {
        return "PlaySourceItem{" +
                "domain" + domain +
                ", sourceName='" + sourceName +
                ", filterType='" + filterType +
                ", type='" + type +
                ", isEnabled='" + isEnabled +
                ", isDeleted='" + isDeleted +
                ", searchPath='" + searchPath +
                '}'
    }
}
