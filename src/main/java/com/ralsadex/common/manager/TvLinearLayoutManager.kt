/*
 * Open base class with the same left and right focus stepping as PlayerRecommendLayoutManager, but
 * with no scroll gate and with the position taken from the focused view itself.
 */
package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ErrorLogger4

open class TvLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    /**
     * Example with 10 items, lastPos 3 and focus at 3 in a left-to-right layout: FOCUS_RIGHT gives
     * 4, which is greater than 3, so the list scrolls to 4 and null is returned. From position 0,
     * FOCUS_LEFT gives -1, so focused is returned.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val totalCount: Int = itemCount
            // Position comes from focused itself, with no findContainingItemView() lookup.
            val pos: Int = getPosition(focused)
            val lastPos = findLastVisibleItemPosition()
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
            // Directions other than left or right leave nextPos equal to pos. That passes both
            // checks, so null comes back without a scroll.
            if (nextPos < 0 || nextPos >= totalCount) {
                return focused
            }
            if (nextPos > lastPos) {
                scrollToPosition(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("TvLinearLayoutManager error: ", throwable)
        }
        return null
    }

}
