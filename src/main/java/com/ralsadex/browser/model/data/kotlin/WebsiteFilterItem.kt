/*
 * LitePal row for one web URL with two independent flags, both false at start.
 */
package com.ralsadex.browser.model.data.kotlin

import org.litepal.crud.LitePalSupport

class WebsiteFilterItem : LitePalSupport() {
    var id: Long = 0
    var webUrl: String = ""
    var isApproved = false
    var isBlocked = false
}
