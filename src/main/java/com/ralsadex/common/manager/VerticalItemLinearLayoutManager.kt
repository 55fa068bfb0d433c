/*
 * Moves focus one item up or down. It handles both a focused nested RecyclerView and any view
 * inside an item, and it scrolls a target past the last visible item into view.
 */
package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ErrorLogger4

class VerticalItemLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val itemCount: Int = itemCount
            val lastPos = findLastVisibleItemPosition()
            // A focused RecyclerView is looked up directly. Any other view goes through findContainingItemView(),
            // falling back to position 0.
            val itemPos: Int = when (focused) {
                is RecyclerView -> {
                    getPosition(focused)
                }
                else -> {
                    val child = findContainingItemView(focused)
                    if (child != null) getPosition(child) else 0
                }
            }
            // Up and down are not swapped for layout direction. Other directions leave itemPos
            // unchanged, so nothing scrolls.
            val nextPos: Int = when (direction) {
                View.FOCUS_UP -> itemPos - 1
                View.FOCUS_DOWN -> itemPos + 1
                else -> itemPos
            }
            // Only the end of the list is bounded. FOCUS_UP from position 0 gives -1, which falls
            // through to null and leaves the choice to the default search.
            if (nextPos >= itemCount) {
                return focused
            }
            // Example with 8 items and lastPos 4: FOCUS_DOWN from 4 gives 5, which is greater than
            // 4, so the list scrolls to 5 and null is returned.
            if (nextPos > lastPos) {
                scrollToPosition(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("VerticalItemLinearLayoutManager error: ", throwable)
        }
        return null
    }


}
