/*
 * Drives left and right D-pad focus in a linear list. The key maps to the previous or next
 * position according to the layout direction, and focus is held on the edge item at either end.
 * Without an accessibility service it only scrolls ahead when the target lies past the last
 * visible item. With AccessibilityState.enabled it scrolls one item beyond the target near either
 * visible edge. Otherwise null is returned and default focus search chooses the view.
 */
package com.ralsadex.browser.portal.home.helper

import android.content.Context
import android.util.LayoutDirection
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.AccessibilityState

class SpotLinearLayoutManager @JvmOverloads constructor(context: Context) : LinearLayoutManager(context) {

    public override fun onInterceptFocusSearch(focusedView: View, direction: Int): View? {
        val itemCount = itemCount
        // Maps a nested focused view to its item root. A view outside this list is not
        // intercepted.
        val focusedChild = findContainingItemView(focusedView)
        if (focusedChild != null) {
            val currentPosition = getPosition(focusedChild)
            val firstVisibleItem = findFirstVisibleItemPosition()
            val actualLastVisibleItem = findLastVisibleItemPosition()
            var finalTarget: Int = currentPosition
            val configuration = focusedView.getResources()?.getConfiguration()
            // In right-to-left layouts, right means the previous position, so the two keys swap
            // their offsets below.
            val layoutDirection = configuration?.layoutDirection ?: LayoutDirection.LTR
            if (layoutDirection == LayoutDirection.LTR) {
                when (direction) {
                    View.FOCUS_RIGHT -> finalTarget = currentPosition + 1
                    View.FOCUS_LEFT -> finalTarget = currentPosition - 1
                    else -> {
                    }
                }
            } else {
                when (direction) {
                    View.FOCUS_RIGHT -> finalTarget = currentPosition - 1
                    View.FOCUS_LEFT -> finalTarget = currentPosition + 1
                    else -> {
                    }
                }
            }
            // At either end the current view is returned, holding focus in place. For example,
            // FOCUS_LEFT on item 0 in a left-to-right layout.
            if (finalTarget < 0 || finalTarget >= itemCount) {
                return focusedView
            }
            if (!AccessibilityState.enabled) { // no talkback
                if (finalTarget > actualLastVisibleItem) {
                    scrollToPosition(finalTarget)
                }
                return null
            }

            // talkback
            if (direction == View.FOCUS_RIGHT) {
                // When the target reaches the last visible item, the list scrolls one past it so a
                // neighbour shows beyond the target. For example, last visible 5 and target 5
                // scrolls to 6. On the final item the increment leaves the range and nothing
                // scrolls.
                if (finalTarget >= actualLastVisibleItem) {
                    finalTarget++
                    if (finalTarget >= 0 && finalTarget < itemCount) {
                        scrollToPosition(finalTarget)
                        return null
                    }
                }
            } else if (direction == View.FOCUS_LEFT) {
                // Mirror of the right case. For example, first visible 3 and target 3 scrolls to
                // 2.
                if (finalTarget <= firstVisibleItem) {
                    finalTarget--
                    if (finalTarget >= 0 && finalTarget < itemCount) {
                        scrollToPosition(finalTarget)
                        return null
                    }
                }
            }
        }
        return null
    }
}
