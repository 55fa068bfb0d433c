/*
 * Makes a vertical LinearLayoutManager steer D-pad focus: focus stays on the last adapter item
 * instead of leaving downward, and moving past the last visible row scrolls that row into view.
 */
package com.ralsadex.browser.portal.browse.crawler

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class GoogleSearchView {
    class VerticalSearchManager(context: Context) : LinearLayoutManager(context) {

        override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
            // 获取 Adapter 的总数
            val adapterCount = itemCount

            // 获取当前聚焦View的索引
            val currentFocusPosition = try {
                // getPosition throws for a view that is not laid out by this manager, and null
                // then hands the search to the default handling.
                getPosition(focused)
            } catch (e: Exception) {
                return null
            }

            // 最后可见的Item索引(用于跳焦点)
            val lastVisibleItem = findLastVisibleItemPosition()


            // 确定新的焦点索引
            val newPosition = when (direction) {
                View.FOCUS_DOWN -> currentFocusPosition + 1
                View.FOCUS_UP -> currentFocusPosition - 1
                else -> currentFocusPosition
            }

            // 检查边界条件
            if (newPosition >= adapterCount) {
                // Keeping the focused view holds focus in place, e.g. moving down from index 9 of
                // 10 items gives 10, which is out of range.
                return focused
            }

            if (newPosition > lastVisibleItem) {
                // After scrolling, null lets the default search find the newly laid-out row.
                scrollToPosition(newPosition)
                return null
            }

            // 其余情况交给默认的焦点查找处理
            return null
        }
    }
}
