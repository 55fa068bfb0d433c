package com.ralsadex.common.manager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ErrorLogger4
import unnamed.ViewPositions

class PlayerRecommendLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {

    public var scrollEnabled: Boolean = false

    /**
     * Returns false whenever scrollEnabled is false, whatever super.e() says. scrollEnabled starts
     * false.
     */
    override fun e(): Boolean {
        return scrollEnabled && super.e()
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        try {
            val totalCount: Int = H()
            val child = r(focused)
            // When focused is not found through r(), position 0 is used.
            val pos: Int = if (child != null) ViewPositions.getPosition(child) else 0
            val lastPos = c1()
            // Under right-to-left layout, left and right swap. Any other direction keeps pos
            // unchanged.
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
            ErrorLogger4.logError("PlayerRecommendLayoutManager error: ", throwable)
        }
        // Null, also reached after a logged exception, lets the default focus search run.
        return null
    }
}
