/*
 * Steers up and down D-pad focus in a linear list one item at a time. It reports each target row
 * to the attached MainPageActivity. It scrolls ahead when the next item lies past the last visible
 * one.
 */
package com.ralsadex.browser.portal.home.helper

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsadex.browser.portal.home.activity.MainPageActivity
import unnamed.Logger2

public class AdaptiveLayoutManager @JvmOverloads constructor(context: Context) : LinearLayoutManager(context) {

    var mainPageActivity: MainPageActivity? = null

    public override fun onInterceptFocusSearch(focusedView: View, direction: Int): View? {
        try {
            val itemCount: Int = getItemCount()
            val currentPosition: Int = getPosition(focusedView)
            val lastVisiblePosition = findLastVisibleItemPosition()
            var finalTarget: Int = currentPosition
            when (direction) {
                View.FOCUS_DOWN -> finalTarget = currentPosition + 1
                View.FOCUS_UP -> finalTarget = currentPosition - 1
                else -> {
                }
            }
            // At either end the focused view itself is returned, so focus stays put. For example,
            // FOCUS_UP at position 0 gives -1. Left and right keep the current position and fall
            // through to report it.
            if (finalTarget < 0 || finalTarget >= itemCount) {
                mainPageActivity?.onChannelFocusPosition(getPosition(focusedView))
                return focusedView
            }

            if (finalTarget > lastVisiblePosition) {
                scrollToPosition(finalTarget)
            }
            mainPageActivity?.onChannelFocusPosition(finalTarget)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.logError("AdaptiveLayoutManager *** " + Unit)
        }
        // Returning null lets RecyclerView's default focus search pick the next view, which the
        // scroll above has brought on screen.
        return null
    }
}
