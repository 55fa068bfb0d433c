/*
 * Pre-scrolls a vertical history list during D-pad navigation so the item two rows from the
 * focused one is laid out before focus moves. It never picks the view itself: every path returns
 * null and leaves that to RecyclerView's default search.
 */
package com.ralsadex.browser.portal.home.helper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    public override fun onInterceptFocusSearch(focusedView: View, direction: Int): View? {
        var focusedViewInLayoutParams: View? = focusedView
        // The focused view may sit deep inside an item. Parents are walked up to the first view
        // whose params are RecyclerView.LayoutParams, which is the item root getPosition needs. A
        // non-View parent ends the walk with null.
        while (focusedViewInLayoutParams != null && focusedViewInLayoutParams.layoutParams !is RecyclerView.LayoutParams) {
            val parent = focusedViewInLayoutParams.parent
            focusedViewInLayoutParams = (if (parent is View) parent else null)
        }
        if (focusedViewInLayoutParams != null) {
            val focusedChildPosition = getPosition(focusedViewInLayoutParams)
            if (focusedChildPosition != RecyclerView.NO_POSITION) {
                if (direction == View.FOCUS_DOWN) {
                    val target = focusedChildPosition + 2
                    val actualLastVisibleItem = findLastVisibleItemPosition()
                    val itemCount = getItemCount()
                    // Scrolls only when the target exists and lies past the last visible item. For
                    // example, focus at 7 with 8 last visible scrolls to 9.
                    if (target < itemCount && actualLastVisibleItem < target) {
                        scrollToPosition(target)
                        return null
                    }
                }
                if (direction == View.FOCUS_UP) {
                    val target = focusedChildPosition - 2
                    val actualLastVisibleItem = findFirstVisibleItemPosition()
                    // Scrolls only when the target is a real position above the first visible one.
                    if (target in 0..<actualLastVisibleItem) {
                        scrollToPosition(target)
                        return null
                    }
                    // Near the top the list is scrolled fully to position 0. This covers a target
                    // of 1 or less, such as focus at 2 or 3.
                    if (target <= 1) {
                        scrollToPosition(0)
                    }
                }
            }
        }
        return null
    }
}
