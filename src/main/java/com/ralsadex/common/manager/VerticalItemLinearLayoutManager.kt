package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ErrorLogger4
import unnamed.ViewPositions

class VerticalItemLinearLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val itemCount: Int = H()
            val lastPos = c1()
            // A focused RecyclerView is looked up directly. Any other view goes through r(),
            // falling back to position 0.
            val itemPos: Int = when (focused) {
                is RecyclerView -> {
                    ViewPositions.getPosition(focused)
                }
                else -> {
                    val child = r(focused)
                    if (child != null) ViewPositions.getPosition(child) else 0
                }
            }
            val nextPos: Int = when (direction) {
                View.FOCUS_UP -> itemPos - 1
                View.FOCUS_DOWN -> itemPos + 1
                else -> itemPos
            }
            // Only the last item is held here. Moving up from 0 gives -1, which passes this check
            // and ends in null.
            if (nextPos >= itemCount) {
                return focused
            }
            if (nextPos > lastPos) {
                E0(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("VerticalItemLinearLayoutManager error: ", throwable)
        }
        // Null, also reached after a logged exception, lets the default focus search run.
        return null
    }


}
