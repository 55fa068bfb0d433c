/*
 * Maps each page's horizontal position to a vertical offset. For a page 1080 wide and 1920 tall at
 * position 1, translationX -1080 cancels the pager's shift and translationY 1920 puts it one page
 * below. At position -1 the page lands one page above.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the home page's horizontal pager into a vertical one: each page is moved back over the
 * horizontal offset the pager gives it and laid out that far down instead, so the next channel
 * page sits below the current one (pull up for the next page, pull down for the previous).
 */
class PagerTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = page.width * -position
        page.translationY = page.height * position
    }
}
