/*
 * Layout manager that starts with horizontal scrolling off and moves focus one item left or right,
 * with the two directions swapped for right-to-left layouts. When the step would leave the list,
 * focus stays where it is. When the target lies past the last visible item, the list scrolls to it
 * first and the default focus search then continues.
 */
package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ErrorLogger4

class PlayerRecommendLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    /**
     * Gates only horizontal scrolling; vertical scrolling depends on the base class alone.
     */
    public var scrollEnabled: Boolean = false

    /**
     * Returns false whenever scrollEnabled is false, whatever super.canScrollHorizontally() says. scrollEnabled starts
     * false.
     */
    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    /**
     * Example in a right-to-left layout with 5 items: focus at position 4 and FOCUS_LEFT give
     * nextPos 5, which is >= 5, so focused is returned and focus stays put. In every other case,
     * including a caught exception, null defers to the default search.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val totalCount: Int = itemCount
            val child = findContainingItemView(focused)
            // When focused is not found through findContainingItemView(), position 0 is used.
            val pos: Int = if (child != null) getPosition(child) else 0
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
            if (nextPos < 0 || nextPos >= totalCount) {
                return focused
            }
            // Only a target beyond the end of the visible range triggers a scroll. A target before
            // the first visible item is left to the default focus search.
            if (nextPos > lastPos) {
                scrollToPosition(nextPos)
            }
        } catch (throwable: Exception) {
            ErrorLogger4.logError("PlayerRecommendLayoutManager error: ", throwable)
        }
        return null
    }
}
