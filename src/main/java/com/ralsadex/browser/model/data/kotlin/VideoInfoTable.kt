/*
 * Holds the playback state of one video as a LitePal row. It is Serializable, so the whole record
 * can be passed on as one object. Position and total duration share an unstated unit. The nullable
 * strings start empty but may later be set to null.
 */
package com.ralsadex.browser.model.data.kotlin

import java.io.Serializable

import org.litepal.crud.LitePalSupport

class VideoInfoTable : LitePalSupport(), Serializable {
    var id: Long = 0
    var userId: String = ""
    var videoUrl: String = ""
    var videoTitle: String = ""
    var videoCurrentPos: Long = 0L
    var videoTotalDuration: Long = 0L
    var language: String? = ""
    var subtitleList: String? = ""
    var videoType: String? = ""
    var videoPixel: String? = ""
    var webUrl: String? = ""
    var date: Long = 0

    /**
     * Leaves out date and prints subtitleList last.
     */
    override fun toString(): String {
        return "id = ${id}," + "userId = ${userId}," + "videoUrl = ${videoUrl}," + "videoTitle = ${videoTitle}," + "videoCurrentPos = ${videoCurrentPos}," + "videoTotalDuration = ${videoTotalDuration}," + "language = ${language}," + "videoType = ${videoType}," + "videoPixel = ${videoPixel}," + "webUrl = ${webUrl}" + "subtitleList = ${subtitleList}"
    }
}
