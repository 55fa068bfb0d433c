package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ErrorLogger4
import unnamed.ViewPositions

class VerticalLinearLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val itemCount: Int = H()
            val itemPos: Int = ViewPositions.getPosition(focused)
            val lastPos = c1()
            // Only up and down move the position. Left and right keep itemPos.
            val nextPos: Int = when (direction) {
                View.FOCUS_UP -> itemPos - 1
                View.FOCUS_DOWN -> itemPos + 1
                else -> itemPos
            }
            // Only the last item is held. Moving up from 0 gives -1, which falls through to null.
            if (nextPos >= itemCount) {
                return focused
            }
            if (nextPos > lastPos) {
                E0(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("VerticalLinearLayoutManager error: ", throwable)
        }
        return null
    }

}
