package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ErrorLogger4
import unnamed.ViewPositions

open class TvLinearLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val totalCount: Int = H()
            // Position comes from focused itself, with no r() lookup.
            val pos: Int = ViewPositions.getPosition(focused)
            val lastPos = c1()
            // Under right-to-left layout, left and right swap. Up and down keep pos.
            val nextPos: Int = if (focused.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                when (direction) {
                    View.FOCUS_LEFT -> pos - 1
                    View.FOCUS_RIGHT -> pos + 1
                    else -> pos
                }
            } else {
                when (direction) {
                    View.FOCUS_LEFT -> pos + 1
                    View.FOCUS_RIGHT -> pos - 1
                    else -> pos
                }
            }
            // Returning focused holds focus at either end of the list.
            if (nextPos < 0 || nextPos >= totalCount) {
                return focused
            }
            if (nextPos > lastPos) {
                E0(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("TvLinearLayoutManager error: ", throwable)
        }
        // Null, also reached after a logged exception, lets the default focus search run.
        return null
    }

}
