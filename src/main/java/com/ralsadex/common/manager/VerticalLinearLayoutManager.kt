/*
 * Moves focus one item up or down. Focus stays on the last item at the list's end, and a target
 * past the last visible item is scrolled into view.
 */
package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ErrorLogger4

class VerticalLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val itemCount: Int = itemCount
            // The position is read straight from focused, so focused is expected to be a direct
            // child. A throw here is caught, logged, and ends in null.
            val itemPos: Int = getPosition(focused)
            val lastPos = findLastVisibleItemPosition()
            val nextPos: Int = when (direction) {
                View.FOCUS_UP -> itemPos - 1
                View.FOCUS_DOWN -> itemPos + 1
                else -> itemPos
            }
            if (nextPos >= itemCount) {
                return focused
            }
            if (nextPos > lastPos) {
                scrollToPosition(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("VerticalLinearLayoutManager error: ", throwable)
        }
        return null
    }

}
