/*
 * Grid layout manager with a fixed span count, whose F0 override always returns 0 whatever its
 * arguments are.
 */
package com.ralsadex.browser

import androidx.recyclerview.widget.GridLayoutManager
import unnamed.bt2
import unnamed.ws2

class PinModelLayoutManager(spanCount: Int) : GridLayoutManager(spanCount) {
    override fun F0(dx: Int, recycler: ws2, state: bt2): Int {
        // 返回 0，不消耗任何滚动距离
        return 0
    }
}
