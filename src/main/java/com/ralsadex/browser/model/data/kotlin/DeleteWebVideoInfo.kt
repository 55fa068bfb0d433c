/*
 * Pairs a VideoInfoTable record, which may be null, with an integer deletion value set at
 * construction.
 */
package com.ralsadex.browser.model.data.kotlin

class DeleteWebVideoInfo {

    var mWebVideoInfo: VideoInfoTable?
    var mDeleted = 0

    constructor(
        mWebVideoInfo: VideoInfoTable?,
        mDeleted: Int
    ) {
        this.mWebVideoInfo = mWebVideoInfo
        this.mDeleted = mDeleted
    }
}
