/*
 * Handles vertical D-pad focus in a grid only while AccessibilityState.enabled is set. It moves
 * focus one whole row (spanCount positions) at a time and scrolls the RecyclerView when the target
 * cell is clipped. In every other case it returns null and leaves the choice to
 * GridLayoutManager's default search. isFullyVisible compares a view's on-screen rect with its own
 * size to decide whether that scroll is needed.
 */
package com.ralsadex.browser.portal.home.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.Logger2
import unnamed.AccessibilityState

class ColumnGridLayoutManager @JvmOverloads constructor(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    public override fun onInterceptFocusSearch(focusedView: View, direction: Int): View? {
        if (AccessibilityState.enabled) {
            val currentPosition = getPosition(focusedView)
            when (direction) {
                View.FOCUS_DOWN -> {
                    // One row down is spanCount positions on. For example, with 4 columns,
                    // position 5 targets 9.
                    val target = currentPosition + spanCount
                    // The focused view is a direct child of the RecyclerView, as getPosition
                    // requires.
                    val recyclerView = focusedView.parent as RecyclerView
                    val count = itemCount
                    Logger2.logDebug("onInterceptFocusSearch: $currentPosition, $target, $count")
                    // On the last row there is no cell below. The list is nudged down by twice the
                    // focused item's bottom margin, or 0 when its params carry no margins, and
                    // default search takes over.
                    if (target >= itemCount) {
                        val layoutParams = focusedView.getLayoutParams() as? ViewGroup.MarginLayoutParams
                        var marginBottom: Int?
                        if (layoutParams == null) {
                            marginBottom = 0
                        } else {
                            marginBottom = layoutParams.bottomMargin
                        }
                        recyclerView.scrollBy(0, 2 * marginBottom)
                        return null
                    }
                    // findViewByPosition only finds laid-out children. A target that is not
                    // attached falls through to null and default search.
                    val targetView: View? = findViewByPosition(target)
                    if (targetView != null) {
                        val focusedViewBottom = focusedView.bottom
                        val targetViewBottom = targetView.bottom
                        if (!isFullyVisible(targetView)) {
                            // Scrolls by the gap between the two items' bottoms, which is one row
                            // height when rows are equal in height.
                            recyclerView.scrollBy(0, targetViewBottom - focusedViewBottom)
                        }
                        return targetView
                    }
                }
                View.FOCUS_UP -> {
                    val target = currentPosition - spanCount
                    Logger2.logDebug("onInterceptFocusSearch: $currentPosition, $target")
                    // On the first row nothing lies above, so the default search is used.
                    if (target < 0) {
                        return null
                    }
                    val targetView: View? = findViewByPosition(target)
                    if (targetView != null) {
                        val focusedViewTop = focusedView.top
                        val targetViewTop = targetView.top
                        if (!isFullyVisible(targetView)) {
                            val recyclerView = focusedView.getParent() as RecyclerView
                            // The top difference is negative here, so the list scrolls up by about
                            // one row.
                            recyclerView.scrollBy(0, targetViewTop - focusedViewTop)
                        }
                        return targetView
                    }
                }
                else -> {
                }
            }
        }
        return null
    }

    companion object {
        /**
         * A view counts as fully visible only when its visible rect is non-empty and matches its
         * full width and height. A partly clipped view yields false.
         */
        private fun isFullyVisible(imageView: View): Boolean {
            val bounds = Rect()
            imageView.getGlobalVisibleRect(bounds)
            val imageViewHeight = imageView.height
            val imageViewWidth = imageView.width
            val fullyVisible = (bounds.height() == imageViewHeight) && (bounds.width() == imageViewWidth)
            return (bounds.height() != 0) && (bounds.width() != 0) && fullyVisible
        }
    }
}
