/*
 * Keeps one most-visited entry as a LitePal row, whose public properties become table columns. An
 * entry is built either empty, leaving every field at its default, or through the five-argument
 * constructor.
 */
package com.ralsadex.browser.model.data.kotlin

import org.litepal.crud.LitePalSupport

class MostVisitedItem : LitePalSupport {

    var id : Long = 0
    var title = ""
    var url = ""

    var icon = ""

    /**
     * Meant to hold TYPE_USER_ADD or TYPE_ADD_BY_HISTORY, but the constructor copies any integer
     * unchecked.
     */
    var type = 0

    var visitedCount = 0

    //time when the item is last visited
    var lastVisitedTime : Long = 0

    var userAddTime : Long = 0L

    var userDeleted : Boolean = false

    /**
     * Empty constructor keeps every field at its default.
     */
    constructor()

    /**
     * icon, userAddTime and userDeleted are not set here, so they keep their defaults.
     */
    constructor(title : String, url : String, visitedCount : Int, lastDate : Long, type : Int){
        this.title = title
        this.url = url
        this.visitedCount = visitedCount
        // The caller's lastDate becomes lastVisitedTime unchanged, in whatever unit the caller
        // uses.
        this.lastVisitedTime = lastDate
        this.type = type
    }

    override fun toString(): String {
        return "MostVisitedItem(id=$id, title='$title', url='$url', icon='$icon', type=$type, visitedCount=$visitedCount, lastVisitedTime=$lastVisitedTime, userAddTime=$userAddTime, userDeleted=$userDeleted)"
    }

    companion object{
        const val TYPE_USER_ADD = 1
        const val TYPE_ADD_BY_HISTORY = 2
    }
}
